package com.belnodex.newpay99.Activities;

import android.os.Bundle;

import com.belnodex.newpay99.R;

/**
 * The payment load report (money loaded into the distributor's wallet) as a screen of its own.
 */
public class PaymentLoadReportDistributer extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new PaymentLoadReportFragment()).commit();
        }
    }
}
