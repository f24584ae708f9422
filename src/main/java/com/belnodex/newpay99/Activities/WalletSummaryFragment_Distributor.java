/*
 * Shows the user's wallet top-up history with a date-range filter and a text search. Creation
 * inflates the shared history layout, reveals the from and to date fields and the search box, and
 * loads history with empty dates. Touching a date field opens a date picker. Picking a start date
 * clears the end date and hides the list, and picking an end date reloads from the server with the
 * text of both fields. Search text filters the last loaded list locally and passes the result to
 * the adapter without a new request.
 */
package com.belnodex.newpay99.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.belnodex.newpay99.Adapter.WalletHistoryRecyclerAdapter;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.transactionreport.TransactionReport;
import com.belnodex.newpay99.pojo.transactionreport.TransactionReportData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnTouchListener so that both date fields share one onTouch, which dispatches by view
 * id.
 */
public class WalletSummaryFragment_Distributor extends MainActivity implements View.OnTouchListener {
    ServiceCallApi service;

    Context mContext;

    PrefUtils prefs;

    /**
     * Fixed when the activity is created; it gives each picker its opening date and its latest
     * allowed date. The two calendars below hold the chosen start and end.
     */
    Calendar myCalendar = Calendar.getInstance();

    Calendar myFromCalender = Calendar.getInstance();

    Calendar myToCalender = Calendar.getInstance();

    private RecyclerView mRecyclerView;

    private ProgressBar mRegistrationProgressBar;

    private TextView mEmpty_view;

    private LinearLayoutManager mLayoutManager;

    private EditText mFromDate;

    private EditText mToDate;

    private EditText SerchEdit;

    WalletHistoryRecyclerAdapter walletHistoryRecyclerAdapter;

