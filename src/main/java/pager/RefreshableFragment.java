package pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * androidx ViewPager2's FragmentStateAdapter under the app's name: subclasses give the page count
 * and build each page. refreshing / refresh() stand for the adapter's grace period and its sweep
 * of pages no longer shown, which the real adapter runs on its own; refresh() only clears the
 * flag here.
 */
public abstract class RefreshableFragment extends FragmentStateAdapter {
    public boolean refreshing;

    public RefreshableFragment(Fragment fragment) {
        super(fragment);
    }

    public void refresh() {
        this.refreshing = false;
    }
}
