/*
 * Builds a tabbed history screen in the shared frame, with one tab per entry of the history_tabs
 * string array. HistoryAdapter pages the tabs, and tabs and pager are kept in step both ways.
 */
package com.belnodex.newpay99.Activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.belnodex.newpay99.Adapter.HistoryAdapter;
import com.belnodex.newpay99.R;

/**
 * History: one tab per HistoryAdapter page, from recharges to the AEPS report.
 */
public class HistoryActivity extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_history, frameLayout);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        for (String title : getResources().getStringArray(R.array.history_tabs)) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The adapter is sized from the tab count, so the tabs must be added first and
        // HistoryAdapter must have a page for each array entry.
        viewPager.setAdapter(new HistoryAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
