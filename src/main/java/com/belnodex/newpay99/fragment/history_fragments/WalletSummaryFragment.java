/*
 * Feeds the retailer transaction report to ReportFragment. report packs the credentials and date
 * range into a map keyed UserName, Password, FromDate and ToDate. rows shows a
 * WalletHistoryRecyclerAdapter when the reply has data and its Message is "Success".
 */
package com.belnodex.newpay99.fragment.history_fragments;

import android.support.v7.widget.RecyclerView;

import com.belnodex.newpay99.Adapter.WalletHistoryRecyclerAdapter;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.transactionreport.TransactionReport;

import java.util.HashMap;

import retrofit2.Call;

/**
 * The retailer's transaction report in a date range, in WalletHistoryRecyclerAdapter rows.
 */
public class WalletSummaryFragment extends ReportFragment<TransactionReport> {

    @Override
    Call<TransactionReport> report(String userName, String password, String fromDate, String toDate) {
        HashMap<String, String> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("Password", password);
        params.put("FromDate", fromDate);
        params.put("ToDate", toDate);
        return report(params);
    }

    /**
     * Sends the map to getWalletHistoryRetailer. Because it is protected, a subclass can override
     * it to send the same params to another call.
     */
    protected Call<TransactionReport> report(HashMap<String, String> params) {
        return ApiServiceGenerator.createService(ServiceCallApi.class).getWalletHistoryRetailer(params);
    }

    @Override
    RecyclerView.Adapter rows(TransactionReport report) {
        // Checks Message rather than Status, unlike the other report screens.
        return report.getData() != null && report.getMessage().equals("Success")
                ? new WalletHistoryRecyclerAdapter(mContext, report.getData()) : null;
    }
}
