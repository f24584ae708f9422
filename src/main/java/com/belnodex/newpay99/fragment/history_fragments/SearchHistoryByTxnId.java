/*
 * Fragment that finds recharge history by customer mobile number. bindViews turns the field with
 * id fromDate into a phone-number input and attaches a watcher. Each time the text length becomes
 * exactly 10, getRechargeHistory sends the stored userid and password with that number. It then
 * fills the list with a new adapter on a Success status or shows the empty view.
 */
package com.belnodex.newpay99.fragment.history_fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnodex.newpay99.Adapter.TransactionHistoryRecyclerAdapter;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.Utils.SimpleDividerItemDecoration;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.recharge_history.RechargeHistory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchHistoryByTxnId extends Fragment {

    Context mContext;
    private RecyclerView mMy_recycler_view;
    private EditText mCustomerNumber;
    private TextView mTxnSearchById;
    private ProgressBar mRegistrationProgressBar;
    private LinearLayoutManager mLayoutManager;
    private TextView mEmpty_view;
    TransactionHistoryRecyclerAdapter transactionHistoryRecyclerAdapter;
    PrefUtils prefs;
    ServiceCallApi service;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.transactionhistory_new, container, false);
        bindViews(rootView);
        return rootView;
    }

    @SuppressLint("ResourceAsColor")
    private void bindViews(View rootView) {
        mContext = getActivity();

        mMy_recycler_view = (RecyclerView) rootView.findViewById(R.id.new_my_recycler_view);
        mRegistrationProgressBar = (ProgressBar) rootView.findViewById(R.id.registrationProgressBar);
        mEmpty_view = (TextView) rootView.findViewById(R.id.empty_view);
        // The layout's fromDate field is reused here as the customer number input; its hint,
        // colour, input type and drawables are reset below.
        mCustomerNumber = (EditText) rootView.findViewById(R.id.fromDate);
        mTxnSearchById = (TextView) rootView.findViewById(R.id.txnSearchById);

        mLayoutManager = new LinearLayoutManager(getActivity());

        mRegistrationProgressBar.setVisibility(View.GONE);
        mMy_recycler_view.setLayoutManager(mLayoutManager);

        mMy_recycler_view.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        mCustomerNumber.setVisibility(View.VISIBLE);

        mCustomerNumber.setHint("Customer Number");

        mCustomerNumber.setHintTextColor(getResources().getColor(R.color.colorAccent));
        // The phone input type brings up the dial-style keypad for digits.
        mCustomerNumber.setInputType(InputType.TYPE_CLASS_PHONE);


        // Clears any compound drawables the layout set on this field.
        mCustomerNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        mCustomerNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // search once a full 10-digit number has been entered
                if (editable.toString().length() == 10) {

                    getRechargeHistory(mCustomerNumber.getText().toString().trim());
                }

            }
        });

    }

    /**
     * Hides the keyboard and shows a progress dialog, then passes userid, password and the number
     * as three separate arguments to getRechargeHistoryById.
     */
    private void getRechargeHistory(String mobileNo) {
        ApplicationConstant.hideKeypad(getActivity());
        final ProgressDialog progressDialog = CustomProgressDialog.create(getActivity());
        progressDialog.show();

        service = ApiServiceGenerator.createService(ServiceCallApi.class);

        Call<RechargeHistory> historyCall = service.getRechargeHistoryById(prefs.getFromPrefs(mContext, "userid", ""), prefs.getFromPrefs(mContext, "password", ""), mobileNo);

        historyCall.enqueue(new Callback<RechargeHistory>() {
            @Override
            public void onResponse(Call<RechargeHistory> call, Response<RechargeHistory> response) {

                // Dismissed before the body is checked, so every reply closes it.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                RechargeHistory rechargehistoryBean = response.body();
                if (rechargehistoryBean != null && rechargehistoryBean.getData() != null) {

                    // Success is judged by getStatus, as an exact case-sensitive match.
                    if (rechargehistoryBean.getStatus().equals("Success")) {

                        mEmpty_view.setVisibility(View.GONE);
                        mMy_recycler_view.setVisibility(View.VISIBLE);

                        // A new adapter for each search replaces the earlier results.
                        transactionHistoryRecyclerAdapter = new TransactionHistoryRecyclerAdapter(mContext, rechargehistoryBean.getData());
                        mMy_recycler_view.setAdapter(transactionHistoryRecyclerAdapter);

                    } else {

                        mEmpty_view.setVisibility(View.VISIBLE);
                        mMy_recycler_view.setVisibility(View.GONE);

                    }

                } else {
                    // A null body or null data counts as no results.
                    mEmpty_view.setVisibility(View.VISIBLE);
                    mMy_recycler_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<RechargeHistory> call, Throwable t) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Unlike BillingHistory, no toast is shown on failure; only the empty view
                // appears, and the inline bar is kept hidden.
                mRegistrationProgressBar.setVisibility(View.GONE);
                mEmpty_view.setVisibility(View.VISIBLE);
            }
        });
    }


}
