/*
 * Fragment that lists a user's payment or ledger statement between two dates. bindViews wires the
 * views and fires one fetch with both dates empty. Touching either date field opens a picker
 * limited to the fragment's creation day; choosing a from date clears the to date and hides the
 * list, and choosing a to date calls getBillingHistory with both MM/dd/yyyy strings.
 * getBillingHistory picks the endpoint from the Distributor argument and posts the credentials and
 * range. On reply it either installs a fresh adapter or shows the empty view.
 */
package com.belnodex.newpay99.fragment.history_fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.belnodex.newpay99.Adapter.UtilityOfflineHistoryRecyclerAdapter;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.Utils.SimpleDividerItemDecoration;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.distributerpaymentstatement.DisPaymentstatement;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillingHistory extends Fragment implements View.OnTouchListener {

    /**
     * Used in getBillingHistory to read the stored userid and password.
     */
    PrefUtils prefs;
    Context mContext;
    RecyclerView mRecyclerView;
    LinearLayout viewcommisionlayout;
    private EditText mFromDate, SerchEdit;
    private EditText mToDate;

    private LinearLayoutManager mLayoutManager;

    ServiceCallApi service;

    /**
     * Captured when the fragment object is built; both pickers open on this day and cannot go past
     * it.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * These hold the chosen start and end days; only year, month and day are set, and updateLabel
     * prints only those parts.
     */
    Calendar myFromCalender = Calendar.getInstance();
    Calendar myToCalender = Calendar.getInstance();

    UtilityOfflineHistoryRecyclerAdapter billingHistoryAdapter;
    private ProgressBar mRegistrationProgressBar;
    TextView mEmpty_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.order_transaction_history, container, false);
        bindViews(rootView);
        return rootView;
    }

    /**
     * Formats in the US locale as MM/dd/yyyy. For example, Calendar month index 2 with day 5
     * prints as 03/05 followed by the four-digit year, because Calendar months start at zero.
     */
    private void updateLabel(EditText ed_date, Calendar myNewCalendar) {
        String myFormat = "MM/dd/yyyy";

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        ed_date.setText(sdf.format(myNewCalendar.getTime()));


    }

    /**
     * ACTION_DOWN focuses the touched field and ACTION_UP opens the matching picker. Returning
     * true for every event consumes it, so the EditText's own touch handling does not run and
     * dates enter the fields only through the pickers.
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
                        // Opens on myCalendar's day and reports the choice to
                        // myDatePickerDialogStartDate.
                        DatePickerDialog dpd = DatePickerDialog.newInstance(
                                myDatePickerDialogStartDate,
                                myCalendar.get(Calendar.YEAR), // Initial year selection
                                myCalendar.get(Calendar.MONTH), // Initial month selection
                                myCalendar.get(Calendar.DAY_OF_MONTH) // Inital day selection
                        );
                        // Shown through the activity's framework fragment manager, not the support
                        // fragment manager this fragment belongs to.
                        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
                        dpd.setAccentColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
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
                        // Same picker setup as the from date, but the choice goes to
                        // myDatePickerDialogEndDate, which starts the fetch.
                        DatePickerDialog dpd = DatePickerDialog.newInstance(
                                myDatePickerDialogEndDate,
                                myCalendar.get(Calendar.YEAR), // Initial year selection
                                myCalendar.get(Calendar.MONTH), // Initial month selection
                                myCalendar.get(Calendar.DAY_OF_MONTH) // Inital day selection
                        );
                        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
                        dpd.setAccentColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                            dpd.setMaxDate(myCalendar);
                        }
                        break;
                }
                break;
        }
        return true;
    }

    private void bindViews(View rootView) {

        // mContext must be set before getBillingHistory runs at the end of this method, because
        // the request and the adapter both use it.
        mContext = getActivity();

        mRegistrationProgressBar = (ProgressBar) rootView.findViewById(R.id.registrationProgressBar);
        mEmpty_view = (TextView) rootView.findViewById(R.id.empty_view);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);

        mLayoutManager = new LinearLayoutManager(mContext);

        mRegistrationProgressBar.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mFromDate = (EditText) rootView.findViewById(R.id.fromDate);
        SerchEdit = (EditText) rootView.findViewById(R.id.search);
        mToDate = (EditText) rootView.findViewById(R.id.toDate);

        mFromDate.setVisibility(View.VISIBLE);
        mToDate.setVisibility(View.VISIBLE);

        mFromDate.setOnTouchListener(this);
        mToDate.setOnTouchListener(this);

        // The search box is hidden; this screen filters only by date.
        SerchEdit.setVisibility(View.GONE);


        // set a custom divider decoration
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext));
        // Initial load with both dates as empty strings, before any picker has been used.
        getBillingHistory("", "");
    }


    /**
     * Stores the start day, then clears the end field and hides the list so results from the old
     * range are not shown against the new start. No request is made until an end day is picked.
     */
    DatePickerDialog.OnDateSetListener myDatePickerDialogStartDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

            myFromCalender.set(Calendar.YEAR, year);
            myFromCalender.set(Calendar.MONTH, monthOfYear);
            myFromCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            mToDate.setText("");
            mRecyclerView.setVisibility(View.GONE);
            updateLabel(mFromDate, myFromCalender);


        }
    };


    /**
     * Picking the end day is the only trigger for a dated fetch; if no start day was picked, the
     * from text is empty and is sent as it is.
     */
    DatePickerDialog.OnDateSetListener myDatePickerDialogEndDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

            myToCalender.set(Calendar.YEAR, year);
            myToCalender.set(Calendar.MONTH, monthOfYear);
            myToCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            updateLabel(mToDate, myToCalender);

            getBillingHistory(mFromDate.getText().toString().trim(), mToDate.getText().toString().trim());

        }
    };

    /**
     * Hides the keyboard, shows a blocking progress dialog, and sends UserName, Password, FromDate
     * and ToDate as a map; both callbacks close the dialog.
     */
    void getBillingHistory(String fDate, String tDate) {
        ApplicationConstant.hideKeypad(getActivity());
        final ProgressDialog progressDialog = CustomProgressDialog.create(getActivity());
        progressDialog.show();

        HashMap<String, String> arrayHash = new HashMap<>();
        arrayHash.put("UserName", prefs.getFromPrefs(mContext, "userid", ""));
        arrayHash.put("Password", prefs.getFromPrefs(mContext, "password", ""));
        arrayHash.put("FromDate", fDate);
        arrayHash.put("ToDate", tDate);

        service = ApiServiceGenerator.createService(ServiceCallApi.class);

        // A true Distributor argument selects the ledger endpoint. No arguments, a missing key or
        // false all fall back to the retailer payment history; both calls return
        // DisPaymentstatement.
        Call<DisPaymentstatement> statementCall = getArguments() != null && getArguments().getBoolean("Distributor")
                ? service.getLedgerHistory(arrayHash) : service.getpaymentHistoryRetailer(arrayHash);

        // Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread, so
        // the views can be updated directly.
        statementCall.enqueue(new Callback<DisPaymentstatement>() {
            @Override
            public void onResponse(Call<DisPaymentstatement> call, Response<DisPaymentstatement> response) {

                // Closed first so the dialog goes away whatever the body holds.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                DisPaymentstatement billingHistorySummary = response.body();
                if (billingHistorySummary != null && billingHistorySummary.getData() != null) {
                    // Needs an exact, case-sensitive Success message; any other message hides the
                    // list and shows the empty view.
                    if (billingHistorySummary.getMessage().equals("Success")) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // A new adapter is built for each response, replacing the previous list
                        // rather than appending to it.
                        billingHistoryAdapter = new UtilityOfflineHistoryRecyclerAdapter(mContext, billingHistorySummary.getData());
                        mRecyclerView.setAdapter(billingHistoryAdapter);
                        mEmpty_view.setVisibility(View.GONE);
                    } else {

                        mRecyclerView.setVisibility(View.GONE);
                        mEmpty_view.setVisibility(View.VISIBLE);

                    }

                } else {

                    // For a null body or null data, only the empty view is changed here.
                    mEmpty_view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<DisPaymentstatement> call, Throwable t) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On a network or parsing failure, a short toast appears and then the empty view
                // is shown.
                Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
                mEmpty_view.setVisibility(View.VISIBLE);
            }
        });

    }

}
