package com.belnodex.newpay99.aeps.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnodex.newpay99.Activities.MainActivity;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.SimpleDividerItemDecoration;
import com.belnodex.newpay99.aeps.adapters.AepsStatementAdapter;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.paymentload.PaymentLoadReport;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The AEPS wallet statement for a date range (MM/dd/yyyy, today at first); the search icon lists
 * the range picked in the two date fields.
 */
public class AepsStatement extends MainActivity {

    private EditText mFromDate, mToDate;
    private RecyclerView mRecyclerView;
    private TextView mEmpty_view;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.order_transaction_history, frameLayout);
        mFromDate = findViewById(R.id.fromDate);
        mToDate = findViewById(R.id.toDate);
        mRecyclerView = findViewById(R.id.my_recycler_view);
        mEmpty_view = findViewById(R.id.empty_view);
        findViewById(R.id.registrationProgressBar).setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));

        View.OnTouchListener pickDate = new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Calendar today = Calendar.getInstance();
                    DatePickerDialog dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                            Calendar picked = Calendar.getInstance();
                            picked.set(year, monthOfYear, dayOfMonth);
                            ((EditText) v).setText(dateFormat.format(picked.getTime()));
                        }
                    }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                    dpd.setMaxDate(today);
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }
                return true;
            }
        };
        mFromDate.setVisibility(View.VISIBLE);
        mToDate.setVisibility(View.VISIBLE);
        mFromDate.setOnTouchListener(pickDate);
        mToDate.setOnTouchListener(pickDate);
        View search1 = findViewById(R.id.search1);
        search1.setVisibility(View.VISIBLE);
        search1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAepsStatement();
            }
        });

        String today = dateFormat.format(Calendar.getInstance().getTime());
        mFromDate.setText(today);
        mToDate.setText(today);
        getAepsStatement();
    }

    private void getAepsStatement() {
        final ProgressDialog progressDialog = CustomProgressDialog.ctor(this);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(this, "userid", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        body.put("FromDate", mFromDate.getText().toString());
        body.put("ToDate", mToDate.getText().toString());
        Call<PaymentLoadReport> result = ApiServiceGenerator.createService(ServiceCallApi.class).getAepsStatement(body);
        result.enqueue(new Callback<PaymentLoadReport>() {
            @Override
            public void onResponse(Call<PaymentLoadReport> call, Response<PaymentLoadReport> response) {
                progressDialog.dismiss();
                PaymentLoadReport statement = response.body();
                boolean found = statement != null && statement.getData() != null && !statement.getData().isEmpty();
                if (found) {
                    mRecyclerView.setAdapter(new AepsStatementAdapter(AepsStatement.this, statement.getData()));
                }
                mRecyclerView.setVisibility(found ? View.VISIBLE : View.GONE);
                mEmpty_view.setVisibility(found ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<PaymentLoadReport> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}
