/*
 * Shows a money transfer to one beneficiary split into parts of at most 5000, works out a
 * surcharge for it from server-supplied rates, and sends the whole amount as one bulk request.
 * onCreate calls bindViews, which reads the intent extras and asks the server for the commission
 * table. When that arrives, getSurchargeAmount reads the rate bands, builds the parts with
 * getSplitAmountArrayList, adds up a surcharge per part and fills the list and totals. Pressing
 * the proceed button disables it and calls sendTransfer, whose reply is shown in a dialog that
 * closes the screen. Both network calls run asynchronously behind a progress dialog that is
 * dismissed in their callbacks.
 */
package com.belnodex.newpay99.money_transfer_ez;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnodex.newpay99.Adapter.SplitTransferAdapter;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.SplitAmount;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.money_transfer_ez.pojo.ComissionReport.ComissionReport;
import com.belnodex.newpay99.money_transfer_ez.pojo.money_transfer.MoneyTransferEkoEasy_Pay;
import com.belnodex.newpay99.money_transfer_ez.pojo.recipient_listezmoney.Beneficiary;
import com.belnodex.newpay99.money_transfer_ez.pojo.splitecommission.CommisionRes;
import com.belnodex.newpay99.money_transfer_ez.pojo.splitecommission.CommisionResData;

import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener, so the proceed button is handled in onClick below.
 */
