/*
 * Feeds a ViewPager from a caller-supplied fragment list with an optional list of tab titles
 * matched to the fragments by index. Both the page count and the pages themselves come straight
 * from the fragment list.
 */
package cn.vallario.hw.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdapterFragmentPager extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private List<String> mTitles = new ArrayList<>();

    public AdapterFragmentPager(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;

        // A null title list leaves mTitles empty, so every page title falls back to an empty
        // string.
        if (titles != null) {
            mTitles.addAll(titles);
        }
    }

    public AdapterFragmentPager(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = Arrays.asList(titles);
    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the title list get an empty string. For example, three
        // fragments with two titles give "" for position 2.
        return mTitles != null && mTitles.size() > position ? mTitles.get(position) : "";
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
