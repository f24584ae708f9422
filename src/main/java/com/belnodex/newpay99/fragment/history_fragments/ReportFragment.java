package com.belnodex.newpay99.fragment.history_fragments;

import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
        final ProgressDialog progressDialog = CustomProgressDialog.ctor(getActivity());
        progressDialog.show();
        report(PrefUtils.getFromPrefs(mContext, "userid", ""), PrefUtils.getFromPrefs(mContext, "password", ""), fDate, tDate)
                .enqueue(new Callback<T>() {
                    @Override
                    public void onResponse(Call<T> call, Response<T> response) {
                        progressDialog.dismiss();
                        show(response.body() == null ? null : rows(response.body()));
                    }

                    @Override
                    public void onFailure(Call<T> call, Throwable t) {
                        progressDialog.dismiss();
                        show(null);
                    }
                });
    }

    private void show(RecyclerView.Adapter rows) {
        if (rows != null) {
            mRecyclerView.setAdapter(rows);
        }
        mRecyclerView.setVisibility(rows != null ? View.VISIBLE : View.GONE);
        mEmpty_view.setVisibility(rows != null ? View.GONE : View.VISIBLE);
    }
}