public class SplitTransfer extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance of this activity and outlives it; bindViews
     * overwrites it from the intent each time.
     */
    static Beneficiary beneficiaryData;
    private Toolbar toolbar;
    private TextView mTextViewAmount;
    private TextView mTextViewTotalAmount;
    private LinearLayout mInfoLayout;
    private TextView mBeneficiaryName;
    private TextView mBeneAccNo;
    private TextView mBeneIFSCCode;
    private Button mBtnTransfer;
    private RecyclerView mRVsplitAmount;
    SplitTransferAdapter adapter;
    /**
     * Rows shown in the list; getSurchargeAmount replaces this reference with a fresh list, and
     * the adapter is built on that new list.
     */
    ArrayList<SplitAmount> splitAmountArrayList = new ArrayList<>();
     PrefUtils prefs;
    Context mContext;
    String transferType,tpin;
    private String transferName;
    /**
     * Total as a string from the "trasnferAmount" extra; it is parsed with Integer.parseInt, so
     * only whole numbers get past the split and surcharge steps.
     */
    String totalTrasferAmount;
    String mobile_no="";
    /**
     * Set in getSurchargeAmount: the parts' sum plus the size of the surcharge.
     */
    double finaltrasferAmount;
    ServiceCallApi restService;
    /**
     * Replaced by the server's list when the commission call succeeds.
     */
    ArrayList<CommisionResData> surchargeList = new ArrayList<>();

    private TextView mTotalSurcharge;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_transfer);
        bindViews();
    }

    /**
     * Views are bound and the extras read before getComissionReport is called, because its
     * callback uses totalTrasferAmount and the text views.
     */
    private void bindViews() {
        mContext=this;
        toolbar = (Toolbar) findViewById(R.id.tool_bar_about);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle("Capital Money Transfer");
        toolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));
        setSupportActionBar(toolbar);
        mRVsplitAmount=(RecyclerView) findViewById(R.id.RVsplitAmount);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });
        mTextViewAmount=(TextView) findViewById(R.id.textViewAmount);
        mTotalSurcharge=(TextView) findViewById(R.id.totalSurcharge);
        mTextViewTotalAmount=(TextView) findViewById(R.id.textViewTotalAmount);
        mInfoLayout=(LinearLayout) findViewById(R.id.infoLayout);
        mBeneficiaryName=(TextView) findViewById(R.id.beneficiaryName);
        mBeneAccNo=(TextView) findViewById(R.id.beneAccNo);
        mBeneIFSCCode=(TextView) findViewById(R.id.beneIFSCCode);
        mBtnTransfer=(Button) findViewById(R.id.proceedTotransfer);
        mBtnTransfer.setOnClickListener(this);
        // Extras read here: "beneficiaryData", "transferType", "transferName", "trasnferAmount"
        // and "mobile_no"; sendTransfer later reads "TPIN" straight from the intent.
        beneficiaryData=(Beneficiary) getIntent().getSerializableExtra("beneficiaryData");
        transferType=getIntent().getStringExtra("transferType");
        transferName=getIntent().getStringExtra("transferName");
        totalTrasferAmount=getIntent().getStringExtra("trasnferAmount");
        mobile_no=getIntent().getStringExtra("mobile_no");
        mBeneficiaryName.setText(beneficiaryData.getBeneficiaryName());
        mBeneAccNo.setText(beneficiaryData.getAccountNumber());
        mBeneIFSCCode.setText(beneficiaryData.getIFSC()+"("+transferName+")");
        getComissionReport();
        mRVsplitAmount.setNestedScrollingEnabled(false);
    }

    /**
     * Fetches the rate table with the stored user id and password, then hands the rows to
     * getSurchargeAmount on success; any other outcome only shows a toast, leaving the list and
     * totals empty.
     */
    private void getComissionReport() {
        final ProgressDialog pDialog = CustomProgressDialog.create(this);
        pDialog.show();
        ComissionReport commissionReq = new ComissionReport();
        commissionReq.setUserName(prefs.getFromPrefs(mContext, "userid", ""));
        commissionReq.setPassword(prefs.getFromPrefs(mContext, "password", ""));
        restService = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<CommisionRes> result = restService.getCommission(commissionReq);
        result.enqueue(new Callback<CommisionRes>() {
            @Override
            public void onResponse(Call<CommisionRes> call, Response<CommisionRes> response) {
                pDialog.dismiss();
                // A missing body, as Retrofit gives for an unsuccessful HTTP status, is reported
                // as a server error.
                if (response.body() == null) {
                    Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
                } else if (response.body().getStatusCode().equals("1")) {
                    surchargeList = (ArrayList<CommisionResData>) response.body().getData();
                   getSurchargeAmount( surchargeList);
                } else {
                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommisionRes> call, Throwable t) {
                pDialog.dismiss();
                // String.valueOf turns a null message into the text "null" rather than failing in
                // Toast.
                Toast.makeText(mContext, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                Log.d("Failure Message:", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Pulls a flat charge and a percent for each amount band out of the server rows, then charges
     * each split part as percent/100 * part + flat charge for the band the part falls in, and sums
     * that over all parts.
     */
    private void getSurchargeAmount(ArrayList<CommisionResData> surchargeLists) {
        double percent6 = 0, percent1 = 0, percent2 = 0, percent3 = 0, percent4 = 0, percent5 = 0;
        double surcharge6 = 0, surcharge1 = 0, surcharge2 = 0, surcharge3 = 0, surcharge4 = 0, surcharge5 = 0;
        // Rows are matched by exact operator name; a repeated name overwrites the earlier one, and
        // a band with no row keeps 0 for both values, so parts in it add nothing.
        for (int i = 0; i < surchargeLists.size(); i++) {
            switch (surchargeLists.get(i).getOperatorName()) {
                case "Capital Money 5001-25000": {
                    surcharge6 = surchargeLists.get(i).getServiceChargeVal();
                     percent6 = surchargeLists.get(i).getServiceChargePer();

                    break;
                }
                case "Capital Money 1-1000": {
                    surcharge1 = surchargeLists.get(i).getServiceChargeVal();
                     percent1 = surchargeLists.get(i).getServiceChargePer();
                    break;
                }
                case "Capital Money 1001-2000": {
                    surcharge2 = surchargeLists.get(i).getServiceChargeVal();
                    percent2 = surchargeLists.get(i).getServiceChargePer();
                    break;
                }
                case "Capital Money 2001-3000": {
                    surcharge3 = surchargeLists.get(i).getServiceChargeVal();
                     percent3 = surchargeLists.get(i).getServiceChargePer();
                    break;
                }
                case "Capital Money 3001-4000": {
                    surcharge4 = surchargeLists.get(i).getServiceChargeVal();
                     percent4 = surchargeLists.get(i).getServiceChargePer();
                    break;
                }
                case "Capital Money 4001-5000": {
                    surcharge5 = surchargeLists.get(i).getServiceChargeVal();
                     percent5 = surchargeLists.get(i).getServiceChargePer();
                    break;
                }
                default:
                    break;
            }
        }
        // Only NumberFormatException from parsing the total is caught; if it is thrown, the list,
        // adapter and all three totals stay unset.
        try {
            double surcharge = 0;
            double amount = 0;
            double amountfinal = 0;
            // The old list is cleared before the reference is swapped for the newly built one.
            splitAmountArrayList.clear();
            splitAmountArrayList = getSplitAmountArrayList();
            for (int i = 0; i < splitAmountArrayList.size(); i++) {
                amount = splitAmountArrayList.get(i).getAmount();
                amountfinal =  amountfinal + splitAmountArrayList.get(i).getAmount();
                // Example: a total of 12000 gives parts 5000, 5000, 2000; each 5000 part lands in
                // the 4001-5000 band and the 2000 part in 1001-2000, so surcharge = 2 *
                // (percent5/100 * 5000 + surcharge5) + (percent2/100 * 2000 + surcharge2).
                if (Integer.parseInt(totalTrasferAmount) >= 5000) {
                    if (amount >= 5001 && amount <= 25000) {
                        surcharge = surcharge + ((percent6 / 100) * amount + surcharge6);
                    } else if (amount >= 1 && amount <= 1000) {
                        surcharge = surcharge + ((percent1 / 100) * amount + surcharge1);
                    } else if (amount >= 1001 && amount <= 2000) {
                        surcharge = surcharge + ((percent2 / 100) * amount + surcharge2);
                    } else if (amount >= 2001 && amount <= 3000) {
                        surcharge = surcharge + ((percent3 / 100) * amount + surcharge3);
                    } else if (amount >= 3001 && amount <= 4000) {
                        surcharge = surcharge + ((percent4 / 100) * amount + surcharge4);
                    } else if (amount >= 4001 && amount <= 5000) {
                        surcharge = surcharge + ((percent5 / 100) * amount + surcharge5);
                    }
                } else if (amount >= 1 && amount <= 1000) {
                    surcharge = surcharge + ((percent1 / 100) * amount + surcharge1);
                } else if (amount >= 1001 && amount <= 2000) {
                    surcharge = surcharge + ((percent2 / 100) * amount + surcharge2);
                } else if (amount >= 2001 && amount <= 3000) {
                    surcharge = surcharge + ((percent3 / 100) * amount + surcharge3);
                } else if (amount >= 3001 && amount <= 4000) {
                    surcharge = surcharge + ((percent4 / 100) * amount + surcharge4);
                } else if (amount >= 4001 && amount < 5000) {
                    surcharge = surcharge + ((percent5 / 100) * amount + surcharge5);
                }

            }
            // The adapter gets the same total and all twelve band values along with the parts.
            adapter = new SplitTransferAdapter(mContext, splitAmountArrayList,totalTrasferAmount, surcharge1, surcharge2, surcharge3, surcharge4, surcharge5, surcharge6, percent1, percent2, percent3, percent4, percent5, percent6);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mRVsplitAmount.setLayoutManager(linearLayoutManager);
            mRVsplitAmount.setAdapter(adapter);

            // A surcharge of zero or below is subtracted, which adds its size when negative; so
            // with parts summing to 12000 a surcharge of -30 gives 12030 and one of 30 also gives
            // 12030.
            if (!(isNumberPositive(surcharge))) {
                finaltrasferAmount = amountfinal - surcharge;
            } else {
                finaltrasferAmount = amountfinal + surcharge;
            }
            // DecimalFormat("##.##") prints at most two decimals and no grouping, e.g. 12030.5
            // shows as "12030.5".
            mTextViewAmount.setText(getString(R.string.Rs) + " " + new DecimalFormat("##.##").format(amountfinal));
            mTextViewTotalAmount.setText(getString(R.string.Rs) + " " + new DecimalFormat("##.##").format(finaltrasferAmount));
            // The surcharge is always shown as its size; a negative value is negated for display.
            if (isNumberPositive(surcharge)) {
                mTotalSurcharge.setText(getString(R.string.Rs) + " " + new DecimalFormat("##.##").format(surcharge));
            } else {
                mTotalSurcharge.setText(getString(R.string.Rs) + " " + new DecimalFormat("##.##").format(-surcharge));
            }
        } catch (NumberFormatException ex) {
        }
    }

    /**
     * Strictly greater than zero, so 0 counts as not positive.
     */
    private boolean isNumberPositive(double number) {
        return number > 0;
    }
    /**
     * Splits the total into as many 5000 parts as fit plus one part for any remainder: 12000 gives
     * 5000, 5000, 2000; 10000 gives two parts; 4000 gives one part; 0 gives an empty list.
     */
    private ArrayList<SplitAmount> getSplitAmountArrayList() {
        ArrayList<SplitAmount> splitAmountArrayList=new ArrayList<>();
       int dividend = Integer.parseInt(totalTrasferAmount);
        int divisor = 5000;
        int quotient = dividend / divisor;
        int remainder = dividend % divisor;
        // Full parts are numbered from 0, with transaction id "0", empty status and no progress
        // shown as their starting state.
        for (int i=0;i<quotient;i++){
            SplitAmount splitAmount=new SplitAmount();
            splitAmount.setSrNo(i);
            splitAmount.setAmount(5000);
            splitAmount.setStatus("");
            splitAmount.setTransactionID("0");
            splitAmount.setProgressShown(false);
            splitAmountArrayList.add(splitAmount);
        }
        // The remainder part takes the next number, quotient, so numbering continues after the
        // full parts.
        if(remainder!=0){
            SplitAmount splitAmount=new SplitAmount();
            splitAmount.setSrNo(quotient);
            splitAmount.setAmount(remainder);
            splitAmount.setTransactionID("0");
            splitAmount.setStatus("");
            splitAmountArrayList.add(splitAmount);
            splitAmount.setProgressShown(false);
        }
        return splitAmountArrayList;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.proceedTotransfer:{
                mBtnTransfer.setClickable(false);
                mBtnTransfer.setFocusableInTouchMode(false);
                mBtnTransfer.setEnabled(false);
                mBtnTransfer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey));
                sendTransfer();
                break;
            }
        }
    }

    /**
     * Sends the whole total in one bulk call with the stored credentials, the stored
     * "ez_mobile_no", the beneficiary's details, the transfer type and the TPIN extra; the split
     * parts are not sent.
     */
    private void sendTransfer() {
        restService = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<MoneyTransferEkoEasy_Pay> transferCall = restService.transferMoney_Easy_Pay_bulk(prefs.getFromPrefs(mContext, "userid", ""),
                prefs.getFromPrefs(mContext, "password", ""),
                prefs.getFromPrefs(mContext, "ez_mobile_no", ""),
                beneficiaryData.getBeneficiaryCode(),
                totalTrasferAmount, transferType,
                beneficiaryData.getBeneficiaryName(), beneficiaryData.getAccountNumber(),
                beneficiaryData.getIFSC(), getIntent().getStringExtra("TPIN"));
        // The dialog is shown after the call is built and before it is queued, and both callbacks
        // dismiss it only if it is still showing.
        ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();
        transferCall.enqueue(new Callback<MoneyTransferEkoEasy_Pay>() {
            @Override
            public void onResponse(Call<MoneyTransferEkoEasy_Pay> call, Response<MoneyTransferEkoEasy_Pay> response) {
                MoneyTransferEkoEasy_Pay transferResponse = response.body();
                if (transferResponse != null) {
                    // A non-null reply keeps the button disabled, since the screen is meant to
                    // close from the dialog.
                    mBtnTransfer.setClickable(false);
                    mBtnTransfer.setFocusableInTouchMode(false);
                    mBtnTransfer.setEnabled(false);
                    mBtnTransfer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey));
                    // Status "1" or "2" also sends a local "BalanceRefrsh" broadcast to any
                    // receiver registered for that action; every status shows the server's remarks
                    // under its status title.
                    if (transferResponse.getResponseStatus().equals("1") || transferResponse.getResponseStatus().equals("2")) {
                        Intent intent = new Intent("BalanceRefrsh");
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
                        builder1.setMessage(transferResponse.getRemarks());
                        // Cancelable, so back dismisses the dialog without finishing; only "Okay"
                        // closes the activity.
                        builder1.setCancelable(true);
                        builder1.setTitle(transferResponse.getStatus());
                        builder1.setPositiveButton(
                                "Okay",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        finish();
                                    }
                                });
                        AlertDialog alert11 = builder1.create();
                        alert11.show();

                    } else {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
                        builder1.setMessage(transferResponse.getRemarks());
                        builder1.setCancelable(true);
                        builder1.setTitle(transferResponse.getStatus());
                        builder1.setPositiveButton(
                                "Okay",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        finish();
                                    }
                                });
                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                    }
                } else {
                    // With no body, the HTTP status message is shown and the button stays disabled
                    // from onClick.
                    Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                }
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<MoneyTransferEkoEasy_Pay> call, Throwable t) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                // On a network failure the button is enabled again and returned to the primary
                // colour so the transfer can be retried.
                Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
                mBtnTransfer.setClickable(true);
                mBtnTransfer.setFocusableInTouchMode(false);
                mBtnTransfer.setEnabled(true);
                mBtnTransfer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            }
        });
    }
}
