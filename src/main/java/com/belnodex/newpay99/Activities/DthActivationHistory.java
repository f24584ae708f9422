package com.belnodex.newpay99.Activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.belnodex.newpay99.Adapter.DthHistoryAdapter;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.dthhistory.Dthhistory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The user's DTH activations between two dates (today by default); the search icon reloads. */
public class DthActivationHistory extends MainActivity implements View.OnClickListener {

    private EditText mFromDate, mToDate;
    private RecyclerView mRecyclerView;
    private TextView mEmpty_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.order_transaction_history, frameLayout);
        mFromDate = findViewById(R.id.fromDate);
        mToDate = findViewById(R.id.toDate);
        mEmpty_view = findViewById(R.id.empty_view);
        mRecyclerView = findViewById(R.id.my_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.registrationProgressBar).setVisibility(View.GONE);
        String today = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
        mFromDate.setText(today);
        mToDate.setText(today);
        mFromDate.setVisibility(View.VISIBLE);
        mToDate.setVisibility(View.VISIBLE);
        findViewById(R.id.search1).setVisibility(View.VISIBLE);
        mFromDate.setOnClickListener(this);
        mToDate.setOnClickListener(this);
        findViewById(R.id.search1).setOnClickListener(this);
        getHistory();
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.search1) {
            getHistory();
            return;
        }
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                ((EditText) v).setText(String.format(Locale.US, "%02d/%02d/%04d", month + 1, dayOfMonth, year));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void getHistory() {
        final ProgressDialog progressDialog = CustomProgressDialog.ctor(this);
        progressDialog.show();
        ServiceCallApi api = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<Dthhistory> call = api.dthActivationHistory(PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""),
                mFromDate.getText().toString(), mToDate.getText().toString());
        call.enqueue(new Callback<Dthhistory>() {
            @Override
            public void onResponse(Call<Dthhistory> call, Response<Dthhistory> response) {
                progressDialog.dismiss();
                Dthhistory history = response.body();
                boolean found = history != null && history.getData() != null && history.getData().size() > 0;
                if (found) {
                    mRecyclerView.setAdapter(new DthHistoryAdapter(mContext, history.getData()));
                }
                mRecyclerView.setVisibility(found ? View.VISIBLE : View.GONE);
                mEmpty_view.setVisibility(found ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<Dthhistory> call, Throwable t) {
                progressDialog.dismiss();
                mRecyclerView.setVisibility(View.GONE);
                mEmpty_view.setVisibility(View.VISIBLE);
            }
        });
    }
}
