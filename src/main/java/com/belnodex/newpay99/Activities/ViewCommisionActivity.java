/*
 * Loads and shows the signed-in user's commission rates. On creation it inflates the history
 * layout into the inherited frame, sets up a vertical list and at once requests earnings from the
 * server with the stored user name and password. The response callback either fills the list
 * through a fresh ViewCommisionAdapter or shows the empty-state text. A blocking progress dialog
 * covers the request and is dismissed in both callbacks.
 */
package com.belnodex.newpay99.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.commission_history.Commision;
import com.belnodex.newpay99.pojo.commission_history.CommissionData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewCommisionActivity extends MainActivity {

    private ServiceCallApi service;

    private ProgressBar mRegistrationProgressBar;

    private TextView mEmpty_view;

    RecyclerView recyclerView;

    ViewCommisionAdapter adapter;

    private LinearLayoutManager mLayoutManager;

    /**
     * Holds the list from the last successful response; it starts empty and each success replaces
     * it rather than adding to it.
     */
    List<CommissionData> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into frameLayout, inherited from MainActivity, so this screen's content sits
        // inside the parent's frame instead of replacing its layout.
        getLayoutInflater().inflate(R.layout.order_transaction_history, frameLayout);
        mRegistrationProgressBar = (ProgressBar) findViewById(R.id.registrationProgressBar);
        mEmpty_view = (TextView) findViewById(R.id.empty_view);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // mContext must be set before the layout manager is built and before getCommition, which
        // reads preferences and builds the adapter with it.
        mContext = this;
        mLayoutManager = new LinearLayoutManager(mContext);
        // The inline progress bar stays hidden because loading is shown by the dialog that
        // getCommition opens.
        mRegistrationProgressBar.setVisibility(View.GONE);
        recyclerView.setLayoutManager(mLayoutManager);

        getCommition();


    }

    private void getCommition() {
        ApplicationConstant.hideKeypad(ViewCommisionActivity.this);
        final ProgressDialog progressDialog = CustomProgressDialog.create(ViewCommisionActivity.this);
        progressDialog.show();

        HashMap<String, String> params = new HashMap<>();
        // Credentials are read from preferences under the userid and password keys; a missing key
        // sends an empty string.
        params.put("UserName", PrefUtils.getFromPrefs(mContext, "userid", ""));
        params.put("Password", PrefUtils.getFromPrefs(mContext, "password", ""));

        service = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<Commision> result = service.getMyEarnings(params);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the views can be changed directly.
        result.enqueue(new Callback<Commision>() {

            @Override
            public void onResponse(Call<Commision> call, Response<Commision> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // body() is null for a non-2xx HTTP response, and that case falls through to the
                // empty-view branch.
                final Commision commission = response.body();

                if (commission != null && commission.getData() != null) {
                    // The status is compared case-insensitively, so "SUCCESS" also counts. Any
                    // other status hides the list and leaves the empty text as it was.
                    if (commission.getStatus().equalsIgnoreCase("Success")) {
                        recyclerView.setVisibility(View.VISIBLE);
                        data = commission.getData();
                        // A new adapter is built for each response instead of updating the old
                        // one.
                        adapter = new ViewCommisionAdapter(mContext, commission.getData());
                        recyclerView.setAdapter(adapter);
                        mEmpty_view.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {

                    mEmpty_view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Commision> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A network or parsing failure shows the empty text, while the list keeps whatever
                // it showed before.
                mEmpty_view.setVisibility(View.VISIBLE);

            }
        });
    }
}
