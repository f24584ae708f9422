/*
 * Registers a money-transfer sender in two steps and then opens the beneficiary list. The mobile
 * number comes in the intent. The first name is typed by the user, and both are sent with the
 * stored userid and password to the add-customer call. When that call succeeds, it saves a name
 * and a reference id into fields, swaps card1 for card2, and only then attaches the resend and
 * verify OTP handlers. Those handlers read the same fields when clicked. After a successful
 * verify, the name, a default limit and the number are saved in preferences, the kyc limits from
 * the incoming intent are forwarded, and the screen finishes.
 */
package com.belnodex.newpay99.money_transfer_ez;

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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.money_transfer_ez.pojo.add_cutomer.MoneyEzAddCustomer;
import com.belnodex.newpay99.money_transfer_ez.pojo.verify_customer.MoneyEzVerifyCustomer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyRegisterEkoEasy_Pay extends AppCompatActivity implements View.OnClickListener {

    Context mContext;
    Intent getIntent;
    private TextView mEditNumber;

    private EditText mEditFirstName, mOtpET;
    private Button mBtnRegister, mResendOtpBtn, mVerifyOtpBtn;
    PrefUtils prefs;
    ServiceCallApi serviceCallApi;
    /**
     * Both start empty and are written only by a successful registration. Resend and verify read
     * them at click time, so they always send the values from the latest successful registration.
     */
    String VerifyRefId = "", namefetch = "";
    private CardView card1, card2;
    /**
     * Both are copied from intent extras in bindViews and passed on unchanged to the beneficiary
     * list after verification.
     */
    String kyc, non_kyc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.money_register_udio);
        bindViews();

    }

    /**
     * Only the register button gets a listener here. The resend and verify buttons get listeners
     * only in DisplayOTPDialog after registration succeeds, so tapping them earlier does nothing.
     */
    private void bindViews() {

        mContext = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle(R.string.register);
        toolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finish();
                }
            });
        }
        mEditNumber = (TextView) findViewById(R.id.editNumber);
        card1 = (CardView) findViewById(R.id.card1);
        card2 = (CardView) findViewById(R.id.card2);
        mEditFirstName = (EditText) findViewById(R.id.editFirstName);
        mBtnRegister = (Button) findViewById(R.id.btnRegister);
        mVerifyOtpBtn = (Button) findViewById(R.id.verifyOtpBtn);


        mOtpET = (EditText) findViewById(R.id.editTextEnterOtp);
        mResendOtpBtn = (Button) findViewById(R.id.resendOTP);
        mBtnRegister.setOnClickListener(this);

        getIntent = getIntent();
        // The number is shown in a TextView and not an EditText, so the user cannot change it.
        // registerUser later reads it back from this view.
        mEditNumber.setText(getIntent().getStringExtra("mobileNumber"));

        if (mEditFirstName.getText().toString().length() == 10) {
            mEditFirstName.requestFocus();
        }


        // A missing extra leaves the field null, and that null is forwarded as-is to the next
        // screen.
        kyc = getIntent().getStringExtra("kyclimit");
        non_kyc = getIntent().getStringExtra("nonkyclimit");

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnRegister:
                // A blank or whitespace-only name sets an error and breaks out before any network
                // call. Otherwise any earlier error is cleared.
                if (TextUtils.isEmpty(mEditFirstName.getText().toString().trim())) {
                    mEditFirstName.setError("Enter First Name");
                    break;
                } else {
                    mEditFirstName.setError(null);
                }
                registerUser(mEditFirstName.getText().toString().trim(),
                        mEditNumber.getText().toString().trim());

                break;

            default:
                break;
        }

    }

    /**
     * Shows a progress dialog and sends userid and password from preferences (empty string if
     * never saved), plus the name and number, as an asynchronous call. The result is handled only
     * in the callbacks below.
     */
    private void registerUser(String firstName, final String mobileNumber) {
        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();

        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);

        Call<MoneyEzAddCustomer> addCustomerCall = serviceCallApi.addNewCustomer_Easy_Pay(PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""), firstName, mobileNumber);
        addCustomerCall.enqueue(new Callback<MoneyEzAddCustomer>() {
            @Override
            public void onResponse(Call<MoneyEzAddCustomer> call, Response<MoneyEzAddCustomer> response) {
                // The dialog is closed first, so it goes away whichever branch below runs.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                MoneyEzAddCustomer moneyEzAddCustomer = response.body();
                // Retrofit gives a null body for a non-2xx response, and that case is reported as
                // a server error.
                if (moneyEzAddCustomer == null) {
                    ApplicationConstant.DisplayMessageDialog(MoneyRegisterEkoEasy_Pay.this, "Sender Registration", "Server error");
                } else if (moneyEzAddCustomer.getStatus().equalsIgnoreCase("Success")) {
                    ApplicationConstant.displayToastMessage(mContext, moneyEzAddCustomer.getRemarks());

                    try {
                        // The data string is split on "~" and the fourth field is taken. For
                        // example, "a~b~c~NAME~e" gives data_arr[3] = "NAME". With fewer than four
                        // fields, the index exception is caught and namefetch keeps its previous
                        // value.
                        String[] data_arr = moneyEzAddCustomer.getData().split("~");
                        namefetch = data_arr[3];

                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }

                    // The response's error-code field is kept as the reference id that both resend
                    // and verify send back.
                    VerifyRefId = moneyEzAddCustomer.getErrorCode();
                    card1.setVisibility(View.GONE);
                    card2.setVisibility(View.VISIBLE);
                    // This runs only on success, so the OTP buttons become active only after a
                    // registration has gone through. Each later success replaces both listeners
                    // and captures the new number.
                    DisplayOTPDialog(mobileNumber);
                } else {
                    ApplicationConstant.DisplayMessageDialog(MoneyRegisterEkoEasy_Pay.this, moneyEzAddCustomer.getStatus(), moneyEzAddCustomer.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<MoneyEzAddCustomer> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On a transport failure only a toast is shown. card1 stays visible, so the user
                // can tap register again.
                Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Shows no dialog itself. It sets click listeners on the resend and verify buttons, and both
     * capture mobileNumber.
     */
    private void DisplayOTPDialog(final String mobileNumber) {

        mResendOtpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationConstant.hideKeypad(MoneyRegisterEkoEasy_Pay.this);
                final ProgressDialog progressDialog = CustomProgressDialog.create(MoneyRegisterEkoEasy_Pay.this);
                progressDialog.show();

                serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);

                // A resend sends the number and the stored reference id but no OTP.
                Call<MoneyEzVerifyCustomer> resendOtpCall = serviceCallApi.resendOTP_Easy_Pay(PrefUtils.getFromPrefs(mContext, "userid", ""),
                        PrefUtils.getFromPrefs(mContext, "password", ""), mobileNumber, VerifyRefId);
                resendOtpCall.enqueue(new Callback<MoneyEzVerifyCustomer>() {
                    @Override
                    public void onResponse(Call<MoneyEzVerifyCustomer> call, Response<MoneyEzVerifyCustomer> response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        MoneyEzVerifyCustomer moneyEzVerifyCustomer = response.body();
                        if (moneyEzVerifyCustomer == null) {
                            ApplicationConstant.DisplayMessageDialog(MoneyRegisterEkoEasy_Pay.this, "Sender Registration", "Server error");
                        } else if (moneyEzVerifyCustomer.getStatus().equalsIgnoreCase("Success")) {
                            // A successful resend only toasts the remarks and changes no state.
                            ApplicationConstant.displayToastMessage(mContext, moneyEzVerifyCustomer.getRemarks());

                        } else {
                        ApplicationConstant.DisplayMessageDialog(MoneyRegisterEkoEasy_Pay.this, moneyEzVerifyCustomer.getStatus(), moneyEzVerifyCustomer.getRemarks());
                      }
                        // After the dismiss at the top of this callback, isShowing is false, so
                        // this is a no-op.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<MoneyEzVerifyCustomer> call, Throwable t) {
                        // A failed resend closes the dialog without showing any message.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }
                });
            }
        });
        //perform otp verification on entered OTP

        mVerifyOtpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationConstant.hideKeypad(MoneyRegisterEkoEasy_Pay.this);
                // An empty or whitespace-only OTP shows an error and sends no request.
                if (TextUtils.isEmpty(mOtpET.getText().toString().trim())) {
                    mOtpET.setError("Enter OTP");
                } else {
                    final ProgressDialog pDialog = CustomProgressDialog.create(MoneyRegisterEkoEasy_Pay.this);
                    pDialog.show();

                    serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);

                    Call<MoneyEzVerifyCustomer> verifyCall = serviceCallApi.verifyCustomer_Easy_Pay(PrefUtils.getFromPrefs(mContext, "userid", ""),
                            PrefUtils.getFromPrefs(mContext, "password", ""), mobileNumber, mOtpET.getText().toString().trim(), VerifyRefId);

                    verifyCall.enqueue(new Callback<MoneyEzVerifyCustomer>() {
                        @Override
                        public void onResponse(Call<MoneyEzVerifyCustomer> call, Response<MoneyEzVerifyCustomer> response) {
                            // Unlike the other callbacks, this one closes the dialog only after
                            // the result has been handled.
                            MoneyEzVerifyCustomer moneyEzVerifyCustomer = response.body();

                            if (moneyEzVerifyCustomer == null) {
                                ApplicationConstant.DisplayMessageDialog(MoneyRegisterEkoEasy_Pay.this, "Sender Registration", "Server error");
                            } else if (moneyEzVerifyCustomer.getStatus().equalsIgnoreCase("Success")) {
                                ApplicationConstant.DisplayMessageDialog(MoneyRegisterEkoEasy_Pay.this, moneyEzVerifyCustomer.getStatus(), moneyEzVerifyCustomer.getRemarks());
                                // namefetch is still empty if the registration data had fewer than
                                // four "~" fields.
                                PrefUtils.saveToPrefs(mContext, "registered_username", namefetch);
                                //saving default user limit of 25000
                                PrefUtils.saveToPrefs(mContext, "UserRemaingLimit", "25000.00");
                                PrefUtils.saveToPrefs(mContext, "ez_mobile_no", mobileNumber);

                                Intent intent = new Intent(mContext, ViewBeneficaryListActivityEkoEasy_Pay.class);
                                intent.putExtra("kyclimit", kyc);
                                intent.putExtra("nonkyclimit", non_kyc);
                                // The kyc and non-kyc limits received by this screen are forwarded
                                // under the same extra keys.
                                startActivity(intent);
                                // Finishing removes the registration screen, so Back from the
                                // beneficiary list does not return here.
                                finish();

                            } else {
                                ApplicationConstant.DisplayMessageDialog(MoneyRegisterEkoEasy_Pay.this, moneyEzVerifyCustomer.getStatus(), moneyEzVerifyCustomer.getRemarks());
                            }
                            if (pDialog.isShowing())
                                pDialog.dismiss();

                        }

                        @Override
                        public void onFailure(Call<MoneyEzVerifyCustomer> call, Throwable t) {
                            // A failed verify only closes the dialog. The OTP stays in the field,
                            // so the user can tap verify again.
                            if (pDialog.isShowing())
                                pDialog.dismiss();
                        }
                    });
                }
            }
        });
    }


}
