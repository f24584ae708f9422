package com.belnodex.newpay99.Fragments;

/** The special plans tab of MobileRecharge. */
public class SpecialFragment extends PlansFragment {

    @Override
    String planType() {
        return "Special";
    }
}
