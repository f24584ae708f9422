/*
 * Builds the pages of a tabbed plans pager. Positions 0 to 5 map to TopupFragment,
 * FullTalkTimeFragment, ThreeeGFragment, TwoGFragment, RomingFragment and SpecialFragment. Every
 * fragment gets the bundle passed to the constructor as its arguments. FragmentStatePagerAdapter
 * calls getItem each time it needs to create a page, and getCount sets how many pages exist.
 */
package com.belnodex.newpay99.Adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belnodex.newpay99.Fragments.FullTalkTimeFragment;
import com.belnodex.newpay99.Fragments.RomingFragment;
import com.belnodex.newpay99.Fragments.SpecialFragment;
import com.belnodex.newpay99.Fragments.ThreeeGFragment;
import com.belnodex.newpay99.Fragments.TopupFragment;
import com.belnodex.newpay99.Fragments.TwoGFragment;

public class ViewPagerPlansAdapter extends FragmentStatePagerAdapter {
    /**
     * The page count the pager uses. getItem returns null for any position above 5, so this value
     * must be at most 6.
     */
    int mNumOfTabs;
    Bundle bundle;

    public ViewPagerPlansAdapter(FragmentManager fm, int NumOfTabs, Bundle bundle) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.bundle = bundle;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                TopupFragment tab1 = new TopupFragment();
                tab1.setArguments(bundle);
                return tab1;
            case 1:
                FullTalkTimeFragment tab2 = new FullTalkTimeFragment();
                tab2.setArguments(bundle);
                return tab2;
            case 2:
                ThreeeGFragment tab3 = new ThreeeGFragment();
                tab3.setArguments(bundle);
                return tab3;
            case 3:
                TwoGFragment tab4 = new TwoGFragment();
                tab4.setArguments(bundle);
                return tab4;

            case 4:
                RomingFragment tab5 = new RomingFragment();
                tab5.setArguments(bundle);
                return tab5;

            case 5:
                SpecialFragment tab6 = new SpecialFragment();
                tab6.setArguments(bundle);
                return tab6;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
