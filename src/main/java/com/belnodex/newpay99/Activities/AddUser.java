/*
 * Builds a two-page screen inside the shared drawer frame: adding a user and viewing users, both
 * paged by AddAdapter. The tabs and the pager are linked both ways, so a swipe moves the tab
 * highlight and a tab tap moves the page.
 */
package com.belnodex.newpay99.Activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.belnodex.newpay99.Adapter.AddAdapter;
import com.belnodex.newpay99.R;

/**
 * The distributor's users: tab 0 adds a user, tab 1 lists them; extra "PaymentReq" picks the tab.
 */
public class AddUser extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_add_user, frameLayout);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.pager);
        tabLayout.addTab(tabLayout.newTab().setText("Add User"));
        tabLayout.addTab(tabLayout.newTab().setText("View Users"));
        viewPager.setAdapter(new AddAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // The "PaymentReq" extra picks the opening page, for example 1 for the users list; when it
        // is absent, page 0 opens.
        viewPager.setCurrentItem(getIntent().getIntExtra("PaymentReq", 0));
    }
}
