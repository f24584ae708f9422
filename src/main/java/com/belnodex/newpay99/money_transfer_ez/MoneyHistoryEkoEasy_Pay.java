/*
 * Shows a list of money transfer history records handed over by the launching screen and narrows
 * it as the user types in the search box. bindViews sets up the toolbar and RecyclerView, reads
 * the records from the intent and gives them to the history adapter. Each text change builds a
 * filtered list from the full set and passes it to the adapter's updateList. onResume applies a
 * stored theme color to the toolbar, status bar and task description, and sets a dark or white
 * background according to a stored switch.
 */
package com.belnodex.newpay99.money_transfer_ez;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.SimpleDividerItemDecoration;
import com.belnodex.newpay99.money_transfer_ez.pojo.history.EkoMoneyData;

import java.util.ArrayList;
import java.util.List;

public class MoneyHistoryEkoEasy_Pay extends AppCompatActivity {

    private ProgressBar mRegistrationProgressBar;
    private RecyclerView mMy_recycler_view;
    private EditText mEditSearch;
    private LinearLayoutManager mLayoutManager;
    EkoMoneyHistoryRecyclerAdapterEasy_Pay ekoMoneyHistoryRecyclerAdapter;
    private TextView mEmpty_view;
    Context mContext;
    Toolbar toolbar;
    RelativeLayout relativeLayout;

    /**
     * Holds the full, unfiltered set; filter always starts from it, so an earlier search never
     * limits a later one.
     */
    private List<EkoMoneyData> transDetails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.money_history_spaisa);
        bindViews();
    }

    private void bindViews() {
        mContext = getApplicationContext();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        relativeLayout = (RelativeLayout) findViewById(R.id.layout_top);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle("History");
        toolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRegistrationProgressBar = (ProgressBar) findViewById(R.id.registrationProgressBar);
        mMy_recycler_view = (RecyclerView) findViewById(R.id.my_recycler_view);
        mEmpty_view = (TextView) findViewById(R.id.empty_view);
        mEditSearch = (EditText) findViewById(R.id.EditSearch);


        mLayoutManager = new LinearLayoutManager(this);
        // The records arrive in the intent rather than from a request, so the progress bar starts
        // hidden.
        mRegistrationProgressBar.setVisibility(View.GONE);
        mMy_recycler_view.setLayoutManager(mLayoutManager);
        mMy_recycler_view.addItemDecoration(new SimpleDividerItemDecoration(this));

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so clearing the box brings back the
                // full list.
                filter(s.toString());
            }
        });
        Intent intent = getIntent();
        // Precondition: the launching intent must carry a Serializable list of EkoMoneyData under
        // the key "value"; the cast is unchecked.
        transDetails = (List<EkoMoneyData>) intent.getExtras().getSerializable("value");
        ekoMoneyHistoryRecyclerAdapter = new EkoMoneyHistoryRecyclerAdapterEasy_Pay(mContext, transDetails, this);
        mMy_recycler_view.setAdapter(ekoMoneyHistoryRecyclerAdapter);

    }

    /**
     * Keeps records whose session id, remitter code or param5 contains the text; the match is
     * case-sensitive. For example, "12" keeps a record with remitter code "A123". An empty string
     * keeps every record, because contains("") is true.
     */
    private void filter(String text) {
        List<EkoMoneyData> temp = new ArrayList();
        for (EkoMoneyData d : transDetails) {

            if (d.getSessionId().contains(text) || d.getRemitterCode().contains(text) || d.getParam5().contains(text)) {
                temp.add(d);
            }

        }
        //update recyclerview
        ekoMoneyHistoryRecyclerAdapter.updateList(temp);
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume and relies on toolbar and relativeLayout, which bindViews set
        // in onCreate.
        ChangeBackgroundColor();
        super.onResume();
    }

    public void ChangeBackgroundColor() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if (preferences.contains("mythemeColor")) {
            // The default of 0 is never used, because the key was checked just above.
            int color = preferences.getInt("mythemeColor", 0);
            toolbar.setBackgroundColor(color);
            // Status bar coloring needs API 21. The flags let the window draw the bar background
            // and remove translucency so the color shows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(color);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The recents entry gets the app name, the launcher icon and the theme color.
                ActivityManager.TaskDescription taskDesc = new ActivityManager.TaskDescription(getString(R.string.app_name),
                        BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher), color);
                setTaskDescription(taskDesc);
            }

        } else {
            // With no stored color, the status bar falls back to colorPrimary and the toolbar
            // keeps its layout color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            }

        }


        // Set independently of the color above; theme_switch defaults to false, which gives the
        // white background.
        boolean yesDarkTheme = preferences.getBoolean("theme_switch", false);
        if (yesDarkTheme) {

            relativeLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_theme));

        } else {
            relativeLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        }

    }
}
