/*
 * Reuses the inherited report screen and changes only the request. report builds a ServiceCallApi
 * and passes the given params, unchanged, to getAepsTransactionReport.
 */
package com.belnodex.newpay99.Fragments;

import com.belnodex.newpay99.fragment.history_fragments.WalletSummaryFragment;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.transactionreport.TransactionReport;

import java.util.HashMap;

import retrofit2.Call;

/**
 * The AEPS transaction report: WalletSummaryFragment's screen and rows on the AEPS path.
 */
public class AepsTransactionFragment extends WalletSummaryFragment {

    @Override
    protected Call<TransactionReport> report(HashMap<String, String> params) {
        // The Call is returned without being enqueued, so the caller decides when it runs.
        return ApiServiceGenerator.createService(ServiceCallApi.class).getAepsTransactionReport(params);
    }
}
