/*
 * Base for report screens that take a date range. It inflates the transaction-history layout,
 * shows the from and to date fields and the search icon, and fills both fields with today's date
 * before the first load. Subclasses supply report, which builds the server call from the stored
 * credentials and the two dates, and rows, which turns the answer into an adapter. load sends that
 * call through a ReportCallback whose rows forwards to the subclass, so the first load and every
 * search take the same path.
 */
package com.belnodex.newpay99.Activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ReportCallback;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;

/**
 * A report for a date range (MM/dd/yyyy, today at first) in order_transaction_history: the rows
 * that the subclass makes of the answer, or the empty view. The search icon lists the range
 * picked in the two date fields.
 */
public abstract class DateRangeReport<T> extends MainActivity {

    protected RecyclerView mRecyclerView;
    private EditText mFromDate, mToDate;
    private TextView mEmpty_view;
    /**
     * One formatter both fills the fields and sets what is sent, so every date has the
     * month/day/four-digit-year shape with leading zeros. Locale.US keeps the digits ASCII on any
     * device locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    /**
     * Builds the call for one range without sending it; load enqueues it.
     */
    protected abstract Call<T> report(String userName, String password, String fromDate, String toDate);

    /** The rows of a report, or null when it holds none. */
    protected abstract RecyclerView.Adapter rows(T report);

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

        // One listener serves both fields, and the picked date is written into whichever field was
        // touched, passed in as v.
        View.OnTouchListener pickDate = new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                // Acts only when the finger lifts, so one tap opens one picker rather than one per
                // touch event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Calendar today = Calendar.getInstance();
                    DatePickerDialog dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                            Calendar picked = Calendar.getInstance();
                            // monthOfYear is zero-based like Calendar's month, so it can be set
                            // directly.
                            picked.set(year, monthOfYear, dayOfMonth);
                            ((EditText) v).setText(dateFormat.format(picked.getTime()));
                        }
                    }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                    // Dates after today cannot be picked.
                    dpd.setMaxDate(today);
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }
                // Consuming every touch keeps the keyboard and cursor off the fields, so the
                // picker is the only way to change them.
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
                load();
            }
        });

        // Both fields start at today, so the first load covers a single day.
        String today = dateFormat.format(Calendar.getInstance().getTime());
        mFromDate.setText(today);
        mToDate.setText(today);
        load();
    }

    private void load() {
        // Credentials are read again at each load, and the dates are the fields' current text.
        report(PrefUtils.getFromPrefs(this, "userid", ""), PrefUtils.getFromPrefs(this, "password", ""),
                mFromDate.getText().toString(), mToDate.getText().toString())
                .enqueue(new ReportCallback<T>(this, mRecyclerView, mEmpty_view) {
                    @Override
                    protected RecyclerView.Adapter rows(T report) {
                        return DateRangeReport.this.rows(report);
                    }
                });
    }
}
