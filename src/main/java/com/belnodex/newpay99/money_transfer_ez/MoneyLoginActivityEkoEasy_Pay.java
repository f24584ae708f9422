/*
 * Takes a sender mobile number, looks it up on one of two money-transfer services, and routes to a
 * beneficiary list or a registration screen. The "From" intent extra picks which input layout is
 * visible. Reaching ten characters in either field starts the lookup on its own. One field calls
 * the MoneyArt login. The other runs a customer check followed, for known senders, by a balance
 * check. Each call shows a progress dialog and dismisses it on response or failure; a routed
 * response stores values in preferences, passes them as extras and finishes this activity, so back
 * navigation skips it.
 */
package com.belnodex.newpay99.money_transfer_ez;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.money_transfer_ez.pojo.check_balance.MoneyEzCheckCustomerBal;
import com.belnodex.newpay99.money_transfer_ez.pojo.check_customer.MoneyEzCheckCustomervalid;
import com.belnodex.newpay99.money_transfer_ez.pojo.login.Limit;
import com.belnodex.newpay99.moneytransfer_money_art.activity.MoneyRegisterMoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.activity.ViewBeneficaryListActivityMoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.help.ServiceCall_MoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.login.LoginRequest;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.login.LoginResponse_MoneyArt;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The click handler acts only on the verify button id; any other view id falls through the switch
 * and does nothing.
 */
@SuppressLint("NewApi")
public class MoneyLoginActivityEkoEasy_Pay extends AppCompatActivity implements View.OnClickListener {


