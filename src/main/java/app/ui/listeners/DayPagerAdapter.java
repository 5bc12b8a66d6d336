package app.ui.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui2.OneDayFragment;
import util.functions.BiFunction;

/**
 * Pages of the home screen, one OneDayFragment a day. Page centerPage is the start day, so there
 * are as many pages before it as after it. pageFactory receives each new page's position and
 * fragment and tells the fragment which day to load.
 */
public final class DayPagerAdapter extends FragmentStateAdapter {
    public final int centerPage;
    public final BiFunction pageFactory;

    public DayPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int centerPage, BiFunction pageFactory) {
        super(fragmentManager, lifecycle);
        this.centerPage = centerPage;
        this.pageFactory = pageFactory;
    }

    @Override
    public Fragment createFragment(int position) {
        OneDayFragment fragment = new OneDayFragment();
        this.pageFactory.apply2(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.centerPage * 2 + 1;
    }
}
