/*
 * Supplies a view pager with two fragment pages: position 0 gets a new AddUsertoService and
 * position 1 a new ViewUser1. The page count comes from the constructor.
 */
package com.belnodex.newpay99.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belnodex.newpay99.Activities.AddUsertoService;
import com.belnodex.newpay99.Activities.ViewUser1;

public class AddAdapter extends FragmentStatePagerAdapter {
    /**
     * Tab count given by the caller and returned unchanged by getCount.
     */
    Integer numberOfTabs;

    public AddAdapter(FragmentManager fm, int tabs) {
        super(fm);
        this.numberOfTabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
       // Stays null for any position other than 0 or 1, and that null is what gets returned.
       Fragment fragment=null;
        if(position==0){
            AddUsertoService addUsertoService=new AddUsertoService();
            fragment=addUsertoService;
        }else if(position==1){
            ViewUser1 viewUser=new ViewUser1();
            fragment=viewUser;
        }
     return fragment;
    }

    @Override
    public int getCount() {
        return numberOfTabs;
    }
}
