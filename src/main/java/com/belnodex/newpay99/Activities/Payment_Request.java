/*
 * Builds a fund request form inside MainActivity's frame. On start it loads the user's selectable
 * bank accounts into a spinner. On submit it sends the chosen bank's id together with the trimmed
 * form fields. The `banks` list links the two calls: its order matches the spinner entries, and
 * while it is empty submit only shows a toast. The server's reply goes to one of two dialogs:
 * DisplayMessageDialogAndFinish with the reply's data on "Success", and plain DisplayMessageDialog
 * with the remarks otherwise.
 */
package com.belnodex.newpay99.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.bank_details.BankDetails;
import com.belnodex.newpay99.pojo.bank_details.Datum;
import com.belnodex.newpay99.pojo.recharge_response.RechargeResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fund request: the money the user deposited in one of the company's banks, sent for approval.
 */
public class Payment_Request extends MainActivity {

    /**
     * Created in onCreate before getBanks runs. The same instance is reused by every later submit.
     */
    ServiceCallApi service;
    Spinner mSpinnerBank, mSpinnerPaymentMode;
    EditText mEditAmount, mEditRefNo, mEditPaymentDate, mEditChequeNo, mEditChequeDate, mEditRemarks;
    /**
     * Starts as an empty list, not null, so the isEmpty guard in sendRequest works before the bank
     * response arrives and after it fails. A successful response replaces it whole.
     */
    List<Datum> banks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into MainActivity's frameLayout instead of calling setContentView, so the base
        // activity's surrounding layout stays in place.
        getLayoutInflater().inflate(R.layout.activity_payment_request, frameLayout);
        mSpinnerBank = findViewById(R.id.spinnerBank);
        mSpinnerPaymentMode = findViewById(R.id.spinnerPaymentMode);
        mEditAmount = findViewById(R.id.editAmount);
        mEditRefNo = findViewById(R.id.editRefNo);
        mEditPaymentDate = findViewById(R.id.editPaymentDate);
        mEditChequeNo = findViewById(R.id.editChequeNo);
        mEditChequeDate = findViewById(R.id.editChequeDate);
        mEditRemarks = findViewById(R.id.editRemarks);
        // Prefilled with today in US month/day/year form, two-digit month and day and a four-digit
        // year. The field stays editable, and whatever text it holds is sent.
        mEditPaymentDate.setText(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()));
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequest();
            }
        });
        service = ApiServiceGenerator.createService(ServiceCallApi.class);
        // Called after `service` is assigned, because getBanks uses it at once.
        getBanks();
    }

    private void getBanks() {
        // Credentials come from preferences under "userid" and "password", with an empty string
        // when either is missing.
        service.getbankList(PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", "")).enqueue(new Callback<BankDetails>() {
            @Override
            public void onResponse(Call<BankDetails> call, Response<BankDetails> response) {
                // A missing body or data list leaves `banks` empty and the spinner without an
                // adapter, so a later submit stops at "No bank available".
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                banks = response.body().getData();
                List<String> names = new ArrayList<>();
                for (Datum bank : banks) {
                    // One label per bank, in list order, shaped as name, " - ", account number.
                    names.add(bank.getBankName() + " - " + bank.getAccountNo());
                }
                mSpinnerBank.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, names));
            }

            // A failure is silent: `banks` stays as it was and no message is shown.
            @Override
            public void onFailure(Call<BankDetails> call, Throwable t) {
            }
        });
    }

    private void sendRequest() {
        // Guards the banks.get call below, which would otherwise index an empty list.
        if (banks.isEmpty()) {
            ApplicationConstant.displayToastMessage(mContext, "No bank available");
            return;
        }
        ApplicationConstant.hideKeypad(this);
        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();
        // The bank goes by the id at the spinner's selected position and the payment mode by the
        // spinner's text. Every other field is trimmed and sent as typed, with no client-side
        // checks, so empty fields go to the server as empty strings.
        service.getPaymentRequest(PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""),
                banks.get(mSpinnerBank.getSelectedItemPosition()).getId(),
                mEditAmount.getText().toString().trim(), mSpinnerPaymentMode.getSelectedItem().toString(),
                mEditRefNo.getText().toString().trim(), mEditPaymentDate.getText().toString().trim(),
                mEditChequeNo.getText().toString().trim(), mEditChequeDate.getText().toString().trim(),
                mEditRemarks.getText().toString().trim()).enqueue(new Callback<RechargeResponse>() {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                progressDialog.dismiss();
                RechargeResponse result = response.body();
                // A null body, such as a reply that could not be parsed, gets a fixed "Server
                // error" dialog instead of server text.
                if (result == null) {
                    ApplicationConstant.DisplayMessageDialog(Payment_Request.this, "Payment Request", "Server error");
                } else if ("Success".equals(result.getStatus())) {
                    // On success the dialog shows the status as its title and the reply's data as
                    // its message. The other branch shows the remarks instead and keeps the form
                    // filled for another try.
                    ApplicationConstant.DisplayMessageDialogAndFinish(Payment_Request.this, result.getStatus(), result.getData());
                } else {
                    ApplicationConstant.DisplayMessageDialog(Payment_Request.this, result.getStatus(), result.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                progressDialog.dismiss();
                // A network failure shows a fixed "Server not reachable" message; the entered
                // values stay in the form.
                ApplicationConstant.DisplayMessageDialog(Payment_Request.this, "Payment Request", "Server not reachable");
            }
        });
    }
}
