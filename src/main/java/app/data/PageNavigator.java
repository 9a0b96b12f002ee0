package app.data;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The ViewPager2 whose accessibility page actions (scroll forward, backward) a callback performs.
 */
public final class PageNavigator {
    public final ViewPager2 viewPager;

    public PageNavigator(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
