package com.belnodex.newpay99.fragment.history_fragments;

import android.support.v7.widget.RecyclerView;

import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ReportCallback;

import retrofit2.Call;

/**
 * A report on BillingHistory's date range: the rows that the subclass makes of the answer, or the
 * empty view when it makes none.
 */
abstract class ReportFragment<T> extends BillingHistory {

    abstract Call<T> report(String userName, String password, String fromDate, String toDate);

    /** The rows of a report, or null when it holds none. */
    abstract RecyclerView.Adapter rows(T report);

    @Override
    void getBillingHistory(String fDate, String tDate) {
        report(PrefUtils.getFromPrefs(mContext, "userid", ""), PrefUtils.getFromPrefs(mContext, "password", ""), fDate, tDate)
                .enqueue(new ReportCallback<T>(getActivity(), mRecyclerView, mEmpty_view) {
                    @Override
                    protected RecyclerView.Adapter rows(T report) {
                        return ReportFragment.this.rows(report);
                    }
                });
    }
}
