package com.belnodex.newpay99.Activities;

import android.os.Bundle;

import com.belnodex.newpay99.R;

/**
 * The payment transfer report (money the distributor moved to their users) as a screen of its own.
 */
public class PaymentDebitDistributer extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new PaymentDebitFragment()).commit();
        }
    }
}
