package com.belnodex.newpay99.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a progress dialog until a report answers, then the rows that rows() makes of the answer,
 * or the empty view when it makes none or the call fails. Used by the date-range report screens
 * and the History tabs.
 */
public abstract class ReportCallback<T> implements Callback<T> {

    private final ProgressDialog progressDialog;
    private final RecyclerView mRecyclerView;
    private final View mEmpty_view;

    public ReportCallback(Activity activity, RecyclerView recyclerView, View emptyView) {
        progressDialog = CustomProgressDialog.create(activity);
        progressDialog.show();
        mRecyclerView = recyclerView;
        mEmpty_view = emptyView;
    }

    /** The rows of a report, or null when it holds none. */
    protected abstract RecyclerView.Adapter rows(T report);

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

    private void show(RecyclerView.Adapter rows) {
        if (rows != null) {
            mRecyclerView.setAdapter(rows);
        }
        mRecyclerView.setVisibility(rows != null ? View.VISIBLE : View.GONE);
        mEmpty_view.setVisibility(rows != null ? View.GONE : View.VISIBLE);
    }
}
