package com.belnodex.newpay99.Fragments;

/** The full talktime plans tab of MobileRecharge. */
public class FullTalkTimeFragment extends PlansFragment {

    @Override
    String planType() {
        return "Full Talktime";
    }
}
