package com.tallenix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenix.app.db.entity.TblEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

/** The build's resources and classes work together: aapt's R, the pinned ids and an entity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildPipelineTest {

    @Test
    public void resourcesKeepTheNumbersTheCodeUses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextThemeWrapper context = new ContextThemeWrapper(app, R.style.AppTheme);
        // The code names these by number; public.xml pins them.
        assertEquals(2131558495, R.layout.main_activity);
        assertEquals(2131361918, R.id.bottom_navigation);
        assertEquals(2131362427, R.id.nav_host_fragment);

        // The bottom navigation's menu holds the three items the code switches on.
        MenuBuilder menu = new MenuBuilder(context);
        new MenuInflater(context).inflate(R.menu.bottom_navigation_menu, menu);
        assertEquals(3, menu.size());
        assertEquals(2131361919, menu.getItem(0).getItemId());
        assertEquals(2131361921, menu.getItem(2).getItemId());

        // A data binding layout carries the tags its binding class maps.
        View root = LayoutInflater.from(context).inflate(2131558477, null);
        assertEquals("layout/lottery_list_fragment_0", root.getTag());
        assertTrue(root.findViewWithTag("binding_1") instanceof RecyclerView);

        // The navigation graph starts at the event list (the code's home, 2131362410).
        XmlResourceParser parser = app.getResources().getXml(R.xml.nav_graph);
        String start = null;
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG && "navigation".equals(parser.getName())) {
                start = parser.getAttributeValue("http://schemas.android.com/apk/res-auto", "startDestination");
            }
        }
        assertEquals("@" + 2131362410, start);

        TblEvent event = new TblEvent();
        event.setStrName(app.getString(R.string.default_event_name));
        assertNotNull(event.getStrName());
    }
}
