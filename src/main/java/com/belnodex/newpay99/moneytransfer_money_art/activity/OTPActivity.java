/*
 * Confirms a beneficiary action with a six-digit OTP, choosing the action from the "From" intent
 * extra. "DeleteBene" sends a removal confirmation; "BeneValidate" sends a recipient verification
 * and shows a resend button. Any other value only sets the title "Money Art", and verify then does
 * nothing once the length check passes. Every request combines the stored user id and password,
 * the MoneyArtMobileNumber and MoneyArtRemitterID preferences saved at login, and the RPTID of the
 * "beneficiaryData" extra. On success the beneficiary list is opened again and this screen
 * finishes.
 */
package com.belnodex.newpay99.moneytransfer_money_art.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.font_utils.CustomBoldEditText;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.moneytransfer_money_art.help.ServiceCall_MoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.beneremove.RemoveConfirm;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.benevalidate.BeneValidateRequest;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.login.MoneyArt_RecipientsPOJO;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.moneytransfer.MoneyResponse;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.recipientcreation.RecipientCreationResponce;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPActivity extends AppCompatActivity implements View.OnClickListener {
    Context mContext;
    private ImageView mKey;
    private CustomBoldEditText mEditTextEnterOtp;
    private Button mVerifyOtpBtn, mResendOTP;
    private CardView mCard2;
    PrefUtils prefs;
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.moneyotp);

        bindViews();
    }

    private void bindViews() {

        mContext = this;

        toolbar = (Toolbar) findViewById(R.id.tool_bar_about);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));
        // Sets the toolbar as the action bar; the title chosen below for each mode is set on the
        // same toolbar.
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));

        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        mCard2 = (CardView)findViewById(R.id.card2);
        mKey = (ImageView)findViewById(R.id.key);
        mEditTextEnterOtp = (CustomBoldEditText) findViewById(R.id.editTextEnterOtp);
        mVerifyOtpBtn = (Button) findViewById(R.id.verifyOtpBtn);
        mResendOTP = (Button) findViewById(R.id.resendOTP);

        mResendOTP.setOnClickListener(this);
        // Hidden by default; only the "BeneValidate" branch below makes it visible.
        mResendOTP.setVisibility(View.GONE);

        mVerifyOtpBtn.setOnClickListener(this);

        // Requires a non-null "From" extra, since calling equals on a missing extra would throw
        // here and again in onClick.
        if (getIntent().getStringExtra("From").equals("DeleteBene")){
            toolbar.setTitle("Delete Beneficiary");
            mResendOTP.setVisibility(View.GONE);
        }else if (getIntent().getStringExtra("From").equals("BeneValidate")){
            toolbar.setTitle("Verification Beneficiary");
            mResendOTP.setVisibility(View.VISIBLE);
        }

        else{
            mResendOTP.setVisibility(View.GONE);
            toolbar.setTitle("Money Art");
        }
    }




    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resendOTP:
                // Resend only acts in "BeneValidate" mode, the only mode in which the button is
                // shown.
                if (getIntent().getStringExtra("From").equals("BeneValidate")){
                    validateResendOTPBene();
                }
                break;
            case R.id.verifyOtpBtn:

                if (TextUtils.isEmpty(mEditTextEnterOtp.getText().toString().trim())) {
                    mEditTextEnterOtp.setError("Enter Otp");
                } else {
                    mEditTextEnterOtp.setError(null);

                    // The length must be exactly 6, so "12345" and "1234567" both get the toast,
                    // while "123456" goes on to the mode check.
                    if (mEditTextEnterOtp.getText().toString().trim().length() == 6) {
                        if (getIntent().getStringExtra("From").equals("DeleteBene")){
                            callDeletebene(mEditTextEnterOtp.getText().toString().trim());
                        }else if (getIntent().getStringExtra("From").equals("BeneValidate")){
                            validateBene(mEditTextEnterOtp.getText().toString().trim());
                        }

                    } else {
                        ApplicationConstant.displayToastMessage(mContext, "OTP Enter Minimun 6 Digit");
                    }
                }
                break;
        }
    }
    /**
     * Requests a new verification OTP for the same recipient. The request carries no OTP, and
     * success and failure both just toast the server message.
     */
    private void validateResendOTPBene() {

        // The "beneficiaryData" extra must be a MoneyArt_RecipientsPOJO; its RPTID is the
        // recipient ID that each of the three requests here sends.
        MoneyArt_RecipientsPOJO beneficiaryData2 = (MoneyArt_RecipientsPOJO) getIntent().getSerializableExtra("beneficiaryData");

        BeneValidateRequest beneValidateRequest = new BeneValidateRequest();

        beneValidateRequest.setUserName(prefs.getFromPrefs(mContext, "userid", ""));
        beneValidateRequest.setPassword(prefs.getFromPrefs(mContext, "password", ""));
        beneValidateRequest.setMobileNumber(prefs.getFromPrefs(mContext, "MoneyArtMobileNumber", ""));
        beneValidateRequest.setRemitterID(prefs.getFromPrefs(mContext, "MoneyArtRemitterID", ""));
        beneValidateRequest.setRecipientID(beneficiaryData2.getRPTID());

        ApplicationConstant.hideKeypad((Activity) OTPActivity.this);
        final ProgressDialog pDialog = CustomProgressDialog.create(this);
        pDialog.show();

        ServiceCall_MoneyArt serviceCallApi = ApiServiceGenerator.createService(ServiceCall_MoneyArt.class);


        Call<RecipientCreationResponce> call = serviceCallApi.getRecipientVerificationResendOTPnew(beneValidateRequest);
        call.enqueue(new Callback<RecipientCreationResponce>() {
            @Override
            public void onResponse(Call<RecipientCreationResponce> call, Response<RecipientCreationResponce> response) {
                // Dismissed before the body is checked, so the dialog closes whatever the response
                // holds.
                pDialog.dismiss();


                if (response.body() == null) {
                    Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
                } else if (response.body().getStatusCode()==1){
                    Toast.makeText(mContext,response.body().getMessage(),Toast.LENGTH_SHORT).show();


                }else {
                    Toast.makeText(mContext,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RecipientCreationResponce> call, Throwable t) {
                // On failure the toast shows the exception's own message, not the "Server error"
                // text used elsewhere.
                Toast.makeText(mContext,t.getMessage(),Toast.LENGTH_SHORT).show();
                pDialog.dismiss();

            }
        });

    }

    /**
     * Sends the typed OTP with the recipient details to verify the beneficiary. The status is
     * compared as an int, and only 1 leads on to the beneficiary list.
     */
    private void validateBene(String otp) {




        MoneyArt_RecipientsPOJO beneficiaryData2 = (MoneyArt_RecipientsPOJO) getIntent().getSerializableExtra("beneficiaryData");

        BeneValidateRequest beneValidateRequest = new BeneValidateRequest();

        beneValidateRequest.setUserName(prefs.getFromPrefs(mContext, "userid", ""));
        beneValidateRequest.setPassword(prefs.getFromPrefs(mContext, "password", ""));
        beneValidateRequest.setMobileNumber(prefs.getFromPrefs(mContext, "MoneyArtMobileNumber", ""));
        beneValidateRequest.setRemitterID(prefs.getFromPrefs(mContext, "MoneyArtRemitterID", ""));
        beneValidateRequest.setRecipientID(beneficiaryData2.getRPTID());
        beneValidateRequest.setOTP(otp);

        ApplicationConstant.hideKeypad((Activity) OTPActivity.this);
        final ProgressDialog pDialog = CustomProgressDialog.create(this);
        pDialog.show();

        ServiceCall_MoneyArt serviceCallApi = ApiServiceGenerator.createService(ServiceCall_MoneyArt.class);


        Call<RecipientCreationResponce> call = serviceCallApi.getRecipientVerificationnew(beneValidateRequest);
        call.enqueue(new Callback<RecipientCreationResponce>() {
            @Override
            public void onResponse(Call<RecipientCreationResponce> call, Response<RecipientCreationResponce> response) {
                pDialog.dismiss();


                if (response.body() == null) {
                    ApplicationConstant.displayToastMessage(OTPActivity.this, "Server error");
                } else if (response.body().getStatusCode() == 1) {
                    ApplicationConstant.displayToastMessage(OTPActivity.this, response.body().getMessage());


                    // Runs after the success toast is queued; the toast still shows after this
                    // activity finishes because it belongs to the application window.
                    callBene();

                } else {

                    ApplicationConstant.displayToastMessage(OTPActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RecipientCreationResponce> call, Throwable t) {
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                pDialog.dismiss();
            }
        });
    }

    /**
     * Confirms removal of the recipient with the typed OTP. The response type here carries its
     * status as a string.
     */
    private void callDeletebene(String otp) {

        MoneyArt_RecipientsPOJO beneficiaryData2 = (MoneyArt_RecipientsPOJO) getIntent().getSerializableExtra("beneficiaryData");

        RemoveConfirm moneyDeleteReciptientMoneyArt = new RemoveConfirm();


        moneyDeleteReciptientMoneyArt.setUserName(prefs.getFromPrefs(mContext, "userid", ""));
        moneyDeleteReciptientMoneyArt.setPassword(prefs.getFromPrefs(mContext, "password", ""));
        moneyDeleteReciptientMoneyArt.setMobileNumber(prefs.getFromPrefs(mContext, "MoneyArtMobileNumber", ""));
        moneyDeleteReciptientMoneyArt.setRemitterID(prefs.getFromPrefs(mContext, "MoneyArtRemitterID", ""));
        moneyDeleteReciptientMoneyArt.setRecipientID(beneficiaryData2.getRPTID());
        moneyDeleteReciptientMoneyArt.setOTP(otp);

        ApplicationConstant.hideKeypad((Activity) OTPActivity.this);
        final ProgressDialog pDialog = CustomProgressDialog.create(this);
        pDialog.show();
        ServiceCall_MoneyArt restService = ApiServiceGenerator.createService(ServiceCall_MoneyArt.class);
        Call<MoneyResponse> removeConfirmCall = restService.getRemoveRecipientConfirm(moneyDeleteReciptientMoneyArt);
        removeConfirmCall.enqueue(new Callback<MoneyResponse>() {
            public void onResponse(Call<MoneyResponse> call, Response<MoneyResponse> response) {
                // The body is read before the dialog is dismissed, but both happen before any
                // branch, so every path closes the dialog.
                MoneyResponse removeResponse = response.body();
                if (pDialog.isShowing())
                    pDialog.dismiss();

                if (removeResponse == null) {
                    ApplicationConstant.displayToastMessage(mContext, "Server error");
                } else if (removeResponse.getStatusCode().equals("1")) {
                    ApplicationConstant.displayToastMessage(mContext, removeResponse.getMessage());

                   callBene();
                } else {
                    ApplicationConstant.displayToastMessage(mContext, removeResponse.getMessage());
                }

            }


            // A failed removal only closes the dialog, with no message shown, and the screen stays
            // open so the OTP can be sent again.
            public void onFailure(Call<MoneyResponse> call, Throwable t) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
            }
        });
    }

    /**
     * Opens the list with just FromSnackBar set to "OTPActivity", with no number or limits, and
     * finishes so back does not return to this OTP screen.
     */
    private void callBene() {

        Intent intent = new Intent(mContext, ViewBeneficaryListActivityMoneyArt.class);
        intent.putExtra("FromSnackBar","OTPActivity");
        startActivity(intent);
        finish();

    }


}
