/*
 * Holds the tab strip and the pager of a tabbed layout in final fields, passing null, the view and
 * 0 to the t0.i_2 constructor.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends t0.i_2 {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerBinding(View view, TabLayout tabLayout, ViewPager2 viewPager) {
        super(null, view, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
