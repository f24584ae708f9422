/*
 * Fits the AEPS statement into DateRangeReport. report turns the credentials and date range into a
 * body map for getAepsStatement. rows turns the returned PaymentLoadReport into an
 * AepsStatementAdapter. onCreate adds a divider decoration to the inherited list after the
 * superclass runs.
 */
package com.belnodex.newpay99.aeps.activities;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.belnodex.newpay99.Activities.DateRangeReport;
import com.belnodex.newpay99.Utils.SimpleDividerItemDecoration;
import com.belnodex.newpay99.aeps.adapters.AepsStatementAdapter;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.paymentload.PaymentLoadReport;

import java.util.HashMap;

import retrofit2.Call;

/** The AEPS wallet statement for a date range. */
public class AepsStatement extends DateRangeReport<PaymentLoadReport> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mRecyclerView is read only after super.onCreate has returned.
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
    }

    @Override
    protected Call<PaymentLoadReport> report(String userName, String password, String fromDate, String toDate) {
        // The keys are sent exactly as written, and the dates are passed through in whatever
        // format the caller gives.
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", userName);
        body.put("Password", password);
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        return ApiServiceGenerator.createService(ServiceCallApi.class).getAepsStatement(body);
    }

    @Override
    protected RecyclerView.Adapter rows(PaymentLoadReport statement) {
        // A null data list and an empty one both give a null adapter rather than an empty one.
        return statement.getData() != null && !statement.getData().isEmpty()
                ? new AepsStatementAdapter(this, statement.getData()) : null;
    }
}
