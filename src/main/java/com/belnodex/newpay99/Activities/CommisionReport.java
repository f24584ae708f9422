/*
 * Lists the commission earned by the logged-in account. It reuses the transaction-history layout,
 * hides that layout's progress bar, and loads one report on creation with empty from and to dates.
 * Rows go to CommisionReportRecyclerAdapter. A missing body, a missing data list or a network
 * failure shows the empty view instead, and a progress dialog covers the request until either
 * outcome.
 */
package com.belnodex.newpay99.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnodex.newpay99.Adapter.CommisionReportRecyclerAdapter;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.SimpleDividerItemDecoration;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.commisionearn.CommisionEarn;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The commission the distributor earned on the transactions of their users.
 */
public class CommisionReport extends MainActivity {

    RecyclerView mRecyclerView;
    View mEmpty_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.order_transaction_history, frameLayout);
        // The progress dialog in getCommission is used instead of the layout's own bar.
        findViewById(R.id.registrationProgressBar).setVisibility(View.GONE);
        mEmpty_view = findViewById(R.id.empty_view);
        mRecyclerView = findViewById(R.id.my_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext));
        getCommission();
    }

    private void getCommission() {
        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();
        // The request fields travel as a map, so these keys must match the names the server
        // expects.
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(mContext, "userid", ""));
        body.put("Password", PrefUtils.getFromPrefs(mContext, "password", ""));
        // Both dates are sent blank; this screen asks for no range.
        body.put("FromDate", "");
        body.put("ToDate", "");
        ServiceCallApi service = ApiServiceGenerator.createService(ServiceCallApi.class);
        service.getMyCommision(body).enqueue(new Callback<CommisionEarn>() {
            @Override
            public void onResponse(Call<CommisionEarn> call, Response<CommisionEarn> response) {
                progressDialog.dismiss();
                CommisionEarn commisionEarn = response.body();
                // An empty but non-null list still gets an adapter, so the empty view stays hidden
                // and the list simply shows no rows.
                if (commisionEarn != null && commisionEarn.getData() != null) {
                    mRecyclerView.setAdapter(new CommisionReportRecyclerAdapter(mContext, commisionEarn.getData()));
                } else {
                    mEmpty_view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CommisionEarn> call, Throwable t) {
                progressDialog.dismiss();
                mEmpty_view.setVisibility(View.VISIBLE);
            }
        });
    }
}
