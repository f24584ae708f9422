package com.belnodex.newpay99.Fragments;

/** The 2G data plans tab of MobileRecharge. */
public class TwoGFragment extends PlansFragment {

    @Override
    String planType() {
        return "2G";
    }
}
