/*
 * Keeps the TabLayout and ViewPager2 of a tabbed screen as final fields, set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBindingBase extends t0.i_2 {
  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public TabsBindingBase(View _root,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(null, _root, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