    /**
     * The full list from the last successful load. filterlist always reads this list, never the
     * filtered rows, so deleting search text brings rows back.
     */
    List<TransactionReportData> data = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.order_transaction_history, frameLayout);
        bindViews();
    }

    private void bindViews() {
        mContext = this;
        mRegistrationProgressBar = (ProgressBar) findViewById(R.id.registrationProgressBar);
        mEmpty_view = (TextView) findViewById(R.id.empty_view);
        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mFromDate = (EditText) findViewById(R.id.fromDate);
        SerchEdit = (EditText) findViewById(R.id.search);
        SerchEdit.setHint("Search..");
        mToDate = (EditText) findViewById(R.id.toDate);

        mFromDate.setVisibility(View.VISIBLE);
        mToDate.setVisibility(View.VISIBLE);

        // Both fields route to onTouch, which opens the pickers; typed input is not used for the
        // dates.
        mFromDate.setOnTouchListener(this);
        mToDate.setOnTouchListener(this);

        SerchEdit.setVisibility(View.VISIBLE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Top Up History");

        mLayoutManager = new LinearLayoutManager(mContext);
        mRegistrationProgressBar.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The first load sends empty FromDate and ToDate; the server decides what range blanks
        // mean.
        getWalletHistory("","");


        SerchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so each keystroke filters the full
                // list again.
                filterlist(s.toString());
            }
        });


    }

    /**
     * Keeps the records whose UTR number, customer number or transaction status contains the text,
     * ignoring case, so empty text keeps all of them and "suc" matches a status of "SUCCESS". Any
     * exception, including one from calling the adapter before the first successful load, is
     * swallowed and the shown rows stay unchanged.
     */
    private void filterlist(String text) {

        try{

            List<TransactionReportData> temp = new ArrayList<>();
            for(TransactionReportData d: data){
                if( d.getUTRNo().toLowerCase().contains(text.toLowerCase()) || d.getCustomerNumber().toLowerCase().contains(text.toLowerCase()) || d.getTxnStatus().toLowerCase().contains(text.toLowerCase())){
                    temp.add(d);
                }
            }
            walletHistoryRecyclerAdapter.updateList(temp);
        }catch (Exception e){

        }

    }


    /**
     * Sends the credentials plus the two date strings exactly as given: empty on first load, or
     * the field text in MM/dd/yyyy after a pick.
     */
    private void getWalletHistory(String fdate, String tdate) {
        ApplicationConstant.hideKeypad(WalletSummaryFragment_Distributor.this);
        final ProgressDialog progressDialog = CustomProgressDialog.create(WalletSummaryFragment_Distributor.this);
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("UserName", PrefUtils.getFromPrefs(mContext, "userid", ""));
        params.put("Password", PrefUtils.getFromPrefs(mContext, "password", ""));
        params.put("FromDate", fdate);
        params.put("ToDate", tdate);
        service = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<TransactionReport> result = service.getWalletHistory(params);
        result.enqueue(new Callback<TransactionReport>() {

            @Override
            public void onResponse(Call<TransactionReport> call, Response<TransactionReport> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                final TransactionReport report = response.body();
                if (report != null && report.getData() != null) {
                    // Unlike the commission screen, this reads getMessage and matches "Success"
                    // exactly, with case counting.
                    if (report.getMessage().equals("Success")) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // A new load replaces data and shows every returned record, even if the
                        // search box still holds text.
                        data = report.getData();
                        walletHistoryRecyclerAdapter = new WalletHistoryRecyclerAdapter(mContext, report.getData());
                        mRecyclerView.setAdapter(walletHistoryRecyclerAdapter);
                        mEmpty_view.setVisibility(View.GONE);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    mEmpty_view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TransactionReport> call, Throwable t) {
                // On failure only the dialog is dismissed; the list and the empty text keep their
                // previous state.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Handles the end-date pick. The picker's month is zero-based like Calendar.MONTH, so it is
     * stored unchanged and month index 2 is formatted as 03.
     */
    DatePickerDialog.OnDateSetListener myDatePickerDialogEndDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                              int dayOfMonth) {
            myToCalender.set(Calendar.YEAR, year);
            myToCalender.set(Calendar.MONTH, monthOfYear);
            myToCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel(mToDate, myToCalender);

            // Reads the text of both fields rather than the calendars, so the from field is sent
            // exactly as it currently reads.
            getWalletHistory(mFromDate.getText().toString().trim(), mToDate.getText().toString().trim());
        }
    };

    DatePickerDialog.OnDateSetListener myDatePickerDialogStartDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            myFromCalender.set(Calendar.YEAR, year);
            myFromCalender.set(Calendar.MONTH, monthOfYear);
            myFromCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // a new start date clears the end date; the list reloads once an end date is picked
            mToDate.setText("");
            // Hiding the list here keeps the old results out of view until the end date triggers a
            // reload.
            mRecyclerView.setVisibility(View.GONE);
            updateLabel(mFromDate, myFromCalender);

        }
    };

    /**
     * Formats with Locale.US so the digits and slashes come out the same on every device locale.
     * For example, month index 2 and day 5 become 03/05 followed by the four-digit year.
     */
    private void updateLabel(EditText ed_date, Calendar myNewCalendar) {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        ed_date.setText(sdf.format(myNewCalendar.getTime()));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the two date fields are registered, so any other id falls through and is still
        // consumed.
        switch (v.getId()) {


            case R.id.fromDate:
                switch (event.getAction()) {
                    // ACTION_DOWN only focuses the field; the picker opens on ACTION_UP, so each
                    // completed tap builds and shows a new dialog.
                    case MotionEvent.ACTION_DOWN:
                        mFromDate.setFocusable(true);
                        mFromDate.requestFocus();
                        break;
                    case MotionEvent.ACTION_UP:

                        // The start picker opens on myCalendar's day, not on any previously chosen
                        // start date.
                        DatePickerDialog dpd = DatePickerDialog.newInstance(
                                myDatePickerDialogStartDate,
                                myCalendar.get(Calendar.YEAR),
                                myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH)
                        );


                        dpd.show(getFragmentManager(), "Datepickerdialog");

                        dpd.setAccentColor(ContextCompat.getColor(mContext, R.color.colorPrimary));


                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // setMaxDate stops a pick later than myCalendar, the moment the
                            // activity was created.
                            dpd.setMaxDate(myCalendar);
                        }
                        break;


                }

                break;

            case R.id.toDate:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mToDate.setFocusable(true);
                        mToDate.requestFocus();
                        break;
                    case MotionEvent.ACTION_UP:


                        // The end picker also opens at myCalendar and applies only the same upper
                        // limit as the start picker; this method does not compare the two dates.
                        DatePickerDialog dpd = DatePickerDialog.newInstance(
                                myDatePickerDialogEndDate,
                                myCalendar.get(Calendar.YEAR),
                                myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH)
                        );

                        dpd.show(getFragmentManager(), "Datepickerdialog");

                        dpd.setAccentColor(ContextCompat.getColor(mContext, R.color.colorPrimary));


                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            dpd.setMaxDate(myCalendar);
                        }
                        break;
                }
                break;
        }
        // Returning true consumes every touch on both fields, so the EditText's own touch
        // handling, such as showing the keyboard or placing the cursor, does not run.
        return true;
    }

}