    private ImageView img1;
    private ImageView mVerifyOtpBtn;
    private EditText mOtpET;
    private EditText mOtpETDialog;
    private TextView mOtpVerificationTV;
    private Button mResendOtpBtn;
    private EditText mEditMoneyArt;
    PrefUtils prefs;
    private ImageView contact;
    private RelativeLayout mTopLayout;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    public List<Limit> LimitdataStaus = new ArrayList<>();
    /**
     * Balance text taken from the balance-check remarks. It stays empty until CheckCustomerBal
     * sets it, so the registration path passes an empty string unless a balance check in this
     * activity set it earlier.
     */
    String avaBal = "";
    /**
     * Holds the fourth "~"-separated field of the balance-check data, which is also saved as the
     * registered user name.
     */
    String namefetch = "";
    int sec = 0;
    int timerCounter = 61;
    Context mContext;
    ServiceCallApi serviceCallApi;
    private List<Limit> Limitdata = new ArrayList<>();
    LinearLayout mCapitalLayout, mprimeLayout;
    ServiceCall_MoneyArt serviceCallMoneyArt;
    private int CONTACTPICK = 301;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_trial);

        // This must run after setContentView, because every findViewById lookup in bindViews
        // searches the layout set just above.
        bindViews();
    }

    private void bindViews() {
        mContext = this;

        contact = (ImageView) findViewById(R.id.contact);

        img1 = (ImageView) findViewById(R.id.img1);

        mOtpET = (EditText) findViewById(R.id.otpET);
        mEditMoneyArt = (EditText) findViewById(R.id.EditMoneyArt);

        mContext = this;
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));
        toolbar.setTitle("Money Transfer");
        toolbar.setNavigationIcon(R.drawable.back);

        mCapitalLayout = (LinearLayout) findViewById(R.id.CapitalLayout);
        mprimeLayout = (LinearLayout) findViewById(R.id.primeLayout);

        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // The caller must supply the "From" extra, since a missing extra returns null here and the
        // equals call then throws. Only the exact value "Capital" shows the capital layout; any
        // other value shows the prime layout.
        if(this.getIntent().getStringExtra("From").equals("Capital")) {
            mCapitalLayout.setVisibility(View.VISIBLE);
            mprimeLayout.setVisibility(View.GONE);
        }else {
            mCapitalLayout.setVisibility(View.GONE);
            mprimeLayout.setVisibility(View.VISIBLE);
        }
        mEditMoneyArt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is counted after trimming, so " 9876543210 " qualifies. Each edit
                // that leaves exactly ten characters starts a new login call, for example deleting
                // and retyping the last digit.
                if(mEditMoneyArt.getText().toString().trim().length() ==10){
                    callMoneyArt(mEditMoneyArt.getText().toString().trim());
                }
            }
        });

        mOtpET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the other watcher, this counts the untrimmed length. The emptiness check
                // below is therefore true only when all ten characters are whitespace, and the
                // number passed on is the trimmed text.
                if (s.toString().length() == 10) {
                    if (TextUtils.isEmpty(mOtpET.getText().toString().trim())) {
                        mOtpET.setError("Enter " + "number");
                    } else {
                        mOtpET.setError(null);
                        getUserDetails(mOtpET.getText().toString().trim());
                    }
                }
            }
        });
    }

    /**
     * Builds a login request from the stored "userid" and "password" preferences plus the number.
     * Status code 1 means a registered sender and goes to checkData. Any other code opens MoneyArt
     * registration with the number as the "Number" extra.
     */
    private void callMoneyArt(final String mobileNumber) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUserName(prefs.getFromPrefs(mContext, "userid", ""));
        loginRequest.setPassword(prefs.getFromPrefs(mContext, "password", ""));
        loginRequest.setMobileNumber(mobileNumber);

        final ProgressDialog progressDialog = CustomProgressDialog.create(MoneyLoginActivityEkoEasy_Pay.this);
        progressDialog.show();

        serviceCallMoneyArt = ApiServiceGenerator.createService(ServiceCall_MoneyArt.class);
        Call<LoginResponse_MoneyArt> loginCall = serviceCallMoneyArt.getLoginMoneyArt(loginRequest);
        loginCall.enqueue(new Callback<LoginResponse_MoneyArt>() {
            @Override
            public void onResponse(Call<LoginResponse_MoneyArt> call, Response<LoginResponse_MoneyArt> response) {

                // The dialog is dismissed before the body is examined so it does not stay over the
                // error dialog or the next screen.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                LoginResponse_MoneyArt userDetails = response.body();
                // Retrofit gives a null body for non-2xx responses or an empty body. The user then
                // sees "Server error" and stays on this screen.
                if (userDetails == null) {
                    ApplicationConstant.DisplayMessageDialog(MoneyLoginActivityEkoEasy_Pay.this, "Money Transfer", "Server error");
                } else if (userDetails.getStatusCode() == 1) {
                    checkData(userDetails, mobileNumber);
                } else {
                    Intent intent = new Intent(mContext, MoneyRegisterMoneyArt.class);
                    intent.putExtra("Number", mobileNumber);
                    startActivity(intent);
                    finish();
                }
            }

            // A network failure only dismisses the dialog without a message, leaving the user here
            // to edit the number and trigger another call.
            @Override
            public void onFailure(Call<LoginResponse_MoneyArt> call, Throwable t) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Saves five values to preferences as String.valueOf forms and also sends the same values as
     * extras in the types their getters return. The beneficiary screen can therefore read either
     * source.
     */
    private void checkData(LoginResponse_MoneyArt userDetails, String mobileNumber) {
        prefs.saveToPrefs(mContext, "MoneyArtMobileNumber", mobileNumber);
        prefs.saveToPrefs(mContext, "MoneyArtAvailableLimit", String.valueOf(userDetails.getData().getAvailableLimit()));
        prefs.saveToPrefs(mContext, "MoneyArtMonthlyLimit", String.valueOf(userDetails.getData().getMonthlyLimit()));
        prefs.saveToPrefs(mContext, "MoneyArtRemitterID", String.valueOf(userDetails.getData().getRemitterID()));
        prefs.saveToPrefs(mContext, "MoneyArtRemitterName", String.valueOf(userDetails.getData().getName()));

        // "FromSnackBar" set to "LOGIN" is passed to the MoneyArt beneficiary list along with the
        // sender details.
        Intent intent = new Intent(mContext, ViewBeneficaryListActivityMoneyArt.class);
        intent.putExtra("MoneyArtMobileNumber", mobileNumber);
        intent.putExtra("FromSnackBar", "LOGIN");
        intent.putExtra("MoneyArtAvailableLimit", userDetails.getData().getAvailableLimit());
        intent.putExtra("MoneyArtMonthlyLimit", userDetails.getData().getMonthlyLimit());
        intent.putExtra("MoneyArtRemitterID", userDetails.getData().getRemitterID());
        intent.putExtra("MoneyArtRemitterName", userDetails.getData().getName());
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verifyOtpBtn:
                // This is the same empty check and lookup as the number watcher, but the button
                // runs it for any non-blank length, not only ten characters.
                if (TextUtils.isEmpty(mOtpET.getText().toString().trim())) {
                    mOtpET.setError("Enter " + "number");
                } else {
                    mOtpET.setError(null);
                    getUserDetails(mOtpET.getText().toString().trim());
                }
                break;
        }

    }

    /**
     * First step of the Easy Pay chain: a customer check with the stored credentials. A known
     * sender continues to CheckCustomerBal; otherwise the number goes to registration.
     */
    private void getUserDetails(final String mobileNumber) {

        final ProgressDialog progressDialog = CustomProgressDialog.create(MoneyLoginActivityEkoEasy_Pay.this);
        progressDialog.show();

        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<MoneyEzCheckCustomervalid> checkCustomerCall = serviceCallApi.getLoginDetails_EasyPay(prefs.getFromPrefs(mContext, "userid", ""),
                prefs.getFromPrefs(mContext, "password", ""), mobileNumber);
        checkCustomerCall.enqueue(new Callback<MoneyEzCheckCustomervalid>() {
            @Override
            public void onResponse(Call<MoneyEzCheckCustomervalid> call, Response<MoneyEzCheckCustomervalid> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                MoneyEzCheckCustomervalid userDetails = response.body();
                // Only the remark "Sender Exists" (any case) counts as a known sender. Any other
                // remark, or none, sends the number to registration.
                if (userDetails == null) {
                    ApplicationConstant.DisplayMessageDialog(MoneyLoginActivityEkoEasy_Pay.this, "Money Transfer", "Server error");
                } else if ("Sender Exists".equalsIgnoreCase(userDetails.getRemarks())) {
                    CheckCustomerBal(mobileNumber);
                } else {
                    // Registration receives fixed limit strings and the current avaBal. The same
                    // avaBal is copied into ApplicationConstant.AvailableBal so later screens see
                    // it without the extra.
                    Intent intent = new Intent(mContext, MoneyRegisterEkoEasy_Pay.class);
                    intent.putExtra("mobileNumber", mobileNumber);
                    intent.putExtra("kyclimit", "2,00000 - Comming Soon");
                    intent.putExtra("AvailableLimit", avaBal);
                    ApplicationConstant.AvailableBal = avaBal;
                    intent.putExtra("nonkyclimit", "50000");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<MoneyEzCheckCustomervalid> call, Throwable t) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Second step of the chain, reached only after the customer check recognised the sender. It
     * parses balance and name from the response and then always opens the Easy Pay beneficiary
     * list unless the body is null.
     */
    private void CheckCustomerBal(final String mobileNumber) {
        final ProgressDialog progressDialog = CustomProgressDialog.create(MoneyLoginActivityEkoEasy_Pay.this);
        progressDialog.show();

        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<MoneyEzCheckCustomerBal> checkBalanceCall = serviceCallApi.getLogin_CheckBalanace_EasyPay(prefs.getFromPrefs(mContext, "userid", ""),
                prefs.getFromPrefs(mContext, "password", ""), mobileNumber);
        checkBalanceCall.enqueue(new Callback<MoneyEzCheckCustomerBal>() {
            @Override
            public void onResponse(Call<MoneyEzCheckCustomerBal> call, Response<MoneyEzCheckCustomerBal> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                MoneyEzCheckCustomerBal moneyEzCheckCustomerBal = response.body();
                if (moneyEzCheckCustomerBal == null) {
                    ApplicationConstant.DisplayMessageDialog(MoneyLoginActivityEkoEasy_Pay.this, "Money Transfer", "Server error");
                    // Returning here keeps a null body from reaching the parsing and navigation
                    // below.
                    return;
                }
                try {
                    String remarks = moneyEzCheckCustomerBal.getRemarks();
                    System.out.println(remarks);

                    // With remarks "Remaining wallet balance :1500.00", the split gives parts[1] =
                    // "1500.00". Remarks without a colon give a one-element array, so parts[1]
                    // throws and every later step in the try is skipped.
                    String[] parts = remarks.split(":");
                    String part2 = parts[1];
                    // Only that exact prefix, including the space before the colon, is removed. In
                    // the example above avaBal becomes "1500.00", and remarks with any other
                    // wording are kept whole.
                    avaBal = remarks.replace("Remaining wallet balance :", "");
                    ApplicationConstant.AvailableBal = avaBal;

                    // Data is a "~"-separated record whose fourth field (index 3) is taken as the
                    // name. Fewer than four fields, or no remarks or data, throws and is caught below.
                    String[] values = moneyEzCheckCustomerBal.getData().split("~");

                    namefetch = values[3];
                    // Both preferences are written only when every earlier step in the try
                    // succeeded, so a parse failure leaves their previous values in place.
                    prefs.saveToPrefs(mContext, "registered_username", namefetch);
                    prefs.saveToPrefs(mContext, "UserRemaingLimit", avaBal);

                } catch (IndexOutOfBoundsException | NullPointerException e) {
                    e.printStackTrace();
                }
                // This runs whether or not parsing succeeded, so the beneficiary list may receive
                // an empty or earlier avaBal. The number is saved as "ez_mobile_no" in either
                // case.
                prefs.saveToPrefs(mContext, "ez_mobile_no", mobileNumber);
                Intent intent = new Intent(mContext, ViewBeneficaryListActivityEkoEasy_Pay.class);
                intent.putExtra("mobileNumber", mobileNumber);
                intent.putExtra("kyclimit", "2,00000 - Comming Soon");
                intent.putExtra("AvailableLimit", avaBal);
                intent.putExtra("nonkyclimit", "50000");
                intent.putExtra("Ezmobile_no", mobileNumber);
                startActivity(intent);
                finish();


            }

            // As with the other calls, a failure only dismisses the dialog and shows no message.
            @Override
            public void onFailure(Call<MoneyEzCheckCustomerBal> call, Throwable t) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
}
