/*
 * Shows the BillingHistory fragment in the shared frame, passing the argument "Distributor" as
 * true.
 */
package com.belnodex.newpay99.Activities;

import android.os.Bundle;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.fragment.history_fragments.BillingHistory;

/**
 * The distributor's account statement: the retail statement screen on the distributor's report.
 */
public class BillingHistory_Distributor extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on first creation; after a restore the fragment manager brings
        // back the existing one, and adding another would stack two.
        if (savedInstanceState == null) {
            BillingHistory billingHistory = new BillingHistory();
            Bundle bundle = new Bundle();
            bundle.putBoolean("Distributor", true);
            billingHistory.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, billingHistory).commit();
        }
    }
}
