/*
 * Screen for adding a bank beneficiary to the remitter stored in preferences. On creation it
 * builds the form, reads the saved remitter mobile number and fetches the master bank list into a
 * searchable spinner, and picking a bank fills the IFSC field. Validate sends the account number
 * and IFSC for a verification call and, on success, fills in the holder name that comes back. Add
 * requires name, account and IFSC and posts them. A successful add or a back press opens the
 * beneficiary list screen and closes this one, while the toolbar arrow and Close button only
 * finish.
 */
package com.belnodex.newpay99.moneytransfer_money_art.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.moneytransfer_money_art.help.ServiceCall_MoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.addbene.AddBeneRequest;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.banklist.MoneyArtBankList;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.benelistveryfi.VeryFiBENERequest;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.recipientcreation.RecipientCreationResponce;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyAddBeneficiaryMoneyMart extends AppCompatActivity implements View.OnClickListener {


    ServiceCall_MoneyArt serviceCallApi;
    Context mContext;
    PrefUtils prefs;
    /**
     * Filled in bindViews from the "MoneyArtMobileNumber" preference. Both the validate and add
     * requests use this value.
     */
    String mobileNumber = "";
    String recipentsId = "";
    Toolbar toolbar;
    private EditText mEdBeneficiaryName, mEdBankAccountNumber, mEdIfscCode;
    private SearchableSpinner mSpinnerMasterBankList;
    private ScrollView mTopLayout;
    private Button btnAddBeneficaryClose;
    private Button mBtnAddBeneficary, mTxtValidate, mBtnverifyOtpBtn, mBtnResend;
    /**
     * Starts as an empty list so the spinner listener's size check skips selections made before
     * the bank list arrives. It is replaced by the response list once the bank list loads.
     */
    private List<MoneyArtBankList> masterBankLIst = new ArrayList<>();
    RelativeLayout relativeLayout;
    LinearLayout card1;
    CardView card2;
    private EditText editTextEnterOtp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);
        bindViews();

    }

    @Override
    public void onBackPressed() {

        // The default back handling runs first, and then the beneficiary list screen is opened.
        // This way backing out of this form always lands on the list.
        super.onBackPressed();
        callBene();
    }

    private void bindViews() {

        mContext = this;
        toolbar = (Toolbar) findViewById(R.id.tool_bar_about);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle("Add Beneficiary");
        toolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));
        setSupportActionBar(toolbar);
        // Unlike a back press, the toolbar arrow only finishes this screen and does not open the
        // beneficiary list.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        relativeLayout = (RelativeLayout) findViewById(R.id.layout);
        mTopLayout = (ScrollView) findViewById(R.id.topLayout);
        mSpinnerMasterBankList = (SearchableSpinner) findViewById(R.id.spinnerMasterBankList);
        mEdBeneficiaryName = (EditText) findViewById(R.id.edBeneficiaryName);
        editTextEnterOtp = (EditText) findViewById(R.id.editTextEnterOtp);

        // Caps the OTP field at 6 characters.
        setEditTextMaxLength(editTextEnterOtp, 6);

        mEdBankAccountNumber = (EditText) findViewById(R.id.edBankAccountNumber);
        mTxtValidate = (Button) findViewById(R.id.txtValidate);
        btnAddBeneficaryClose = (Button) findViewById(R.id.btnAddBeneficaryClose);

        mEdIfscCode = (EditText) findViewById(R.id.edIfscCode);
        mBtnAddBeneficary = (Button) findViewById(R.id.btnAddBeneficary);
        mBtnverifyOtpBtn = (Button) findViewById(R.id.verifyOtpBtn);
        mBtnResend = (Button) findViewById(R.id.resendOTP);

        mBtnResend.setVisibility(View.GONE);

        mTopLayout = (ScrollView) findViewById(R.id.topLayout);

        card1 = (LinearLayout) findViewById(R.id.card1);
        card2 = (CardView) findViewById(R.id.card2);


        mTxtValidate.setOnClickListener(this);
        mTxtValidate.setVisibility(View.VISIBLE);
        btnAddBeneficaryClose.setOnClickListener(this);
        mBtnAddBeneficary.setOnClickListener(this);
        mBtnverifyOtpBtn.setOnClickListener(this);
        mBtnResend.setOnClickListener(this);
        // The "" default means a missing preference sends an empty mobile number to the add
        // request.
        mobileNumber = prefs.getFromPrefs(mContext, "MoneyArtMobileNumber", "");

        // Starts the bank list fetch as the last step of setup, after every view it touches has
        // been bound.
        GetMasterIFSC();


    }


    /**
     * Replaces any existing input filters on the field with a single length filter. Any other
     * filters set earlier, such as from the layout, are dropped.
     */
    public void setEditTextMaxLength(EditText edt_text, int length) {

        InputFilter[] filterArray = new InputFilter[1];

        filterArray[0] = new InputFilter.LengthFilter(length);
        edt_text.setFilters(filterArray);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnAddBeneficary:
                // The checks run in the order name, account number, IFSC. Each break leaves the
                // switch at the first empty field, so only one snackbar shows and no request is
                // sent.
                if (TextUtils.isEmpty(mEdBeneficiaryName.getText().toString().trim())) {
                    showSnackBar("Enter Beneficiary Name", v);
                    break;
                } else if (TextUtils.isEmpty(mEdBankAccountNumber.getText().toString().trim())) {
                    showSnackBar("Enter Acount Number", v);
                    break;
                } else {
                    mEdBankAccountNumber.setError(null);
                }

                if (TextUtils.isEmpty(mEdIfscCode.getText().toString().trim())) {
                    showSnackBar("Enter IFSC Code", v);
                    break;
                } else {
                    mEdIfscCode.setError(null);
                }
                addBeneficary(mEdBankAccountNumber.getText().toString().trim(), mEdIfscCode.getText().toString().trim(),
                        mEdBeneficiaryName.getText().toString().trim(), mobileNumber);


                break;

            case R.id.btnAddBeneficaryClose:
                finish();


                break;

            // Validation only needs the account number and IFSC; the name may be empty because a
            // successful validation fills it in.
            case R.id.txtValidate:
                if (TextUtils.isEmpty(mEdBankAccountNumber.getText().toString().trim())) {
                    showSnackBar("Enter Acount Number", v);
                    break;
                } else {
                    mEdBankAccountNumber.setError(null);
                }

                if (TextUtils.isEmpty(mEdIfscCode.getText().toString().trim())) {
                    showSnackBar("Enter IFSC Code", v);
                    break;
                } else {
                    mEdIfscCode.setError(null);
                }

                validateBeneficiary(mEdBankAccountNumber.getText().toString().trim(), mEdIfscCode.getText().toString().trim(),
                        mEdBeneficiaryName.getText().toString().trim(), mobileNumber);

                break;


        }
    }

    private void validateBeneficiary(String acountNumber, String ifscCode, String benName, String mobileNumber) {

        ApplicationConstant.hideKeypad(this);
        final ProgressDialog pDialog = CustomProgressDialog.create(this);
        pDialog.show();
        // The request's mobile number is read straight from preferences rather than from the
        // mobileNumber argument, and recipient ID and bank name are sent as empty strings.
        VeryFiBENERequest request = new VeryFiBENERequest();
        request.setUserName(prefs.getFromPrefs(mContext, "userid", ""));
        request.setPassword(prefs.getFromPrefs(mContext, "password", ""));
        request.setMobileNumber(prefs.getFromPrefs(mContext, "MoneyArtMobileNumber", ""));

        request.setRemitterID(prefs.getFromPrefs(mContext, "MoneyArtRemitterID", ""));
        request.setRecipientID("");
        request.setAccountNumber(acountNumber);

        request.setIfscCode(ifscCode);
        request.setRecipientName(benName);
        request.setBankName("");
        request.setRemitterName(prefs.getFromPrefs(mContext, "MoneyArtRemitterName", ""));
        ServiceCall_MoneyArt restService = ApiServiceGenerator.createService(ServiceCall_MoneyArt.class);
        Call<RecipientCreationResponce> validateCall = restService.getRecipientValidateAddTime(request);
        validateCall.enqueue(new Callback<RecipientCreationResponce>() {
            @Override
            public void onResponse(Call<RecipientCreationResponce> call, Response<RecipientCreationResponce> response) {
                pDialog.dismiss();
                try {

                    // The status is compared as the string "1". On success, the holder name
                    // returned by the service overwrites whatever the user typed in the name
                    // field.
                    if (response.body().getmStatus().equals("1")) {
                        mEdBeneficiaryName.setText(response.body().getmName());

                        ApplicationConstant.displayToastMessage(MoneyAddBeneficiaryMoneyMart.this, response.body().getMessage());
                    } else {
                        ApplicationConstant.DisplayMessageDialog(MoneyAddBeneficiaryMoneyMart.this, "Response", response.body().getMessage());
                    }

                } catch (Exception e) {
                    // A null body makes the calls above throw, and that lands here, so it shows
                    // the same "Server error" dialog as any other exception.
                    ApplicationConstant.DisplayMessageDialog(MoneyAddBeneficiaryMoneyMart.this, "Response", "Server error");
                }

            }

            @Override
            public void onFailure(Call<RecipientCreationResponce> call, Throwable t) {
                // A network failure only dismisses the progress dialog, and the user sees no
                // message.
                pDialog.dismiss();
            }


        });


    }

    /**
     * Opens the beneficiary list and finishes this screen, so this form is not left on the back
     * stack. Both the back press and a successful add call it.
     */
    private void callBene() {
        Intent intent = new Intent(mContext, ViewBeneficaryListActivityMoneyArt.class);
        startActivity(intent);
        finish();
    }

    private void showSnackBar(String message, View view) {
        Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }


    /**
     * The fetch only queues an async request. The listener is set right away but does nothing
     * useful until the response replaces masterBankLIst with a non-empty list.
     */
    private void GetMasterIFSC() {

        getMasterIFscFromService();
        mSpinnerMasterBankList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The spinner position is used directly as an index into masterBankLIst. This
                // works because the adapter is built from that same list object, so position 0 is
                // the first bank.
                if (masterBankLIst != null && masterBankLIst.size() > 0) {
                    MoneyArtBankList selectedBank = masterBankLIst.get(position);
                    mEdIfscCode.setText(selectedBank.getIfscCode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void getMasterIFscFromService() {


        ApplicationConstant.hideKeypad(this);
        final ProgressDialog pDialog = CustomProgressDialog.create(this);
        pDialog.show();

        serviceCallApi = ApiServiceGenerator.createService(ServiceCall_MoneyArt.class);
        Call<List<MoneyArtBankList>> bankListCall = serviceCallApi.GetMasterIfsc();


        bankListCall.enqueue(new Callback<List<MoneyArtBankList>>() {
            @Override
            public void onResponse(Call<List<MoneyArtBankList>> call, Response<List<MoneyArtBankList>> response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                // A null body, for example from an error response, leaves the spinner without an
                // adapter and the IFSC field must then be typed by hand.
                masterBankLIst = response.body();
                if (masterBankLIst == null) {
                    return;
                }

                // The helper receives the same list object that the adapter gets through
                // response.body(), so spinner rows and masterBankLIst indices stay in step.
                ApplicationConstant.filterDataAlphabeticaly1(masterBankLIst);
                ArrayAdapter<MoneyArtBankList> adapter1 =
                        new ArrayAdapter<MoneyArtBankList>(MoneyAddBeneficiaryMoneyMart.this, R.layout.simple_spinner_item, response.body());
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mSpinnerMasterBankList.setAdapter(adapter1);
            }

            @Override
            public void onFailure(Call<List<MoneyArtBankList>> call, Throwable t) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }


        });


    }

    /**
     * Unlike validation, this request uses the mobileNumber argument passed in, and it sends no
     * bank name or recipient ID.
     */
    private void addBeneficary(String acountNumber, String ifscCode, String benName, String mobileNumber) {
        AddBeneRequest request = new AddBeneRequest();
        request.setUserName(prefs.getFromPrefs(mContext, "userid", ""));
        request.setPassword(prefs.getFromPrefs(mContext, "password", ""));
        request.setMobileNumber(mobileNumber);
        request.setRemitterID(prefs.getFromPrefs(mContext, "MoneyArtRemitterID", ""));
        request.setName(benName);
        request.setAccountNumber(acountNumber);
        request.setIfscCode(ifscCode);


        ApplicationConstant.hideKeypad(this);
        final ProgressDialog pDialog = CustomProgressDialog.create(this);

        pDialog.show();
        serviceCallApi = ApiServiceGenerator.createService(ServiceCall_MoneyArt.class);
        Call<RecipientCreationResponce> addBeneficiaryCall = serviceCallApi.addBeneficaryMoneyArt(request);
        addBeneficiaryCall.enqueue(new Callback<RecipientCreationResponce>() {
            @Override
            public void onResponse(Call<RecipientCreationResponce> call, Response<RecipientCreationResponce> response) {
                pDialog.dismiss();


                // Checking for a null body or null status code first keeps the longValue call
                // below from throwing on a malformed response.
                if (response.body() == null || response.body().getStatusCode() == null) {
                    ApplicationConstant.displayToastMessage(mContext, "Server error");
                } else if (response.body().getStatusCode().longValue() == 1L) {
                    pDialog.dismiss();
                    ApplicationConstant.displayToastMessage(mContext, response.body().getMessage());
                    callBene();
                } else {
                    ApplicationConstant.displayToastMessage(mContext, response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Call<RecipientCreationResponce> call, Throwable t) {
                // On network failure the user sees the same "Server error" toast as for an empty
                // response, and the form stays open for another attempt.
                pDialog.dismiss();
                ApplicationConstant.displayToastMessage(mContext, "Server error");
            }


        });


    }


}
