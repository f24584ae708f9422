/*
 * Registers a new remitter for the mobile number passed in the launching intent's "Number" extra,
 * using two cards on one screen. The Register button checks the name and pincode, swaps the first
 * card for the OTP card and requests an OTP. The verify button sends the name, pincode and OTP as
 * a remitter creation request. On status "1" a dialog confirms, and its Okay button starts a login
 * whose success saves the remitter's limits and ID to preferences and opens the beneficiary list.
 * Each request takes the user id and password from preferences and builds a fresh Retrofit
 * service, replacing serviceCallApi; results arrive asynchronously as dialogs or toasts.
 */
package com.belnodex.newpay99.moneytransfer_money_art.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.money_transfer_ez.pojo.add_cutomer.MoneyEzAddCustomer;
import com.belnodex.newpay99.moneytransfer_money_art.help.ServiceCall_MoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.login.LoginRequest;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.login.LoginResponse_MoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.register.RemitterCreationRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyRegisterMoneyArt extends AppCompatActivity implements View.OnClickListener {

    Context mContext;

    /**
     * Reassigned with a newly created service by each request method, so it only ever holds the
     * most recent one.
     */
    ServiceCall_MoneyArt serviceCallApi;
    PrefUtils prefs;
    private ScrollView mTopLayout;

    private TextView mOtpVerificationTV;

    /**
     * mEditOTP is bound to editTextEnterOtp and is the field the verify and resend buttons use.
     */
    private EditText mEditNumber, mEditFirstName, mEditOTP;

    private EditText mOtpET;
    private Button mBtnRegister;
    private CardView card1,card2;
    private Button mVerifyOtpBtn;
    private Button mResendOtpBtn;
    /**
     * Holds the launching intent, cached in bindViews; registerUser, callSendOTPMoneyArt and the
     * Okay handler all read its "Number" extra.
     */
    Intent getIntent;
    String kyc;
    String non_kyc;
    String namefetch="";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.register_money_art);
        bindViews();


    }

    /**
     * Also sets mContext, which every request and callback below depends on, so it must run before
     * any click can arrive.
     */
    private void bindViews() {

        mContext = this;

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);

        mToolbar.setVisibility(View.VISIBLE);

        mToolbar.setNavigationIcon(R.drawable.back);
        mToolbar.setTitle(R.string.registermoneyArt);

        mToolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));

        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        mEditNumber = (EditText) findViewById(R.id.editNumber);
        card1 = (CardView) findViewById(R.id.card1);
        card2 = (CardView) findViewById(R.id.card2);
        mEditFirstName = (EditText) findViewById(R.id.editFirstName);
        mEditOTP=(EditText)findViewById(R.id.editTextEnterOtp);
        mBtnRegister = (Button) findViewById(R.id.btnRegister);
        mVerifyOtpBtn = (Button) findViewById(R.id.verifyOtpBtn);
        mOtpET = (EditText) findViewById(R.id.otpET);


        mResendOtpBtn=(Button)findViewById(R.id.resendOTP);

        mResendOtpBtn.setOnClickListener(this);
        mVerifyOtpBtn.setOnClickListener(this);
        mBtnRegister.setOnClickListener(this);

        // mEditNumber holds the pincode
        ApplicationConstant.setEditTextMaxLength(mEditNumber, 6);

        // Must be cached before any button is pressed, because all three click paths read the
        // mobile number from it.
        getIntent=getIntent();

    }


    @Override
    public void onClick(View v) {
        // Register checks the name before the pincode, so with both empty only the name error
        // shows. Resend and verify do no validation of their own and send whatever the fields hold
        // after trimming.
        switch (v.getId()) {
            case R.id.btnRegister:
                if (TextUtils.isEmpty(mEditFirstName.getText().toString().trim())) {
                    mEditFirstName.setError("Enter  Name");
                } else {
                    mEditFirstName.setError(null);
                    if (TextUtils.isEmpty(mEditNumber.getText().toString().trim())) {
                        mEditNumber.setError("Enter Pincode");
                    } else {
                        mEditNumber.setError(null);
                        callOTP(mEditFirstName.getText().toString().trim(),mEditNumber.getText().toString().trim());
                    }
                }
                break;
            case R.id.resendOTP:

                // Clears any previously typed OTP so that the new code is entered from an empty
                // field.
                mEditOTP.setText("");

                callSendOTPMoneyArt(mEditFirstName.getText().toString().trim(),mEditNumber.getText().toString().trim());

                break;
            case R.id.verifyOtpBtn:

                registerUser(mEditFirstName.getText().toString().trim(),mEditNumber.getText().toString().trim(),mEditOTP.getText().toString().trim());

                break;
        }
    }




    /**
     * The cards are swapped before the OTP request goes out, and a failed request does not swap
     * them back.
     */
    private void callOTP(String name, String pin) {
        card1.setVisibility(View.GONE);
        card2.setVisibility(View.VISIBLE);
        // The OTP request built there carries only the stored credentials and the intent's mobile
        // number, not the name or pincode passed in.
        callSendOTPMoneyArt(name,pin);
    }

    /**
     * Combines the stored credentials, the intent's mobile number and the three typed values into
     * one request. The progress dialog is dismissed in both callbacks, so it cannot stay on screen
     * after a response or a failure.
     */
    private void registerUser(String name, String pin, String otp) {

        RemitterCreationRequest remitterCreationRequest = new RemitterCreationRequest();

        remitterCreationRequest.setUserName(prefs.getFromPrefs(mContext, "userid", ""));
        remitterCreationRequest.setPassword(prefs.getFromPrefs(mContext, "password", ""));
        remitterCreationRequest.setMobileNumber(getIntent.getStringExtra("Number"));
        remitterCreationRequest.setName(name);
        remitterCreationRequest.setPinCode(pin);
        remitterCreationRequest.setOtp(otp);

        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();

        serviceCallApi = ApiServiceGenerator.createService(ServiceCall_MoneyArt.class);
        Call<MoneyEzAddCustomer> remitterCreationCall = serviceCallApi.getRemitterCreation(remitterCreationRequest);
        remitterCreationCall.enqueue(new Callback<MoneyEzAddCustomer>() {
            @Override
            public void onResponse(Call<MoneyEzAddCustomer> call, Response<MoneyEzAddCustomer> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Retrofit gives a null body for an unsuccessful HTTP status or an empty body, and
                // this is reported as "Server error".
                MoneyEzAddCustomer moneyEzAddCustomer = response.body();

                if (moneyEzAddCustomer == null) {
                    ApplicationConstant.DisplayMessageDialog(MoneyRegisterMoneyArt.this, "Response", "Server error");
                } else if (moneyEzAddCustomer.getStatusCode().equalsIgnoreCase("1")) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(MoneyRegisterMoneyArt.this);
                    builder.setMessage(moneyEzAddCustomer.getMessage());
                    // A cancelable dialog can be closed with back, which skips the Okay handler,
                    // so no login runs and the screen stays open.
                    builder.setCancelable(true);
                    builder.setTitle("Response");
                    builder.setPositiveButton(
                            "Okay",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();

                                    // The login call is enqueued before finish(). Its result
                                    // arrives after this screen has finished, so on status 1
                                    // checkData still starts the beneficiary list, and a failure
                                    // shows as a toast.
                                    callMoneyArt(getIntent.getStringExtra("Number"));
                                    finish();

                                }
                            });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();


                } else {
                    // Any other status shows the server's message and leaves the OTP card visible,
                    // so the user can correct the OTP or request another.
                    ApplicationConstant.DisplayMessageDialog(MoneyRegisterMoneyArt.this, "Response", moneyEzAddCustomer.getMessage());
                }

            }

            @Override
            public void onFailure(Call<MoneyEzAddCustomer> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ApplicationConstant.displayToastMessage(mContext, "Server error");
            }
        });

    }

    /**
     * Logs in the newly registered remitter.
     */
    private void callMoneyArt(String mobileNumber) {

        // Uses the same stored credentials as registration, paired with the mobile number just
        // registered.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUserName(prefs.getFromPrefs(mContext, "userid", ""));
        loginRequest.setPassword(prefs.getFromPrefs(mContext, "password", ""));
        loginRequest.setMobileNumber(mobileNumber);


        serviceCallApi = ApiServiceGenerator.createService(ServiceCall_MoneyArt.class);
        Call<LoginResponse_MoneyArt> loginCall = serviceCallApi.getLoginMoneyArt(loginRequest);
        loginCall.enqueue(new Callback<LoginResponse_MoneyArt>() {

            public void onResponse(@NonNull Call<LoginResponse_MoneyArt> call, @NonNull Response<LoginResponse_MoneyArt> response) {
                try {
                    // A null body makes getStatusCode throw, and the catch below turns that into a
                    // "Server error" toast.
                    final LoginResponse_MoneyArt userDetails = response.body();
                    // Status here is an int. Only 1 proceeds, and any other value shows a generic
                    // "Error" toast instead of the server message.
                    if (userDetails.getStatusCode() == 1) {
                        checkData(userDetails,mobileNumber);
                    } else {
                        ApplicationConstant.displayToastMessage(mContext, "Error");

                    }
                } catch (Exception e) {
                    ApplicationConstant.displayToastMessage(mContext, "Server error");
                }
            }

            public void onFailure(@NonNull Call<LoginResponse_MoneyArt> call, @NonNull Throwable t) {
                ApplicationConstant.displayToastMessage(mContext, "Server error");
            }
        });

    }
    /**
     * Both the first send from Register and the Resend button end here.
     */
    private void callSendOTPMoneyArt(String name,String pincode) {

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUserName(prefs.getFromPrefs(mContext, "userid", ""));
        loginRequest.setPassword(prefs.getFromPrefs(mContext, "password", ""));
        loginRequest.setMobileNumber(getIntent.getStringExtra("Number"));


        serviceCallApi = ApiServiceGenerator.createService(ServiceCall_MoneyArt.class);
        Call<LoginResponse_MoneyArt> sendOtpCall = serviceCallApi.getsendOTPMoneyArt(loginRequest);
        sendOtpCall.enqueue(new Callback<LoginResponse_MoneyArt>() {

            public void onResponse(@NonNull Call<LoginResponse_MoneyArt> call, @NonNull Response<LoginResponse_MoneyArt> response) {
                try {
                    final LoginResponse_MoneyArt userDetails = response.body();
                    // Both branches show the server's message, so success and failure look the
                    // same to the user; only a null body or a thrown error gives "Server error".
                    if (userDetails.getStatusCode() == 1) {
                        ApplicationConstant.displayToastMessage(mContext, userDetails.getMessage());
                    } else {
                        ApplicationConstant.displayToastMessage(mContext, userDetails.getMessage());
                    }
                } catch (Exception e) {
                    ApplicationConstant.displayToastMessage(mContext, "Server error");
                }
            }

            public void onFailure(@NonNull Call<LoginResponse_MoneyArt> call, @NonNull Throwable t) {
                ApplicationConstant.displayToastMessage(mContext, "Server error");
            }
        });

    }

    /**
     * Stores the number, both limits, the remitter ID and the name as strings in preferences.
     * OTPActivity later reads MoneyArtMobileNumber and MoneyArtRemitterID back from there.
     */
    private void checkData(final LoginResponse_MoneyArt userDetails,String mobileNumber) {

            prefs.saveToPrefs(mContext, "MoneyArtMobileNumber", mobileNumber);
            prefs.saveToPrefs(mContext, "MoneyArtAvailableLimit", String.valueOf(userDetails.getData().getAvailableLimit()));
            prefs.saveToPrefs(mContext, "MoneyArtMonthlyLimit", String.valueOf(userDetails.getData().getMonthlyLimit()));
            prefs.saveToPrefs(mContext, "MoneyArtRemitterID", String.valueOf(userDetails.getData().getRemitterID()));
            prefs.saveToPrefs(mContext, "MoneyArtRemitterName", String.valueOf(userDetails.getData().getName()));


                // The extras carry the limits and remitter ID with their original types, not the
                // string forms saved above, and FromSnackBar marks registration as the source.
                Intent intent = new Intent(mContext, ViewBeneficaryListActivityMoneyArt.class);
                intent.putExtra("MoneyArtMobileNumber",mobileNumber);
                intent.putExtra("FromSnackBar","REGISTER");
                intent.putExtra("MoneyArtAvailableLimit", userDetails.getData().getAvailableLimit());
                intent.putExtra("MoneyArtMonthlyLimit", userDetails.getData().getMonthlyLimit());
                intent.putExtra("MoneyArtRemitterID", userDetails.getData().getRemitterID());
                startActivity(intent);
                finish();
    }


}
