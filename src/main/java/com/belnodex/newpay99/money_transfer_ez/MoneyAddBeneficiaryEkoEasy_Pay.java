/*
 * Collects a beneficiary's bank account, IFSC code and name, and registers them with the remote
 * service through Retrofit calls. On creation the screen binds its views, reads the stored
 * ez_mobile_no and requests the bank list that fills the searchable spinner; picking a bank copies
 * its IFSC into the IFSC field. The validate button asks the service to look up the account and,
 * on success, writes the returned remarks into the name field. The add button checks the fields
 * and posts the beneficiary; on success it clears the form and, once the user confirms, opens the
 * beneficiary list screen and closes this one. Each request shows a progress dialog that its
 * callback dismisses on both response and failure.
 */
package com.belnodex.newpay99.money_transfer_ez;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.money_transfer_ez.pojo.add_ben_account_verify.AccountVeryfyEz;
import com.belnodex.newpay99.money_transfer_ez.pojo.addbene_ez.AddBeneEz;
import com.belnodex.newpay99.money_transfer_ez.pojo.master_ifsc.MasterIFSCData;
import com.belnodex.newpay99.money_transfer_ez.pojo.master_ifsc.MasterIfsc;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyAddBeneficiaryEkoEasy_Pay extends AppCompatActivity implements View.OnClickListener {

    private Button mBtnAddBeneficary;
    private EditText mEdBankAccountNumber;
    private SearchableSpinner mSpinnerMasterBankList;
    private EditText mEdBeneficiaryName;
    private Button mTxtValidate;
    private Button btnAddBeneficaryClose;
    private EditText mEdIfscCode;
    private ScrollView mTopLayout;
    Context mContext;
    Toolbar toolbar;
    RelativeLayout relativeLayout;
    PrefUtils prefs;
    ServiceCallApi serviceCallApi;
    /**
     * Filled from the ez_mobile_no preference in bindViews and passed as the last argument of
     * addBeneficary; it stays empty until bindViews runs.
     */
    String mobileNumber = "";
    /**
     * Replaced by the service's bank list on a successful response; spinner positions are used as
     * indexes into it, so it must keep the same order as the adapter's data.
     */
    private List<MasterIFSCData> masterBankLIst = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);
        bindViews();
    }

    private void bindViews() {
        mContext = MoneyAddBeneficiaryEkoEasy_Pay.this;
        toolbar = (Toolbar) findViewById(R.id.tool_bar_about);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle("Add Beneficiary");
        toolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));
        setSupportActionBar(toolbar);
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
        mEdBankAccountNumber = (EditText) findViewById(R.id.edBankAccountNumber);
        mTxtValidate = (Button) findViewById(R.id.txtValidate);
        btnAddBeneficaryClose = (Button) findViewById(R.id.btnAddBeneficaryClose);
        mEdIfscCode = (EditText) findViewById(R.id.edIfscCode);
        mBtnAddBeneficary = (Button) findViewById(R.id.btnAddBeneficary);
        mTopLayout = (ScrollView) findViewById(R.id.topLayout);
        mTxtValidate.setOnClickListener(this);
        btnAddBeneficaryClose.setOnClickListener(this);
        mBtnAddBeneficary.setOnClickListener(this);
        // Read before GetMasterIFSC starts any request, so the number is in place before the user
        // can press Add.
        mobileNumber = prefs.getFromPrefs(mContext, "ez_mobile_no", "");
        // Starts the bank-list request and attaches the spinner listener; the listener has nothing
        // to react to until the response sets an adapter.
        GetMasterIFSC();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddBeneficary:
                // Checks run in the order name, account, IFSC, and only the first empty one is
                // reported. For example, name "A" with a blank account shows "Enter Acount Number"
                // and sends nothing. Values are trimmed, so a field holding only spaces counts as
                // empty.
                if (TextUtils.isEmpty(mEdBeneficiaryName.getText().toString().trim())) {
                    showSnackBar("Enter Beneficiary Name", v);
                } else if (TextUtils.isEmpty(mEdBankAccountNumber.getText().toString().trim())) {
                    showSnackBar("Enter Acount Number", v);
                } else {
                    mEdBankAccountNumber.setError(null);
                    if (TextUtils.isEmpty(mEdIfscCode.getText().toString().trim())) {
                        showSnackBar("Enter IFSC Code", v);
                    } else {
                        mEdIfscCode.setError(null);
                        // All three fields are non-empty here; the mobile number is the value read
                        // in bindViews, not a field on this form.
                        addBeneficary(mEdBankAccountNumber.getText().toString().trim(),
                                mEdIfscCode.getText().toString().trim(),
                                mEdBeneficiaryName.getText().toString().trim(),
                                mobileNumber);
                    }
                }
                break;
            case R.id.btnAddBeneficaryClose:
                finish();
                break;
            case R.id.txtValidate:
                // Sends the trimmed account and IFSC text as typed; no emptiness check runs before
                // this request.
                getAcountDetails(mEdBankAccountNumber.getText().toString().trim(),
                        mEdIfscCode.getText().toString().trim());
                break;

            default:
                break;
        }

    }

    /**
     * The snackbar attaches to the window's content view, so it appears in the same place
     * whichever button was clicked.
     */
    private void showSnackBar(String message, View view) {
        Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }


    /**
     * Looks up the account holder for an account and IFSC pair. On success it fills the name field
     * so the user can review it before adding.
     */
    private void getAcountDetails(String acountNumber, final String ifsc) {
        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        // The request carries userid, password and ez_mobile_no from preferences along with the
        // account number and IFSC.
        final Call<AccountVeryfyEz> validateCall = serviceCallApi.validateBeneficiary_Easy_Pay(prefs.getFromPrefs(mContext, "userid", ""),
                prefs.getFromPrefs(mContext, "password", ""),
                prefs.getFromPrefs(mContext, "ez_mobile_no", ""),
                acountNumber, ifsc);
        validateCall.enqueue(new Callback<AccountVeryfyEz>() {
            @Override
            public void onResponse(Call<AccountVeryfyEz> call, Response<AccountVeryfyEz> response) {
                final AccountVeryfyEz acountdetailsByIFSC = response.body();

                // The dialog is closed before the body is examined, so every branch below leaves
                // it dismissed.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (acountdetailsByIFSC == null) {
                    ApplicationConstant.DisplayMessageDialog(MoneyAddBeneficiaryEkoEasy_Pay.this, "Add Beneficiary", "Server error");
                } else if (acountdetailsByIFSC.getStatus().equals("Success")) {
                    mEdBeneficiaryName.setText(acountdetailsByIFSC.getRemarks());
                    // Rewrites the IFSC field with the value that was sent, so the form shows the
                    // code that was actually verified even if the field was edited while the
                    // request ran.
                    mEdIfscCode.setText(ifsc);
                    mEdBeneficiaryName.setVisibility(View.VISIBLE);
                }  else {
                    // Any other status becomes the dialog title, with the remarks as its message.
                    ApplicationConstant.DisplayMessageDialog(MoneyAddBeneficiaryEkoEasy_Pay.this,
                            acountdetailsByIFSC.getStatus(), acountdetailsByIFSC.getRemarks());
                }

            }

            @Override
            public void onFailure(Call<AccountVeryfyEz> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Fires the bank-list request and, without waiting for it, installs the selection listener
     * that maps a chosen bank to its IFSC code.
     */
    private void GetMasterIFSC() {
        getMasterIFscFromService();
        mSpinnerMasterBankList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With an empty list the IFSC field is left untouched.
                if (masterBankLIst != null && masterBankLIst.size() > 0) {
                    // The position comes from the spinner's adapter but is read from
                    // masterBankLIst; both are taken from getData() of the same response, so their
                    // order must match.
                    mEdIfscCode.setText(masterBankLIst.get(position).getIfscCode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Fetches the bank list with the stored userid and password and binds it to the spinner.
     */
    private void getMasterIFscFromService() {
        ApplicationConstant.hideKeypad(this);
        final ProgressDialog pDialog = CustomProgressDialog.create(this);
        pDialog.show();
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        final Call<MasterIfsc> masterIfscCall = serviceCallApi.GetMasterIfscEzPay(prefs.getFromPrefs(mContext, "userid", ""),
                prefs.getFromPrefs(mContext, "password", ""));
        masterIfscCall.enqueue(new Callback<MasterIfsc>() {
            @Override
            public void onResponse(Call<MasterIfsc> call, Response<MasterIfsc> response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                MasterIfsc masterIfsc = response.body();
                // A null body and any status other than "Success" both end in the "No Master IFSC
                // Found" dialog and leave the spinner with no adapter.
                if (masterIfsc != null && "Success".equals(masterIfsc.getStatus())) {
                    masterBankLIst = masterIfsc.getData();
                    ApplicationConstant.filterDataAlphabeticaly(masterBankLIst);
                    ArrayAdapter<MasterIFSCData> adapter1 = new ArrayAdapter<MasterIFSCData>(MoneyAddBeneficiaryEkoEasy_Pay.this,
                            R.layout.simple_spinner_item, masterIfsc.getData());
                    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mSpinnerMasterBankList.setAdapter(adapter1);
                } else {
                    ApplicationConstant.DisplayMessageDialog(MoneyAddBeneficiaryEkoEasy_Pay.this, "Failed", "No Master IFSC Found");
                }
            }

            @Override
            public void onFailure(Call<MasterIfsc> call, Throwable t) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the new beneficiary. On success it clears the form and shows a confirmation dialog
     * whose Okay button moves on to the beneficiary list.
     */
    private void addBeneficary(String acountNumber, String ifscCode, String benName, String mobileNumber) {
        ApplicationConstant.hideKeypad(this);
        final ProgressDialog pDialog = CustomProgressDialog.create(this);
        pDialog.show();
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        // The mobile number is sent twice: once from preferences and once as the mobileNumber
        // argument, which bindViews read from the same key.
        final Call<AddBeneEz> addBeneficiaryCall = serviceCallApi.addBeneficaryEko_EasyPay(prefs.getFromPrefs(mContext, "userid", ""),
                prefs.getFromPrefs(mContext, "password", ""),
                prefs.getFromPrefs(mContext, "ez_mobile_no", ""),
                acountNumber, ifscCode, benName, mobileNumber);
        addBeneficiaryCall.enqueue(new Callback<AddBeneEz>() {
            @Override
            public void onResponse(Call<AddBeneEz> call, Response<AddBeneEz> response) {

                AddBeneEz addBeneficiaryEko = response.body();
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                if (addBeneficiaryEko == null) {
                    ApplicationConstant.DisplayMessageDialog(MoneyAddBeneficiaryEkoEasy_Pay.this, "Add Beneficiary", "Server error");
                } else if (addBeneficiaryEko.getResponseStatus().equalsIgnoreCase("1")) {
                    // The form is cleared before the dialog appears. Because the dialog is
                    // cancelable, dismissing it with Back leaves an empty form on this screen and
                    // skips the Okay handler that opens the list.
                    mEdBeneficiaryName.setText("");
                    mEdBankAccountNumber.setText("");
                    mEdIfscCode.setText("");
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(MoneyAddBeneficiaryEkoEasy_Pay.this);
                    builder1.setMessage(addBeneficiaryEko.getData());
                    builder1.setCancelable(true);
                    builder1.setTitle(addBeneficiaryEko.getRemarks());
                    builder1.setPositiveButton(
                            "Okay",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // The limit extras are fixed strings, and AvailableLimit is
                                    // taken from the shared ApplicationConstant.AvailableBal
                                    // value.
                                    Intent intent = new Intent(MoneyAddBeneficiaryEkoEasy_Pay.this, ViewBeneficaryListActivityEkoEasy_Pay.class);
                                    intent.putExtra("mobileNumber", prefs.getFromPrefs(mContext, "ez_mobile_no", ""));
                                    intent.putExtra("kyclimit", "2,00000 - Comming Soon");
                                    intent.putExtra("AvailableLimit", ApplicationConstant.AvailableBal);
                                    intent.putExtra("nonkyclimit", "50000");
                                    intent.putExtra("Ezmobile_no", prefs.getFromPrefs(mContext, "ez_mobile_no", ""));
                                    intent.putExtra("Name_Fetch", prefs.getFromPrefs(mContext, "registered_username", ""));
                                    startActivity(intent);
                                    // Finishing after startActivity takes this form off the back
                                    // stack, so Back from the list does not return here.
                                    finish();
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                } else {
                    // On a non-success status the roles swap for the plain dialog: Remarks is the
                    // title and Data the message.
                    ApplicationConstant.DisplayMessageDialog(MoneyAddBeneficiaryEkoEasy_Pay.this, addBeneficiaryEko.getRemarks(), addBeneficiaryEko.getData());
                }
            }

            @Override
            public void onFailure(Call<AddBeneEz> call, Throwable t) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
