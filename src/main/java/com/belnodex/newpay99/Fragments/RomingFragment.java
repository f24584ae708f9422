package com.belnodex.newpay99.Fragments;

/** The roaming plans tab of MobileRecharge. */
public class RomingFragment extends PlansFragment {

    @Override
    String planType() {
        return "Roaming";
    }
}
