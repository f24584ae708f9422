/*
 * Shows a payment-load report in a list, fetched from the server for a date range the user picks.
 * When the view is created, the fragment binds its views and requests the report with empty From
 * and To dates. Picking a start date clears the end date and hides the list; picking an end date
 * requests the report again with both formatted dates. Each request posts the stored user
 * credentials and the dates through ServiceCallApi. The asynchronous callback installs a new
 * adapter on a Success message and shows the empty view otherwise.
 */
package com.belnodex.newpay99.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.belnodex.newpay99.Adapter.PaymentLoadReportAdapter;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.Utils.SimpleDividerItemDecoration;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.paymentload.PaymentLoadReport;
import com.belnodex.newpay99.pojo.paymentload.PaymentLoadReportDatum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentLoadReportFragment extends Fragment implements View.OnTouchListener {
/**
 * Captured once when the fragment is created. Both pickers open on its date and use it as the
 * latest selectable date, so nothing after that moment can be picked.
 */
Calendar myCalendar = Calendar.getInstance();
    private LinearLayoutManager mLayoutManager;
    /**
     * Hold the chosen start and end dates. Only year, month and day are set on them, so the time
     * of day stays as it was at creation.
     */
    Calendar myFromCalender = Calendar.getInstance();
    Calendar myToCalender = Calendar.getInstance();
    /**
     * Source list that filterlist scans for matches, which are then pushed into reportAdapter.
     */
    List<PaymentLoadReportDatum> data = new ArrayList<>();

    private TextView mEmpty_view;
    private EditText mToDate;
    private EditText mFromDate;
    private EditText SerchEdit;
    private ProgressBar mRegistrationProgressBar;
    private RecyclerView mRecyclerView;
    ServiceCallApi service;


    Context mContext;
    PrefUtils prefs;
    PaymentLoadReportAdapter reportAdapter;

    /**
     * The fragment reuses the order_transaction_history layout. Because bindViews also fires the
     * first report request, a network call starts every time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.order_transaction_history, container, false);

        bindViews(rootView);
        return rootView;
    }

    /**
     * mContext is taken from the hosting activity here, so this must run before getReport, which
     * reads preferences and shows toasts through that context.
     */
    private void bindViews(View rootView) {
        mContext=getActivity();
        mRegistrationProgressBar = (ProgressBar) rootView.findViewById(R.id.registrationProgressBar);
        mEmpty_view = (TextView) rootView.findViewById(R.id.empty_view);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        mFromDate = (EditText) rootView.findViewById(R.id.fromDate);
        SerchEdit = (EditText) rootView.findViewById(R.id.search);
        mToDate = (EditText) rootView.findViewById(R.id.toDate);
        mFromDate.setVisibility(View.VISIBLE);
        mToDate.setVisibility(View.VISIBLE);
        // Both date fields send their touches to onTouch, which opens a date picker and consumes
        // the event.
        mFromDate.setOnTouchListener(this);
        mToDate.setOnTouchListener(this);
        SerchEdit.setVisibility(View.GONE);

        mLayoutManager = new LinearLayoutManager(mContext);
        mRegistrationProgressBar.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRegistrationProgressBar.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext));

        // The initial load sends empty FromDate and ToDate values, before any date has been
        // picked.
        getReport("", "");

        // Re-filters on every edit, using the full current text of the box.
        SerchEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                filterlist(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count,int after) { }
            public void onTextChanged(CharSequence s, int start,int before, int count) { }

        });
    }

    /**
     * Selecting an end date stores it, writes it into the To field and reloads the report. The
     * picker month is zero-based, so month 2 is stored as Calendar month 2 and printed as 03 by
     * the MM pattern.
     */
    DatePickerDialog.OnDateSetListener myDatePickerDialogEndDate =new DatePickerDialog.OnDateSetListener() {    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth){
        myToCalender.set(Calendar.YEAR, year);
        myToCalender.set(Calendar.MONTH, monthOfYear);
        myToCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateLabel(mToDate,myToCalender);
        // If no start date was picked, the From field is empty, so an empty FromDate goes out
        // together with the chosen ToDate.
        getReport(mFromDate.getText().toString().trim(),mToDate.getText().toString().trim());
        }
    };
    /**
     * Selecting a start date does not request the report. It clears the end field and hides the
     * list, so an end date must be picked before data for the new range loads.
     */
    DatePickerDialog.OnDateSetListener myDatePickerDialogStartDate =new DatePickerDialog.OnDateSetListener() {    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth){
        myFromCalender.set(Calendar.YEAR, year);
        myFromCalender.set(Calendar.MONTH, monthOfYear);
        myFromCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        mToDate.setText("");
        mRecyclerView.setVisibility(View.GONE);
        updateLabel(mFromDate,myFromCalender);
        }
    };

    /**
     * Keeps rows whose credit or debit user contains the text, ignoring case; empty text matches
     * every row. Any exception, such as a null user name or a null adapter before the first
     * Success response, is swallowed and leaves the shown list unchanged.
     */
    private void filterlist(String text) {
        // creating a new array list to filter our data.
        try {
            List<PaymentLoadReportDatum> temp = new ArrayList();
            for (PaymentLoadReportDatum d : data) {
                //  it is used to filter using lowerCase
                // string and then adding it to array list.
                if (d.getCreditUser().toLowerCase().contains(text.toLowerCase()) || d.getDebitUser().toLowerCase().contains(text.toLowerCase())) {
                    temp.add(d);
                }
            }
            // at last we are passing that filtered
            // list to our adapter class.
            reportAdapter.updateList(temp);
        } catch (Exception e) {

        }
    }



    /**
     * Hides the keyboard and shows a blocking progress dialog, which both callback paths dismiss.
     * A new service is built on every call and stored in the field that report() reads, so that
     * assignment must come before report() runs.
     */
    private void getReport(String fromDate, String toDate) {
        ApplicationConstant.hideKeypad(getActivity());
        final ProgressDialog progressDialog = CustomProgressDialog.create(getActivity());
        progressDialog.show();
        service = ApiServiceGenerator.createService(ServiceCallApi.class);
        HashMap<String, String> body = new HashMap<>();
        // Credentials come from preferences, with empty strings as defaults when none are stored.
        body.put("UserName", PrefUtils.getFromPrefs(mContext, "userid", ""));
        body.put("Password", PrefUtils.getFromPrefs(mContext, "password", ""));
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        Call<PaymentLoadReport> result = report(body);
        // enqueue runs the request in the background and delivers the callbacks on the main
        // thread, so the views can be changed directly inside them.
        result.enqueue(new Callback<PaymentLoadReport>() {
            @Override
            public void onResponse(Call<PaymentLoadReport> call, Response<PaymentLoadReport> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                PaymentLoadReport report = response.body();

                // A null body, as Retrofit gives for a non-2xx response, or a null data list shows
                // the empty view without changing the list's visibility.
                if (report != null && report.getData() != null) {
                    // Only the exact, case-sensitive message Success replaces the adapter; any
                    // other message hides the list and shows the empty view.
                    if (report.getMessage().equals("Success")) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // A fresh adapter wraps the response list on each success, and filterlist
                        // later feeds it through updateList.
                        reportAdapter = new PaymentLoadReportAdapter(mContext, report.getData());
                        mRecyclerView.setAdapter(reportAdapter);
                        mEmpty_view.setVisibility(View.GONE);
                    }else {
                        mRecyclerView.setVisibility(View.GONE);
                        mEmpty_view.setVisibility(View.VISIBLE);
                    }
                } else {
                    mEmpty_view.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<PaymentLoadReport> call, Throwable t) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Network and response-conversion failures arrive here. They show a toast and the
                // empty view.
                Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
                mEmpty_view.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Kept separate from getReport; it builds the call from the service field that getReport
     * assigned just before.
     */
    Call<PaymentLoadReport> report(HashMap<String, String> body) {
        return service.getPaymentLoadReport(body);
    }

    /**
     * Formats with the US locale so the digits and slashes stay fixed whatever the device locale
     * is. For example, day 5 of picker month 0 gives 01/05, followed by the four-digit year.
     */
    private void updateLabel(EditText ed_date,Calendar myNewCalendar) {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        ed_date.setText(sdf.format(myNewCalendar.getTime()));
    }

    /**
     * ACTION_DOWN focuses the tapped field and ACTION_UP opens the date picker for it. Returning
     * true for every touch consumes it, so the EditText's own touch handling, including the soft
     * keyboard, does not run.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.fromDate:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mFromDate.setFocusable(true);
                        mFromDate.requestFocus();

                        break;
                    case MotionEvent.ACTION_UP:
                        // The picker opens on the fragment creation date, not on the last chosen
                        // start date.
                        DatePickerDialog dpd = DatePickerDialog.newInstance(
                                myDatePickerDialogStartDate,
                                myCalendar.get(Calendar.YEAR),
                                myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH)
                        );
                        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
                        dpd.setAccentColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                            // Capping at myCalendar blocks any date after the moment the fragment
                            // was created.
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
                        DatePickerDialog dpd = DatePickerDialog.newInstance(
                                myDatePickerDialogEndDate,
                                myCalendar.get(Calendar.YEAR),
                                myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH)
                        );
                        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
                        dpd.setAccentColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                            dpd.setMaxDate(myCalendar);
                        }

                        break;

                }
                break;
        }
        return true;
    }


}
