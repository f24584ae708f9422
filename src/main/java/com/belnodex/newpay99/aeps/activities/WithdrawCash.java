/*
 * Runs an Android screen for an Aadhaar-based cash withdrawal, with a balance enquiry on the same
 * form. onCreate fills the bank spinner from the server. A 10-digit mobile number triggers a
 * customer lookup and sets up the PID options, and the selected bank supplies the IIN. Both the
 * balance button and the proceed button launch the same external fingerprint-capture intent but
 * with different request codes. onActivityResult sends code 2 through setText to
 * getBalanceInformation and code 3 through setText2 to withdrawaCash. The shared fields pidOpt,
 * INN and biomatricdata must be set in that order before either request can succeed.
 */
package com.belnodex.newpay99.aeps.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.aeps.helper.ApiForAeps;
import com.belnodex.newpay99.aeps.helper.ServiceCall;
import com.belnodex.newpay99.aeps.pojo.CustomerSearch;
import com.belnodex.newpay99.aeps.pojo.balanceinformation.BalanceInformation;
import com.belnodex.newpay99.aeps.pojo.banklistresponse.BankList;
import com.belnodex.newpay99.aeps.pojo.banklistresponse.BankListData;
import com.belnodex.newpay99.aeps.pojo.customerinfo.SearchCustomer;
import com.belnodex.newpay99.aeps.pojo.model.PidData;
import com.belnodex.newpay99.aeps.pojo.rdhash.RDHASH;
import com.belnodex.newpay99.aeps.pojo.withdrawcashrequest.WithdrawcasgRequest;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawCash extends AppCompatActivity implements View.OnClickListener {
    PrefUtils pref;
    SearchableSpinner bankSpinner;
    /**
     * Captured PID XML, assigned by setText or setText2 on the UI thread immediately before the
     * request that sends it, so it always holds the most recent capture.
     */
    String biomatricdata;
    Context mContext;
    /**
     * Stays null until PID options exist: set to a fixed string for the default device when the
     * mobile reaches 10 digits, otherwise filled by the getPIDOptions callback. While it is null,
     * both capture paths request options instead of capturing.
     */
    String pidOpt;
    LinearLayout checkBalanceInfo;
    EditText editDeviceName, medit_textMobileNumber, edit_textAddharNumber, withdrawAmount, edit_textCustomerName, edit_custBal;
    TextInputLayout txtUserNameLayout;
    LinearLayout textLayoutCustomerName;
    CheckBox checkboxIagree;
    Button btnProceed;
    TextView hundred, twoHundred, FiveHundred, txtOutput;
    ImageView imgAddUser;
    /**
     * Running total of the quick-amount taps, written into the amount field after each tap. Typing
     * in that field does not change it, so the next tap adds to the old total, not to the typed
     * value.
     */
    Double Amount = 0.00;
    /**
     * Backs the spinner adapter in the same order, so the position passed to onItemSelected
     * indexes straight into this list.
     */
    List<BankListData> bankNameList = new ArrayList<>();
    private ServiceCall serviceApi;
    /**
     * IIN of the selected bank, empty until a spinner selection happens. Both the balance path and
     * the proceed path refuse to continue while it is empty.
     */
    String INN = "";
    private PidData pidData = null;
    /**
     * Created in initiComponents and used to parse PID_DATA from the capture app into PidData.
     */
    private Serializer serializer = null;

    /**
     * Asks the package manager for the application info. Only NameNotFoundException turns the
     * result false, so any package it can resolve counts as installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        boolean found = true;

        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }

        return found;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initiComponents must run before getBankList, because the request uses mContext and fills
        // bankSpinner, both set there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_withdrawcash);
        initiComponents();
        // Also assigns serviceApi, which getCustomerInfo and addCustomerInfo reuse without
        // creating their own.
        getBankList();
    }

    private void getBankList() {
        HashMap<String, String> body = new HashMap<>();
        body.put("Password", pref.getFromPrefs(mContext, "password", ""));
        body.put("UserName", pref.getFromPrefs(mContext, "userid", ""));

        // Kept in the field, so the lookup and add-customer calls made later through the text
        // watcher and the plus button reuse this instance.
        serviceApi = ApiForAeps.createService(ServiceCall.class);
        Call<BankList> nameListCall = serviceApi.getBankList(body);
        nameListCall.enqueue(new Callback<BankList>() {
            @Override
            public void onResponse(Call<BankList> call, Response<BankList> response) {
                // The spinner is filled only when the status code is 1, the message is "Success"
                // in any case, and the list is not empty. Otherwise the spinner stays empty and
                // INN stays "". A server error or another status shows a message.
                if (response.body() == null) {
                    Toast.makeText(WithdrawCash.this, "Server error", Toast.LENGTH_SHORT).show();
                } else if (response.body().getStatusCode() == 1) {
                    if (response.body().getMessage().equalsIgnoreCase("Success")) {
                        if (response.body().getData().size() > 0) {
                            // Appends rather than replaces. This is safe only because onCreate is
                            // the sole caller, so the list is filled once per activity instance.
                            bankNameList.addAll(response.body().getData());
                            // The default ArrayAdapter labels each row with
                            // BankListData.toString(), so that method decides what the user sees
                            // in the spinner.
                            ArrayAdapter<BankListData> bankAdapter = new ArrayAdapter<>(WithdrawCash.this, android.R.layout.simple_spinner_dropdown_item, bankNameList);
                            bankSpinner.setAdapter(bankAdapter);
                            bankAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    Toast.makeText(WithdrawCash.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BankList> call, Throwable t) {
                Toast.makeText(WithdrawCash.this, "Server error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initiComponents() {
        // Assigned first because the preference reads and requests started from the listeners
        // below pass mContext.
        mContext = this;
        serializer = new Persister();
        editDeviceName = findViewById(R.id.edit_textBiomatricDevice);
        checkBalanceInfo = findViewById(R.id.checkBalanceInfo);
        medit_textMobileNumber = findViewById(R.id.edit_textMobileNumber);
        textLayoutCustomerName = findViewById(R.id.textLayoutCustomerName);
        edit_textCustomerName = findViewById(R.id.edit_textCustomerName);
        edit_textAddharNumber = findViewById(R.id.edit_textAddharNumber);
        txtUserNameLayout = findViewById(R.id.txtUserNameLayout);
        checkboxIagree = findViewById(R.id.checkboxIagree);
        edit_custBal = findViewById(R.id.edit_textcustbal);
        bankSpinner = findViewById(R.id.spinner);
        withdrawAmount = findViewById(R.id.edit_textWithdrawAmount);
        hundred = findViewById(R.id.hundred);
        btnProceed = findViewById(R.id.btn_withdraw);
        twoHundred = findViewById(R.id.twoHundred);
        txtOutput = findViewById(R.id.txtOutput);
        imgAddUser = findViewById(R.id.imgAddUser);
        FiveHundred = findViewById(R.id.fiveHundred);

        // Default device name. Every branch that picks PID options, the capture package, the
        // device token or the XML-declaration handling compares against this literal, ignoring
        // case.
        editDeviceName.setText("Morpho");

        hundred.setOnClickListener(this);
        twoHundred.setOnClickListener(this);
        FiveHundred.setOnClickListener(this);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle("Withdraw Cash");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        checkBalanceInfo.setOnClickListener(this);

        // Opens the device picker with request code 1 on ACTION_DOWN. Returning true consumes
        // every touch, so the field never takes focus or shows a keyboard. The chosen name comes
        // back in onActivityResult case 1.
        editDeviceName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Intent intet = new Intent(WithdrawCash.this, com.belnodex.newpay99.aeps.activities.BiomatricDevice.class);
                    startActivityForResult(intet, 1);
                }
                return true;
            }
        });


        /**
         * Opearation for mobile number field
         * **/
        medit_textMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves exactly 10 characters. For example, deleting the
                // last digit and typing it again repeats the customer lookup and resets pidOpt.
                if (s.toString().length() == 10) {
                    //search customer
                    getCustomerInfo(s.toString());
                    if (editDeviceName.getText().toString().equalsIgnoreCase("Morpho")) {
                        // For the default device the options are fixed locally (one finger, a
                        // 10000 ms timeout), so no server round trip is needed before capture.
                        pidOpt = " <PidOptions ver=\"1.0\">\n" +
                                "              <Opts env=\"P\" fCount=\"1\" fType=\"0\" format=\"1\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" pidVer=\"2.0\" posh=\"UNKNOWN\" timeout=\"10000\"/>\n" +
                                "           </PidOptions>";
                    } else {
                        // Any other device asks the server for options. pidOpt stays at its
                        // previous value until the callback stores the new one.
                        getPIDOptions();
                    }
                }
            }
        });


        /**
         * Operatio for spinner
         * **/

        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Overwritten on each selection, so INN always reflects the last row chosen.
                INN = bankNameList.get(i).getIIN();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        /**
         * Operation for Aadhar Field
         * **/
        edit_textAddharNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 12) {
                }
            }
        });
        // Proceed starts the withdrawal capture (request code 3). Its checks cover presence only,
        // not length or format.
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ProgressDialog dialog = new ProgressDialog(WithdrawCash.this);
                dialog.show();
                // Before the PID options are held, a tap only fetches them (see
                // getBiomatricInformation1). Once they are held, a tap checks the bank, mobile,
                // Aadhaar, amount and agreement in that order, then captures for the withdrawal.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (pidOpt != null) {
                    if (!INN.isEmpty()) {
                        if (!medit_textMobileNumber.getText().toString().isEmpty()) {
                            if (!edit_textAddharNumber.getText().toString().isEmpty()) {
                                if (!withdrawAmount.getText().toString().isEmpty()) {
                                    if (checkboxIagree.isChecked()) {
                                        getBiomatricInformation1();
                                    } else {
                                        checkboxIagree.setError("Please agree tearms and conditions");
                                    }
                                } else {
                                    withdrawAmount.setError("Enter Amount");
                                }
                            } else {
                                edit_textAddharNumber.setError("Enter aadhar");
                            }
                        } else {
                            medit_textMobileNumber.setError("Enter Mobile");
                        }
                    } else {
                        Toast.makeText(WithdrawCash.this, "Select Bank", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // With no options yet, getBiomatricInformation1 only calls getPIDOptions. The
                    // user must tap again after the response arrives, and that tap runs the full
                    // field checks.
                    getBiomatricInformation1();
                }
            }
        });


        imgAddUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order, mobile then name. The first empty one gets the
                // error and no request is sent.
                if (imgAddUser.isEnabled()) {
                    if (!medit_textMobileNumber.getText().toString().isEmpty()) {
                        if (!edit_textCustomerName.getText().toString().isEmpty()) {
                            addCustomerInfo(edit_textCustomerName.getText().toString(), medit_textMobileNumber.getText().toString());
                        } else {
                            edit_textCustomerName.setError("Enter name");
                        }
                    } else {
                        medit_textMobileNumber.setError("Enter Mobile nmber");
                    }
                }
            }
        });
    }

    /**
     * Withdrawal capture. It picks the capture-service package by device name: the first package
     * for non-default devices, the second for the default name. It then launches the capture
     * intent with request code 3, so the result flows to setText2 and withdrawaCash. If the
     * package is missing, or any exception is thrown, the store page for that package opens
     * instead.
     */
    private void getBiomatricInformation1() {
        if (pidOpt != null) {
            if (!editDeviceName.getText().toString().equalsIgnoreCase("Morpho")) {
                try {
                    if (isAppInstalled(mContext, "com.mantra.rdservice")) {
                        Log.e("PidOptions", pidOpt);
                        Intent intent = new Intent();
                        // The capture app receives the options in the PID_OPTIONS extra and
                        // returns the captured XML in PID_DATA, which onActivityResult reads.
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.putExtra("PID_OPTIONS", pidOpt);
                        startActivityForResult(intent, 3);
                    } else {
                        Intent intent = new Intent();
                        onGoToAnotherInAppStore(intent, "com.mantra.rdservice");
                    }
                } catch (Exception ex) {
                    Intent intent = new Intent();
                    onGoToAnotherInAppStore(intent, "com.mantra.rdservice");
                }
            } else {
                try {
                    if (isAppInstalled(mContext, "com.scl.rdservice")) {
                        Log.e("PidOptions", pidOpt);
                        Intent intent = new Intent();
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.putExtra("PID_OPTIONS", pidOpt);
                        startActivityForResult(intent, 3);
                    } else {
                        Intent intent = new Intent();
                        onGoToAnotherInAppStore(intent, "com.scl.rdservice");
                    }
                } catch (Exception ex) {
                    Intent intent = new Intent();
                    onGoToAnotherInAppStore(intent, "com.scl.rdservice");
                }
            }
        } else {
            getPIDOptions();
        }
    }

    /**
     * Builds the withdrawal request from the form fields, the selected INN and the capture stored
     * by setText2 just before this call. On success it hands the result to WithdrawCashStatus.
     */
    private void withdrawaCash() {
        final WithdrawcasgRequest request = new WithdrawcasgRequest();

        request.setmBiomatricData(biomatricdata);
        request.setmIIN(INN);
        request.setmAadhar(edit_textAddharNumber.getText().toString().trim());
        // Sent as agreed: the proceed path starts the capture only with the agreement box checked.
        request.setmIsAgree(true);
        // Double.parseDouble throws NumberFormatException for text that is not a number.
        // Quick-amount text such as "600.0" parses to 600.0.
        request.setmAmount(Double.parseDouble(withdrawAmount.getText().toString().trim()));
        request.setmMobileNumber(medit_textMobileNumber.getText().toString().trim());

        request.setUserName(pref.getFromPrefs(mContext, "userid", ""));
        request.setPassword(pref.getFromPrefs(mContext, "password", ""));
        // Dismissed in both callbacks. In onResponse this happens before the body is examined, so
        // the dialog closes even when a server error follows.
        final ProgressDialog dialog = CustomProgressDialog.create(this);
        dialog.show();

        serviceApi = ApiForAeps.createService(ServiceCall.class);
        Call<BalanceInformation> call = serviceApi.getWithdrawal(request);

        call.enqueue(new Callback<BalanceInformation>() {
            @Override
            public void onResponse(Call<BalanceInformation> call, Response<BalanceInformation> response) {

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (response.body() == null) {
                    ApplicationConstant.DisplayMessageDialog(WithdrawCash.this, "Withdraw Cash", "Server error");
                } else if (response.body().getStatusCode() == 1) {
                    Toast.makeText(WithdrawCash.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(WithdrawCash.this, WithdrawCashStatus.class);
                    intent.putExtra("Status", response.body().getMessage());
                    intent.putExtra("Data", response.body().getData());
                    startActivity(intent);
                    // Closes the form after opening the status screen, so Back does not return to
                    // the filled-in withdrawal.
                    finish();
                } else {
                    ApplicationConstant.DisplayMessageDialog(WithdrawCash.this, "Failure", response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Call<BalanceInformation> call, Throwable t) {
                // A network or conversion failure shows the throwable's message, which may be
                // null.
                Toast.makeText(WithdrawCash.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Balance capture. It matches getBiomatricInformation1 branch for branch except for request
     * code 2, which routes the result through setText to getBalanceInformation.
     */
    private void getBiomatricInformation() {
        if (pidOpt != null) {
            if (!editDeviceName.getText().toString().equalsIgnoreCase("Morpho")) {
                try {
                    if (isAppInstalled(mContext, "com.mantra.rdservice")) {
                        Log.e("PidOptions", pidOpt);
                        Intent intent = new Intent();
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.putExtra("PID_OPTIONS", pidOpt);
                        startActivityForResult(intent, 2);
                    } else {
                        Intent intent = new Intent();
                        onGoToAnotherInAppStore(intent, "com.mantra.rdservice");
                    }
                } catch (Exception ex) {
                    Intent intent = new Intent();
                    onGoToAnotherInAppStore(intent, "com.mantra.rdservice");
                }
            } else {
                try {
                    if (isAppInstalled(mContext, "com.scl.rdservice")) {
                        Log.e("PidOptions", pidOpt);
                        Intent intent = new Intent();
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.putExtra("PID_OPTIONS", pidOpt);
                        startActivityForResult(intent, 2);
                    } else {
                        Intent intent = new Intent();
                        onGoToAnotherInAppStore(intent, "com.scl.rdservice");
                    }
                } catch (Exception ex) {
                    Intent intent = new Intent();
                    onGoToAnotherInAppStore(intent, "com.scl.rdservice");
                }
            }
        } else {
            getPIDOptions();
        }
    }


    /**
     * Posts to the UI thread because it reads the device field and starts a request. Text for a
     * non-default device is the Persister re-serialization from onActivityResult, so an XML
     * declaration is prepended. Text for the default device is sent exactly as the capture app
     * returned it.
     */
    private void setText(final String message) {
        runOnUiThread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                if (!editDeviceName.getText().toString().equalsIgnoreCase("Morpho")) {
                    biomatricdata = "<?xml version=\"1.0\"?>" + message;
                } else {
                    biomatricdata = message;
                }

                getBalanceInformation();

            }
        });
    }

    /**
     * Requests PID options for the current mobile number and device token. The call is enqueued,
     * so the value returned is pidOpt as it stood before this request. The new value lands in
     * pidOpt only when the callback sees RESPCODE 200, and every caller ignores the return value.
     */
    private String getPIDOptions() {
        final String device;
        // The device token sent to the server follows the same default-name comparison used
        // everywhere else, giving one of two protobuf tokens.
        if (editDeviceName.getText().toString().equalsIgnoreCase("Morpho")) {
            device = "MORPHO_PROTOBUF";
        } else {
            device = "MANTRA_PROTOBUF";
        }

        final ProgressDialog dialog = CustomProgressDialog.create(this);
        dialog.show();

        HashMap<String, String> body = new HashMap<>();
        body.put("Password", pref.getFromPrefs(mContext, "password", ""));
        body.put("UserName", pref.getFromPrefs(mContext, "userid", ""));
        body.put("MobileNumber", medit_textMobileNumber.getText().toString());
        body.put("Device", device);

        serviceApi = ApiForAeps.createService(ServiceCall.class);
        Call<RDHASH> call = serviceApi.getRDHASH(body);
        call.enqueue(new Callback<RDHASH>() {
            @Override
            public void onResponse(Call<RDHASH> call, Response<RDHASH> response) {
                // Dismissed before any check, so a null body still closes the dialog and then
                // shows "Server error".
                dialog.dismiss();
                if (response.body() == null) {
                    Toast.makeText(WithdrawCash.this, "Server error", Toast.LENGTH_SHORT).show();
                } else if (response.body().getRESPCODE() == 200) {
                    // Only this line moves pidOpt off null, apart from the fixed string set by the
                    // mobile watcher.
                    pidOpt = response.body().getDATA().getPidOpt();
                } else {
                    Toast.makeText(WithdrawCash.this, response.body().getRESPMSG(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RDHASH> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(WithdrawCash.this, "Server error", Toast.LENGTH_SHORT).show();
            }
        });
        return pidOpt;
    }

    /**
     * Tries the store's market: URI first. If no activity can handle it, ActivityNotFoundException
     * falls back to the web store page for the same package id.
     */
    private void onGoToAnotherInAppStore(Intent intent, String appPackageName) {
        try {
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK opens the store in its own task, separate from this activity's stack.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.setData(Uri.parse("market://details?id=" + appPackageName));
            startActivity(intent1);
        } catch (ActivityNotFoundException anfe) {
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
            startActivity(intent1);
        }
    }

    /**
     * Request code 1 returns the picked device name, 2 a capture for balance and 3 a capture for
     * withdrawal. Only RESULT_OK is handled for captures, so a cancelled capture does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A null intent or missing extra keeps the current device name.
                if (data != null && data.getStringExtra("DeviceName") != null) {
                    editDeviceName.setText(data.getStringExtra("DeviceName"));
                }
                break;
            case 2:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        try {
                            if (data != null) {
                                String text = data.getStringExtra("PID_DATA");
                                if (text != null) {
                                    if (!editDeviceName.getText().toString().equalsIgnoreCase("Morpho")) {
                                        // Parses PID_DATA into PidData and writes it back out. The
                                        // text sent is therefore the PidData form of the capture,
                                        // not the raw string, and the parsed object stays in the
                                        // pidData field.
                                        pidData = serializer.read(PidData.class, text);
                                        // This local Persister shadows the field. The field
                                        // instance did the reading above and this one does the
                                        // writing.
                                        Serializer serializer = new Persister();
                                        StringWriter writer = new StringWriter();
                                        serializer.write(pidData, writer);
                                        text = writer.toString();
                                        setText(text);
                                    } else {
                                        text = data.getStringExtra("PID_DATA");
                                        setText(text);
                                    }
                                }
                            } else {
                                // The return skips the break. The outcome is the same, because
                                // nothing follows the switch.
                                Toast.makeText(mContext, "Data not capcture", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (Exception ex) {
                            Log.e("Error", "Error while deserialze pid data", ex);
                        }
                        break;
                }
                break;
            // Mirrors case 2, but hands the text to setText2, which leads to the withdrawal
            // request.
            case 3:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        try {
                            if (data != null) {
                                String text = data.getStringExtra("PID_DATA");
                                if (text != null) {
                                    if (!editDeviceName.getText().toString().equalsIgnoreCase("Morpho")) {
                                        pidData = serializer.read(PidData.class, text);
                                        Serializer serializer = new Persister();
                                        StringWriter writer = new StringWriter();
                                        serializer.write(pidData, writer);
                                        text = writer.toString();
                                        setText2(text);
                                    } else {
                                        text = data.getStringExtra("PID_DATA");
                                        setText2(text);
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, "Data not capcture", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (Exception ex) {
                            Log.e("Error", "Error while deserialze pid data", ex);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Follows the same declaration rule as setText, then starts the withdrawal on the UI thread
     * with the capture just stored.
     */
    private void setText2(final String message) {
        runOnUiThread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                if (!editDeviceName.getText().toString().equalsIgnoreCase("Morpho")) {
                    biomatricdata = "<?xml version=\"1.0\"?>" + message;
                } else {
                    biomatricdata = message;
                }
                withdrawaCash();

            }
        });
    }


    /**
     * Registers the name and mobile as a new customer through the serviceApi set in getBankList.
     * Any response shows RESPMSG, whatever the code, and a failed call shows nothing.
     */
    private void addCustomerInfo(String name, String mobile) {
        HashMap<String, String> body = new HashMap<>();
        body.put("Password", pref.getFromPrefs(mContext, "password", ""));
        body.put("UserName", pref.getFromPrefs(mContext, "userid", ""));
        body.put("MobileNumber", mobile);
        body.put("CustomerName", name);
        Call<SearchCustomer> call = serviceApi.addCustomer(body);
        call.enqueue(new Callback<SearchCustomer>() {
            @Override
            public void onResponse(Call<SearchCustomer> call, Response<SearchCustomer> response) {
                if (response.body() == null) {
                    Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
                } else if (response.body().getRESPCODE() == 200) {
                    Toast.makeText(mContext, response.body().getRESPMSG(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, response.body().getRESPMSG(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SearchCustomer> call, Throwable t) {

            }
        });
    }

    /**
     * Runs when the mobile field reaches 10 digits. A known customer fills the name field. Any
     * other response code reveals the add-customer controls and asks for a name.
     */
    private void getCustomerInfo(String mobile) {
        HashMap<String, String> body = new HashMap<>();
        body.put("Password", pref.getFromPrefs(mContext, "password", ""));
        body.put("UserName", pref.getFromPrefs(mContext, "userid", ""));
        body.put("MobileNumber", mobile);
        final ProgressDialog dialog = CustomProgressDialog.create(this);
        dialog.show();
        final Call<CustomerSearch> customerCall = serviceApi.getSerchCustomer(body);
        customerCall.enqueue(new Callback<CustomerSearch>() {
            @Override
            public void onResponse(Call<CustomerSearch> call, Response<CustomerSearch> response) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // isSuccessful covers HTTP 2xx only, and the body is read without a null check
                // inside that branch.
                if (response.isSuccessful()) {
                    // Codes 200 and 700 both count as a known customer.
                    if (response.body().getRESPCODE() == 200 || response.body().getRESPCODE() == 700) {
                        textLayoutCustomerName.setVisibility(View.VISIBLE);
                        // The name is shown as first name, a space, then last name, taken from the
                        // response data.
                        edit_textCustomerName.setText(response.body().getDATA().getSEDNERFNAME() + " " + response.body().getDATA().getSENDERLNAME());
                    } else {
                        addCustomer();
                        txtUserNameLayout.setError("Please enter customer name and press + button ");
                    }
                } else {
                    // A non-2xx reply has its error body parsed as JSON and shown raw in a dialog.
                    // If parsing fails, the stack trace is only printed.
                    try {
                        JsonParser parser = new JsonParser();
                        JsonElement mJson = parser.parse(response.errorBody().string());
                        ApplicationConstant.DisplayMessageDialog(WithdrawCash.this, "Response", mJson.toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CustomerSearch> call, Throwable t) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Only reveals and enables the plus button and the name field. The server call happens later,
     * when the user taps the button, in addCustomerInfo.
     */
    private void addCustomer() {
        imgAddUser.setVisibility(View.VISIBLE);
        textLayoutCustomerName.setVisibility(View.VISIBLE);
        edit_textCustomerName.setFocusable(true);
        edit_textCustomerName.setEnabled(true);
    }

    /**
     * Shared handler for the balance button and the three quick-amount buttons registered in
     * initiComponents.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkBalanceInfo:
                // Checks mobile, then Aadhaar, then bank. It stops at the first failure and clears
                // earlier errors once a field passes.
                if (medit_textMobileNumber.getText().toString().isEmpty()) {
                    medit_textMobileNumber.setError("Enter Mobile");
                    return;
                } else {
                    medit_textMobileNumber.setError(null);
                }
                if (edit_textAddharNumber.getText().toString().isEmpty()) {
                    edit_textAddharNumber.setError("Enter valid adhar number");
                    return;
                } else {
                    edit_textAddharNumber.setError(null);
                }
                if (INN.isEmpty()) {
                    ApplicationConstant.displayToastMessage(this, "Select Bank properly");
                    return;
                }
                // a null pidOpt is fetched by getBiomatricInformation
                if (pidOpt != null && pidOpt.isEmpty()) {
                    // An empty options string, as opposed to null, stops the balance path here
                    // with an error shown on the Aadhaar field.
                    edit_textAddharNumber.setError("Enter adhar number");
                    return;
                } else {
                    getBiomatricInformation();
                }
                break;
            case R.id.hundred:
                // Each tap adds to the running total. For example, tapping 100 and then 500 from
                // the start shows "600.0" in the amount field.
                Amount = Amount + 100.00;
                withdrawAmount.setText("" + Amount);
                break;
            case R.id.twoHundred:
                Amount = Amount + 200.00;
                withdrawAmount.setText("" + Amount);
                break;
            case R.id.fiveHundred:
                Amount = Amount + 500.00;
                withdrawAmount.setText("" + Amount);
                break;
        }
    }


    /**
     * Sends mobile, Aadhaar, IIN, the capture stored by setText and the credentials. Status 1
     * writes the actual balance into the balance field. Status 0 and any other status show the
     * server's message.
     */
    private void getBalanceInformation() {
        HashMap<String, String> body = new HashMap<>();
        body.put("MobileNumber", medit_textMobileNumber.getText().toString().trim());
        body.put("AadharNumber", edit_textAddharNumber.getText().toString().trim());
        body.put("IIN", INN);
        body.put("BiometricData", biomatricdata);
        body.put("Password", pref.getFromPrefs(mContext, "password", ""));
        body.put("UserName", pref.getFromPrefs(mContext, "userid", ""));
        final ProgressDialog dialog = CustomProgressDialog.create(this);
        dialog.show();

        serviceApi = ApiForAeps.createService(ServiceCall.class);
        Call<BalanceInformation> balanceInfo = serviceApi.getBalanceInformation(body);
        balanceInfo.enqueue(new Callback<BalanceInformation>() {
            @Override
            public void onResponse(Call<BalanceInformation> call, Response<BalanceInformation> response) {
                // A null body throws inside this try, so the catch shows the exception message and
                // dismisses the dialog.
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (response.body().getStatusCode() == 0) {
                        Toast.makeText(WithdrawCash.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (response.body().getStatusCode() == 1) {
                        // The balance value is shown as returned, with no formatting applied.
                        edit_custBal.setText(response.body().getData().getBalanceAmountActual());
                    } else {
                        Toast.makeText(WithdrawCash.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    Toast.makeText(WithdrawCash.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<BalanceInformation> call, Throwable t) {
                // A failed call only closes the dialog and shows no message.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
