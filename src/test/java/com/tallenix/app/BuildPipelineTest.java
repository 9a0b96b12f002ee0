package com.tallenix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tallenix.app.db.entity.TblEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build's resources and classes work together: aapt's R, the pinned ids and an entity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildPipelineTest {

    @Test
    public void inflatesMainLayoutThroughGeneratedR() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme))
                .inflate(R.layout.activity_main, null);
        // The code finds these views by the numbers pinned in public.xml.
        assertEquals(2131558495, R.layout.activity_main);
        BottomNavigationView navigation = root.findViewById(2131361918);
        assertEquals(3, navigation.getMenu().size());

        TblEvent event = new TblEvent();
        event.setStrName(app.getString(R.string.nav_events));
        assertNotNull(event.getStrName());
    }
}
