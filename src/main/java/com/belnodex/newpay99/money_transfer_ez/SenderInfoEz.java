/*
 * Shows a sender's limits. It greets using the "BeneName" extra, shows the available-limit text
 * saved under "UserRemaingLimit", and shows a fixed total of 25000. The progress bar is filled
 * from the integer part of the "AvailableLimit" extra measured against 25000, so the bar and the
 * text can come from different sources.
 */
package com.belnodex.newpay99.money_transfer_ez;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.helper.PrefUtils;

public class SenderInfoEz extends AppCompatActivity {

    private Context mContext;
    private TextView kyclimit, avilable_limit, title;
    PrefUtils prefUtils;
    private Toolbar toolbar;
    private TextView mProgressTxtTotalLimit, mProgressTxtAvailableLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_info);

        mContext = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));
        toolbar.setTitle("Sender Information");
        toolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));
        toolbar.setNavigationIcon(R.drawable.back);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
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
        // Java string concatenation turns a missing extra into the word null in the greeting.
        title.setText("hi" + getIntent().getStringExtra("BeneName") + ",your full limits are given below");
        // If the preference was never saved, this shows an empty string.
        avilable_limit.setText(PrefUtils.getFromPrefs(mContext, "UserRemaingLimit", ""));
        kyclimit.setText("25000");
        mProgressTxtAvailableLimit = (TextView) findViewById(R.id.ProgressTxtAvailableLimit);
        mProgressTxtTotalLimit = (TextView) findViewById(R.id.ProgressTxtTotalLimit);
        mProgressTxtTotalLimit.setText("25000");

        //setting available limit in progress bar.
        mProgressTxtAvailableLimit.setText(PrefUtils.getFromPrefs(mContext, "UserRemaingLimit", ""));
        //setting progress bar of available limit against a total limit of 25000
        try {
            // The regex splits on a literal dot and keeps the whole-number part. For example,
            // "12345.50" becomes 12345, so the bar shows 12345 of 25000. Any exception, such as a
            // missing extra or non-numeric text, falls through to the catch.
            updateChart(Integer.parseInt(getIntent().getStringExtra("AvailableLimit").split("[.]")[0]), 25000);
        } catch (Exception e) {
            // The fallback passes equal values, so the bar is drawn full (100).
            updateChart(25000, 25000);
        }

    }

    private void updateChart(int availableLimit, int totalLimit) {
        ProgressBar pieChart = (ProgressBar) findViewById(R.id.stats_progressbar);
        // The ratio is computed in double and then truncated toward zero. For example, 12345 /
        // 25000 = 0.4938, which gives 49.
        double availableRatio = (double) availableLimit / (double) totalLimit;
        int percentage = (int) (availableRatio * 100);
        pieChart.setProgress(percentage);
    }
}
