package com.belnodex.newpay99.Fragments;

/** The 3G/4G data plans tab of MobileRecharge. */
public class ThreeeGFragment extends PlansFragment {

    @Override
    String planType() {
        return "3G/4G";
    }
}
