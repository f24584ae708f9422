package com.belnodex.newpay99.Fragments;

/** The top-up plans tab of MobileRecharge. */
public class TopupFragment extends PlansFragment {

    @Override
    String planType() {
        return "Topup";
    }
}
