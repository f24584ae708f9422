/*
 * Shows a money transfer split into slots of 5000, fetches fee tiers to price each slot, and then
 * submits the transfer. onCreate calls bindViews, which reads the beneficiary, transfer type,
 * label, amount and mobile number from the intent and starts getComissionReport. When that
 * asynchronous reply has statusCode "1", it drives getSurchargeAmount. That method builds the
 * slots with getSplitAmountArrayList, sums the fees, and fills the RecyclerView and the totals.
 * Tapping proceed disables the button and calls sendTransfer, which posts one request for the
 * whole amount; only a network failure re-enables the button.
 */
package com.belnodex.newpay99.moneytransfer_money_art.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belnodex.newpay99.Adapter.SplitTransferAdapter;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.SplitAmount;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.money_transfer_ez.pojo.ComissionReport.ComissionReport;
import com.belnodex.newpay99.money_transfer_ez.pojo.splitecommission.CommisionRes;
import com.belnodex.newpay99.money_transfer_ez.pojo.splitecommission.CommisionResData;
import com.belnodex.newpay99.moneytransfer_money_art.help.ServiceCall_MoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.login.MoneyArt_RecipientsPOJO;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.moneytransfer.MoneyResponse;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.moneytransfer.MoneyTransferRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class SplitTransferMoneyArt extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView mRVsplitAmount;
    SplitTransferAdapter adapter;
    private TextView mTextViewAmount;
    private TextView mTextViewTotalAmount;
    PrefUtils prefs;
    /**
     * Holds the sum of all slot amounts plus the surcharge's magnitude. It is set in
     * getSurchargeAmount and is used only for the total label.
     */
    double finaltrasferAmount;

    Context mContext;

    /**
     * Because this field is static, the beneficiary is held at class level rather than per
     * instance. sendTransfer reads its recipient ID, account, IFSC, name and bank from it.
     */
    static MoneyArt_RecipientsPOJO beneficiaryData;

    private TextView mBeneficiaryName;
    private TextView mBeneAccNo;
    private TextView mBeneIFSCCode;
    private Button mBtnTransfer;
    String transferType;
    /**
     * Whole-rupee amount as a string from the intent. The split and surcharge code parse it with
     * Integer.parseInt, and the transfer request sends it unparsed.
     */
    String totalTrasferAmount;
    ServiceCall_MoneyArt restService;
    private String transferName;
    private Toolbar toolbar;

    String mobile_no = "";
    private TextView mTotalSurcharge;
    /**
     * Replaced by a new list on each surcharge calculation, and that list is what the adapter
     * receives.
     */
    ArrayList<SplitAmount> splitAmountArrayList = new ArrayList<>();
    /**
     * Filled from the commission response, then passed into getSurchargeAmount.
     */
    ArrayList<CommisionResData> surchargeList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_transfer);
        bindViews();
    }

    private void bindViews() {
        mContext = this;
        toolbar = (Toolbar) findViewById(R.id.tool_bar_about);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle("Prime Money Transfer");
        toolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));
        setSupportActionBar(toolbar);
        mRVsplitAmount = (RecyclerView) findViewById(R.id.RVsplitAmount);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextViewAmount = (TextView) findViewById(R.id.textViewAmount);
        mTotalSurcharge = (TextView) findViewById(R.id.totalSurcharge);
        mTextViewTotalAmount = (TextView) findViewById(R.id.textViewTotalAmount);
        mBeneficiaryName = (TextView) findViewById(R.id.beneficiaryName);
        mBeneAccNo = (TextView) findViewById(R.id.beneAccNo);
        mBeneIFSCCode = (TextView) findViewById(R.id.beneIFSCCode);
        mBtnTransfer = (Button) findViewById(R.id.proceedTotransfer);
        mBtnTransfer.setOnClickListener(this);
        // The "beneficiaryData" extra must be present, because its getters run a few lines below.
        beneficiaryData = (MoneyArt_RecipientsPOJO) getIntent().getSerializableExtra("beneficiaryData");
        transferType = getIntent().getStringExtra("transferType");
        transferName = getIntent().getStringExtra("transferName");
        totalTrasferAmount = getIntent().getStringExtra("trasnferAmount");
        mobile_no = getIntent().getStringExtra("mobile_no");
        mBeneficiaryName.setText(beneficiaryData.getName());
        mBeneAccNo.setText(beneficiaryData.getAccountNo());
        mBeneIFSCCode.setText(beneficiaryData.getIFSC() + "(" + transferName + ")");


        // Fee data arrives asynchronously, so the slot list and the amount labels stay unfilled
        // until the commission call succeeds.
        getComissionReport();
        mRVsplitAmount.setNestedScrollingEnabled(false);

    }

    private void getComissionReport() {
        // The progress dialog is dismissed first in both callbacks, so it closes on every outcome.
        final ProgressDialog pDialog = CustomProgressDialog.create(this);
        pDialog.show();
        ComissionReport comissionReport = new ComissionReport();
        // Uses the stored user id and password as credentials for the commission endpoint.
        comissionReport.setUserName(PrefUtils.getFromPrefs(mContext, "userid", ""));
        comissionReport.setPassword(PrefUtils.getFromPrefs(mContext, "password", ""));
        restService = ApiServiceGenerator.createService(ServiceCall_MoneyArt.class);
        Call<CommisionRes> result = restService.getCommission(comissionReport);
        result.enqueue(new retrofit2.Callback<CommisionRes>() {
            @Override
            public void onResponse(Call<CommisionRes> call, Response<CommisionRes> response) {
                pDialog.dismiss();
                // A null body shows "Server error". statusCode "1", compared as a string, passes
                // the data list on. Any other code shows the server's own message.
                if (response.body() == null) {
                    Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
                } else if (response.body().getStatusCode().equals("1")) {
                    // The cast needs getData to return an ArrayList at runtime.
                    surchargeList = (ArrayList<CommisionResData>) response.body().getData();
                    getSurchargeAmount(surchargeList);
                } else {
                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<CommisionRes> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(mContext, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                Log.d("Failure Message:", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Each recognised operator name sets one tier's flat fee and percentage. A tier whose name
     * never appears stays at 0.0, and a later entry with the same name overwrites an earlier one.
     * The fee for one slot is percent / 100 × amount + flat value.
     */
    private void getSurchargeAmount(ArrayList<CommisionResData> surchargeList) {

        double percent1 = 0.0, percent2 = 0.0, percent3 = 0.0, percent4 = 0.0, percent5 = 0.0, percent6 = 0.0, surchargeValue1 = 0.0, surchargeValue2 = 0.0, surchargeValue3 = 0.0, surchargeValue4 = 0.0, surchargeValue5 = 0.0, surchargeValue6 = 0.0;

        for (int i = 0; i < surchargeList.size(); i++) {
            switch (surchargeList.get(i).getOperatorName()) {
                case "Prime Money 1-1000":
                    surchargeValue1 = surchargeList.get(i).getServiceChargeVal();
                    percent1 = surchargeList.get(i).getServiceChargePer();
                    break;
                case "Prime Money 1001-2000":
                    surchargeValue2 = surchargeList.get(i).getServiceChargeVal();
                    percent2 = surchargeList.get(i).getServiceChargePer();
                    break;
                case "Prime Money 2001-3000":
                    surchargeValue3 = surchargeList.get(i).getServiceChargeVal();
                    percent3 = surchargeList.get(i).getServiceChargePer();
                    break;
                case "Prime Money 3001-4000":
                    surchargeValue4 = surchargeList.get(i).getServiceChargeVal();
                    percent4 = surchargeList.get(i).getServiceChargePer();
                    break;
                case "Prime Money 4001-5000":
                    surchargeValue5 = surchargeList.get(i).getServiceChargeVal();
                    percent5 = surchargeList.get(i).getServiceChargePer();
                    break;
                case "Prime Money 5001-25000":
                    surchargeValue6 = surchargeList.get(i).getServiceChargeVal();
                    percent6 = surchargeList.get(i).getServiceChargePer();
                    break;
            }
        }


        // The try covers the Integer.parseInt calls on totalTrasferAmount. If that string is not
        // an integer, the exception is swallowed after the old list is cleared, and the adapter
        // and labels get no new values.
        try {
            double surcharge = 0, amount, amountfinal = 0;
            // clear only empties the old list object; the next line replaces the field with a new
            // list.
            splitAmountArrayList.clear();
            // Example: a total of 12000 gives slots 5000, 5000 and 2000. If tier 6 were 1% plus 10
            // and tier 2 were 0.5% plus 5, the fees would be 60 + 60 + 15 = 135, so the total
            // label would show 12135.
            splitAmountArrayList = getSplitAmountArrayList();
            for (int i = 0; i < splitAmountArrayList.size(); i++) {
                amount = splitAmountArrayList.get(i).getAmount();
                amountfinal = amountfinal + splitAmountArrayList.get(i).getAmount();
                // When the total is at least 5000, each full slot of exactly 5000 falls in the
                // first branch. The remainder, always below 5000, takes one of tiers 1 to 5. Slots
                // never exceed 5000, so the < 25000 bound is not reached by split slots.
                if (Integer.parseInt(totalTrasferAmount) >= 5000) {
                    if (amount >= 5000 && amount < 25000) {
                        surcharge = surcharge + ((percent6 / 100) * amount + surchargeValue6);
                    } else if (amount >= 1 && amount <= 1000) {
                        surcharge = surcharge + ((percent1 / 100) * amount + surchargeValue1);
                    } else if (amount >= 1001 && amount <= 2000) {
                        surcharge = surcharge + ((percent2 / 100) * amount + surchargeValue2);
                    } else if (amount >= 2001 && amount <= 3000) {
                        surcharge = surcharge + ((percent3 / 100) * amount + surchargeValue3);
                    } else if (amount >= 3001 && amount <= 4000) {
                        surcharge = surcharge + ((percent4 / 100) * amount + surchargeValue4);
                    } else if (amount >= 4001 && amount < 5000) {
                        surcharge = surcharge + ((percent5 / 100) * amount + surchargeValue5);
                    }

                } else {
                    // Below 5000 there is exactly one slot equal to the total, so only tiers 1 to
                    // 5 can apply.
                    if (amount >= 1 && amount <= 1000) {
                        surcharge = surcharge + ((percent1 / 100) * amount + surchargeValue1);
                    } else if (amount >= 1001 && amount <= 2000) {
                        surcharge = surcharge + ((percent2 / 100) * amount + surchargeValue2);
                    } else if (amount >= 2001 && amount <= 3000) {
                        surcharge = surcharge + ((percent3 / 100) * amount + surchargeValue3);
                    } else if (amount >= 3001 && amount <= 4000) {
                        surcharge = surcharge + ((percent4 / 100) * amount + surchargeValue4);
                    } else if (amount >= 4001 && amount < 5000) {
                        surcharge = surcharge + ((percent5 / 100) * amount + surchargeValue5);
                    }

                }
            }


            // The adapter receives every tier's flat fee and percentage so it can price each row
            // itself.
            adapter = new SplitTransferAdapter(mContext, splitAmountArrayList, totalTrasferAmount, surchargeValue1, surchargeValue2, surchargeValue3, surchargeValue4, surchargeValue5, surchargeValue6, percent1, percent2, percent3, percent4, percent5, percent6);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mRVsplitAmount.setLayoutManager(linearLayoutManager);
            mRVsplitAmount.setAdapter(adapter);
            // Both branches give amountfinal plus the surcharge's magnitude. For example, a
            // surcharge of -20 on 5000 gives 5000 - (-20) = 5020. A zero surcharge takes the else
            // branch and leaves the amount unchanged.
            if (isNumberPositive(surcharge)) {
                finaltrasferAmount = amountfinal + surcharge;
            } else {
                finaltrasferAmount = amountfinal - surcharge;
            }

            // "##.##" prints at most two decimals with no grouping separator, so 12135.0 shows as
            // "12135" and 5025.5 as "5025.5".
            mTextViewAmount.setText(getString(R.string.Rs)+" " + new DecimalFormat("##.##").format(amountfinal));
            mTextViewTotalAmount.setText(getString(R.string.Rs)+" " + new DecimalFormat("##.##").format(finaltrasferAmount));
            if (isNumberPositive(surcharge)) {
                mTotalSurcharge.setText(getString(R.string.Rs) + " " + new DecimalFormat("##.##").format(surcharge));
            } else {
                // Negating shows the magnitude, matching the amount added to the total above.
                mTotalSurcharge.setText(getString(R.string.Rs) + " " + new DecimalFormat("##.##").format(-surcharge));
            }
        } catch (NumberFormatException e) {
        }
    }


    /**
     * The test is strictly greater than zero, so 0 counts as not positive.
     */
    private boolean isNumberPositive(double number) {
        return number > 0;
    }

    // Splits the total amount into slots of 5000 plus one slot for the remainder.
    private ArrayList<SplitAmount> getSplitAmountArrayList() {
        // Uses integer division and modulo. For 12000, q is 2 and r is 2000, so SrNo 0 and 1 hold
        // 5000 and SrNo 2 holds 2000. 10000 gives two slots and no remainder, and 0 gives an empty
        // list. Each slot starts with an empty status, transaction ID "0" and progress hidden.
        ArrayList<SplitAmount> splitAmountArrayList = new ArrayList<>();
        int t = Integer.parseInt(totalTrasferAmount);
        int divisionSlot = 5000;
        int q = t / divisionSlot;
        int r = t % divisionSlot;
        for (int i = 0; i < q; i++) {
            SplitAmount splitAmount = new SplitAmount();
            splitAmount.setSrNo(i);
            splitAmount.setAmount(5000);
            splitAmount.setStatus("");
            splitAmount.setTransactionID("0");
            splitAmount.setProgressShown(false);
            splitAmountArrayList.add(splitAmount);
        }
        if (r != 0) {
            SplitAmount splitAmount = new SplitAmount();
            splitAmount.setSrNo(q);
            splitAmount.setAmount(r);
            splitAmount.setTransactionID("0");
            splitAmount.setStatus("");
            splitAmountArrayList.add(splitAmount);
            // Setting the flag after add still affects the listed slot, because the list holds the
            // same object.
            splitAmount.setProgressShown(false);

        }

        return splitAmountArrayList;


    }

    @Override
    public void onClick(View view) {
        // Only the proceed button is registered with this listener, in bindViews.
        switch (view.getId()) {

            case R.id.proceedTotransfer:
                // The button is disabled before the request is sent, so repeated taps cannot start
                // a second transfer while the call is pending; only onFailure turns it back on.
                mBtnTransfer.setClickable(false);
                mBtnTransfer.setFocusableInTouchMode(false);
                mBtnTransfer.setEnabled(false);
                mBtnTransfer.setBackgroundColor(ContextCompat.getColor(mContext,
                        R.color.grey));


                sendTransfer();


                break;
        }


    }


    private void sendTransfer() {

        // The request carries the full totalTrasferAmount as one amount, not the individual slots.
        // Credentials and remitter fields come from preferences, and the TPIN comes from the
        // "TPIN" intent extra.
        MoneyTransferRequest request = new MoneyTransferRequest();
        request.setUserName(PrefUtils.getFromPrefs(mContext, "userid", ""));
        request.setPassword(PrefUtils.getFromPrefs(mContext, "password", ""));
        request.setTpin(getIntent().getStringExtra("TPIN"));

        request.setMobileNumber(PrefUtils.getFromPrefs(mContext, "MoneyArtMobileNumber", ""));
        request.setRemitterID(PrefUtils.getFromPrefs(mContext, "MoneyArtRemitterID", ""));
        request.setRecipientID(beneficiaryData.getRPTID());
        request.setAccountNumber(beneficiaryData.getAccountNo());
        request.setIfscCode(beneficiaryData.getIFSC());
        request.setRecipientName(beneficiaryData.getName());
        request.setBankName(beneficiaryData.getBankName());
        request.setRemitterName(PrefUtils.getFromPrefs(mContext, "MoneyArtRemitterName", ""));
        request.setAmount(totalTrasferAmount);
        request.setTransactionType(transferType);
        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();


        // The service is created again for this call from the same interface used for the
        // commission request.
        restService = ApiServiceGenerator.createService(ServiceCall_MoneyArt.class);
        Call<MoneyResponse> transferCall = restService.transferMoneyArt(request);

        transferCall.enqueue(new retrofit2.Callback<MoneyResponse>() {
            @Override
            public void onResponse(Call<MoneyResponse> call, Response<MoneyResponse> response) {
                MoneyResponse transferResponse = response.body();
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                if (transferResponse != null) {

                    // Status 1 sends a "BalanceRefrsh" broadcast through LocalBroadcastManager
                    // before the dialog appears. Only receivers registered in this process for
                    // that action see it.
                    if (transferResponse.getStatus() == 1) {
                        Intent intent=new Intent("BalanceRefrsh");
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        android.support.v7.app.AlertDialog.Builder builder1 = new android.support.v7.app.AlertDialog.Builder(mContext);
                        builder1.setMessage(transferResponse.getMessage());
                        builder1.setCancelable(true);
                        builder1.setTitle("Response");

                        // Okay dismisses the dialog and closes the activity. Because the dialog is
                        // cancelable, back or an outside touch dismisses it without closing the
                        // screen.
                        builder1.setPositiveButton(
                                "Okay",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        dialog.cancel();

                                        finish();
                                    }
                                });


                        android.support.v7.app.AlertDialog alert11 = builder1.create();
                        alert11.show();

                    } else {
                        // Any other status shows the server's message in the same kind of dialog,
                        // which also closes the screen on Okay.
                        android.support.v7.app.AlertDialog.Builder builder1 = new android.support.v7.app.AlertDialog.Builder(mContext);
                        builder1.setMessage(transferResponse.getMessage());
                        builder1.setCancelable(true);
                        builder1.setTitle("Response");

                        builder1.setPositiveButton(
                                "Okay",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        finish();
                                    }
                                });


                        android.support.v7.app.AlertDialog alert11 = builder1.create();
                        alert11.show();


                    }


                } else {
                    // Retrofit gives a null body for non-success HTTP codes, so this branch shows
                    // the HTTP reason phrase from response.message().
                    android.support.v7.app.AlertDialog.Builder builder1 = new android.support.v7.app.AlertDialog.Builder(mContext);
                    builder1.setMessage(response.message());
                    builder1.setCancelable(true);
                    builder1.setTitle("Response");

                    builder1.setPositiveButton(
                            "Okay",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    finish();
                                }
                            });


                    android.support.v7.app.AlertDialog alert11 = builder1.create();
                    alert11.show();


                }

                // This re-applies the disabled state set in onClick. With a null body, the button
                // also stays disabled from that click.
                if (transferResponse != null) {

                    mBtnTransfer.setClickable(false);
                    mBtnTransfer.setFocusableInTouchMode(false);
                    mBtnTransfer.setEnabled(false);
                    mBtnTransfer.setBackgroundColor(ContextCompat.getColor(mContext,
                            R.color.grey));

                }


            }

            @Override
            public void onFailure(Call<MoneyResponse> call, Throwable t) {
                // onFailure covers network and conversion errors. Restoring clickable, enabled and
                // the primary colour lets the user try the transfer again.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
                mBtnTransfer.setClickable(true);
                mBtnTransfer.setEnabled(true);
                mBtnTransfer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            }
        });


    }


}
