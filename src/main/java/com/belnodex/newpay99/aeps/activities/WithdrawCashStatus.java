/*
 * Displays the result of a cash withdrawal: a status line and four transaction details read from
 * the launching Intent, plus a close icon that ends the screen. The caller must supply a String
 * under "Status" and a serialized BalanceData under "Data"; nothing is fetched or stored here.
 */
package com.belnodex.newpay99.aeps.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.aeps.pojo.balanceinformation.BalanceData;

public class WithdrawCashStatus extends AppCompatActivity {

    ImageView imgClose;
    TextView message;
    TextView TransferAmount;
    TextView CurrentBalanace;
    TextView TransactionDate;
    TextView TransactionId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_withdraw_result);
        // Lookups run after setContentView because the ids resolve only within the inflated
        // layout; before it they return null.
        imgClose = findViewById(R.id.imgclose);
        message = findViewById(R.id.message);

        TransferAmount = findViewById(R.id.AmountTransfer);
        CurrentBalanace = findViewById(R.id.CurrentBalance);
        TransactionDate = findViewById(R.id.TransactionDate);
        TransactionId = findViewById(R.id.TransactionId);


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        message.setText(getIntent().getStringExtra("Status"));

        // A missing "Data" extra yields null here, and the first getter call below then throws
        // NullPointerException.
        BalanceData balanceData = (BalanceData) getIntent().getSerializableExtra("Data");
        CurrentBalanace.setText("Current Balance:" + balanceData.getBalanceAmountActual());
        TransactionDate.setText("Date:" + balanceData.getTxnDate());
        TransactionId.setText("Txn Id:" + balanceData.getRetailerTxnId());
        TransferAmount.setText("Amount transfered:" + balanceData.getTxnAmount());

    }
}
