/*
 * Supplies a view pager with history pages, building a new fragment for each of eight positions (0
 * to 7). These cover order history, search by transaction id, billing history, wallet summary,
 * payment request history, payment load report, payment debit and AEPS transactions. The
 * constructor's tab count decides how many of these positions the pager requests.
 */
package com.belnodex.newpay99.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belnodex.newpay99.Activities.PaymentDebitFragment;
import com.belnodex.newpay99.Activities.PaymentLoadReportFragment;
import com.belnodex.newpay99.Fragments.AepsTransactionFragment;
import com.belnodex.newpay99.fragment.history_fragments.BillingHistory;
import com.belnodex.newpay99.fragment.history_fragments.OrderHistory;
import com.belnodex.newpay99.fragment.history_fragments.PaymentRequestHistoryFragment;
import com.belnodex.newpay99.fragment.history_fragments.SearchHistoryByTxnId;
import com.belnodex.newpay99.fragment.history_fragments.WalletSummaryFragment;

public class HistoryAdapter extends FragmentStatePagerAdapter {
    /**
     * Page count given by the caller and returned by getCount. Any position from 8 on falls
     * outside the switch.
     */
    Integer numberOfTabs;

    public HistoryAdapter(FragmentManager fm, int tabs) {
        super(fm);
        this.numberOfTabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null when no case matches, and that null is returned.
        Fragment fragment = null;
        // Each case maps one tab index to a new fragment, e.g. position 3 gives the wallet summary
        // and position 7 the AEPS transaction list.
        switch (position) {
            case 0:
                OrderHistory tab1 = new OrderHistory();
                fragment = tab1;
                break;
            case 1:

                SearchHistoryByTxnId tab2 = new SearchHistoryByTxnId();
                fragment = tab2;
                break;
            case 2:

                BillingHistory tab3 = new BillingHistory();
                fragment = tab3;
                break;

            case 3:

                WalletSummaryFragment walletSummary = new WalletSummaryFragment();
                fragment = walletSummary;
                break;
            case 4:

                PaymentRequestHistoryFragment paymentRequestHistory = new PaymentRequestHistoryFragment();
                fragment = paymentRequestHistory;
                break;

            case 5:
                PaymentLoadReportFragment mPaymentLoadReport = new PaymentLoadReportFragment();
                fragment = mPaymentLoadReport;
                break;
            case 6:
                PaymentDebitFragment mPaymentDebit = new PaymentDebitFragment();
                fragment = mPaymentDebit;
                break;
            case 7:
                AepsTransactionFragment aepsTransaction = new AepsTransactionFragment();
                fragment = aepsTransaction;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return numberOfTabs;
    }
}
