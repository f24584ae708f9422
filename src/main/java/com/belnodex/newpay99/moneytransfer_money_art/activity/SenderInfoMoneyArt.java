/*
 * Shows a remitter's money-transfer limits, read from shared preferences. onCreate sets up a
 * toolbar whose back arrow closes the screen, then calls bindViews. bindViews puts the "BeneName"
 * intent extra into the greeting and writes the available and monthly limit strings into four text
 * views. It then parses both values as integers and passes them to updateChart, which sets a
 * progress bar to the available share of the monthly limit.
 */
package com.belnodex.newpay99.moneytransfer_money_art.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.helper.PrefUtils;

public class SenderInfoMoneyArt extends AppCompatActivity {

    private TextView kyclimit;

    private TextView avilable_limit;
    PrefUtils prefUtils;
    private Toolbar toolbar;

    private Context mContext;
    private TextView mProgressTxtAvailableLimit;
    private TextView mProgressTxtTotalLimit;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_info);
        mContext = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));
        toolbar.setTitle("Sender Information");
        toolbar.setNavigationIcon(R.drawable.back);
        if (toolbar != null) {

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        bindViews();
    }

    private void bindViews() {

        kyclimit = (TextView) findViewById(R.id.kyclimit);
        avilable_limit = (TextView) findViewById(R.id.txtAvailableLimit);
        title = (TextView) findViewById(R.id.benename);
        title.setText("Hi  "+getIntent().getStringExtra("BeneName")+"," +
                "your full limits are given below");
        // The same two preference keys feed the headline views and the progress labels.
        avilable_limit.setText(PrefUtils.getFromPrefs(mContext, "MoneyArtAvailableLimit", ""));
        kyclimit.setText(PrefUtils.getFromPrefs(mContext, "MoneyArtMonthlyLimit", ""));
        mProgressTxtAvailableLimit = (TextView) findViewById(R.id.ProgressTxtAvailableLimit);
        mProgressTxtTotalLimit = (TextView) findViewById(R.id.ProgressTxtTotalLimit);
        mProgressTxtTotalLimit.setText(PrefUtils.getFromPrefs(mContext, "MoneyArtMonthlyLimit", ""));
        // The "  -  " suffix makes the available figure read as the left side of a range next to
        // the total label.
        mProgressTxtAvailableLimit.setText(PrefUtils.getFromPrefs(mContext, "MoneyArtAvailableLimit", "") + "" + "  -  ");

        // Both preference strings must hold plain integers, because Integer.parseInt runs on them
        // before the chart is drawn.
        updateChart(Integer.parseInt(PrefUtils.getFromPrefs(mContext, "MoneyArtAvailableLimit", "")), Integer.parseInt(PrefUtils.getFromPrefs(mContext, "MoneyArtMonthlyLimit", "")));

    }

    // Shows the available limit as a percentage of the monthly limit.
    private void updateChart(int moneyArtAvailableLimit, int moneyArtMonthlyLimit) {

        ProgressBar pieChart = (ProgressBar) findViewById(R.id.stats_progressbar);
        // Casting to double before dividing keeps the fraction; plain int division would give 0
        // for any available amount below the monthly limit.
        double availableRatio = (double) moneyArtAvailableLimit / moneyArtMonthlyLimit;
        // The cast truncates rather than rounds: 2999 of 25000 gives 0.11996, which becomes 11.996
        // and is stored as 11.
        int percent = (int) (availableRatio * 100.0);
        pieChart.setProgress(percent);

    }

}
