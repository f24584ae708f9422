/*
 * Plugs the recharge history into ReportFragment. report fetches it through the main server's
 * getRechargeHistory call, and rows turns a successful reply into
 * TransactionHistoryRecyclerAdapter rows.
 */
package com.belnodex.newpay99.fragment.history_fragments;

import android.support.v7.widget.RecyclerView;

import com.belnodex.newpay99.Adapter.TransactionHistoryRecyclerAdapter;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.recharge_history.RechargeHistory;

import retrofit2.Call;

/**
 * The recharge history in a date range; a row opens its details.
 */
public class OrderHistory extends ReportFragment<RechargeHistory> {

    @Override
    Call<RechargeHistory> report(String userName, String password, String fromDate, String toDate) {
        return ApiServiceGenerator.createService(ServiceCallApi.class).getRechargeHistory(userName, password, fromDate, toDate);
    }

    @Override
    RecyclerView.Adapter rows(RechargeHistory history) {
        // Returning null makes ReportCallback show the empty view. The data check runs first, and
        // Status must equal "Success" exactly, case included.
        return history.getData() != null && history.getStatus().equals("Success")
                ? new TransactionHistoryRecyclerAdapter(mContext, history.getData()) : null;
    }
}
