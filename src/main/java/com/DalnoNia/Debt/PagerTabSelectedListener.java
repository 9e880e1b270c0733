package com.DalnoNia.Debt;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the pager to the tab picked in the tab layout. Every tab callback also calls the adapter's
 * notifyDataSetChanged().
 */
final class PagerTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final androidx.viewpager.widget.ViewPager pager;

    PagerTabSelectedListener(androidx.viewpager.widget.ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab's position is its index in the tab layout, matching the pager's page order.
        pager.setCurrentItem(tab.getPosition());
        pager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        pager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        pager.getAdapter().notifyDataSetChanged();
    }
}
