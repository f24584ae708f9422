/*
 * Runs a two-step wallet transfer. The check step looks up the typed user name on the server. On
 * success it stores the returned name in `childUserName`, shows the user's owner name and balance,
 * and reveals the transfer form. The transfer step sends the stored credentials, that stored name,
 * and the trimmed amount and remarks. Both steps share `service` and `childUserName`. Each step
 * covers its call with a progress dialog and reports the server's result in a message dialog.
 */
package com.belnodex.newpay99.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.checkuserbyuserne.UserDetailsFromCheckUser;
import com.belnodex.newpay99.pojo.login.LoginCheckData;
import com.belnodex.newpay99.pojo.recharge_response.RechargeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Moves money from the distributor's main wallet to one of their users, found by user name.
 */
public class WalletTransfer extends MainActivity {

    ServiceCallApi service;
    EditText mEditChildUserName, mEditAmount, mEditRemarks;
    TextView mTxtChildName;
    View mTransferLayout;
    /**
     * Set only from the server's reply in checkUser, so the transfer targets the name the server
     * returned, not what is now typed in the field. Null until a check succeeds.
     */
    String childUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_wallet_transfer, frameLayout);
        mEditChildUserName = findViewById(R.id.editChildUserName);
        mEditAmount = findViewById(R.id.editAmount);
        mEditRemarks = findViewById(R.id.editRemarks);
        mTxtChildName = findViewById(R.id.txtChildName);
        // Toggled by checkUser: hidden at the start of every check and shown only after a
        // successful one.
        mTransferLayout = findViewById(R.id.transferLayout);
        service = ApiServiceGenerator.createService(ServiceCallApi.class);
        findViewById(R.id.btnCheckUser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUser();
            }
        });
        findViewById(R.id.btnTransfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transfer();
            }
        });
    }

    private void checkUser() {
        ApplicationConstant.hideKeypad(this);
        // Hidden before the request, so a failed check of a new name never leaves the previous
        // user's transfer form showing.
        mTransferLayout.setVisibility(View.GONE);
        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();
        // The lookup sends only the trimmed user name; no credentials go with this call.
        service.userCheckbyUserName(mEditChildUserName.getText().toString().trim()).enqueue(new Callback<UserDetailsFromCheckUser>() {
            @Override
            public void onResponse(Call<UserDetailsFromCheckUser> call, Response<UserDetailsFromCheckUser> response) {
                progressDialog.dismiss();
                UserDetailsFromCheckUser result = response.body();
                // All three conditions must hold. A success status with null data takes the error
                // branch instead of failing on getUserName.
                if (result != null && "Success".equals(result.getStatus()) && result.getData() != null) {
                    LoginCheckData user = result.getData();
                    childUserName = user.getUserName();
                    // Label such as "Owner (user1)\nBalance: Rs 250", built from the returned
                    // record, not the typed text.
                    mTxtChildName.setText(user.getOwnerName() + " (" + user.getUserName() + ")\nBalance: "
                            + getString(R.string.Rs) + " " + user.getMainBalance());
                    mTransferLayout.setVisibility(View.VISIBLE);
                } else {
                    // A null body gets a fixed "Server error"; otherwise the server's remarks are
                    // shown.
                    ApplicationConstant.DisplayMessageDialog(WalletTransfer.this, "Wallet Transfer",
                            result == null ? "Server error" : result.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<UserDetailsFromCheckUser> call, Throwable t) {
                progressDialog.dismiss();
                ApplicationConstant.DisplayMessageDialog(WalletTransfer.this, "Wallet Transfer", "Server not reachable");
            }
        });
    }

    private void transfer() {
        ApplicationConstant.hideKeypad(this);
        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();
        // Credentials come from preferences with empty-string defaults. Amount and remarks are
        // trimmed but not checked here, so any validation of them is left to the server.
        service.transferBalace(PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""), childUserName,
                mEditAmount.getText().toString().trim(), mEditRemarks.getText().toString().trim()).enqueue(new Callback<RechargeResponse>() {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                progressDialog.dismiss();
                RechargeResponse result = response.body();
                if (result == null) {
                    ApplicationConstant.DisplayMessageDialog(WalletTransfer.this, "Wallet Transfer", "Server error");
                } else if ("Success".equals(result.getStatus())) {
                    // On success the dialog takes the status as title and the reply's data as
                    // message. The next branch shows the remarks instead and keeps the screen as
                    // it is.
                    ApplicationConstant.DisplayMessageDialogAndFinish(WalletTransfer.this, result.getStatus(), result.getData());
                } else {
                    ApplicationConstant.DisplayMessageDialog(WalletTransfer.this, result.getStatus(), result.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                // A network failure gets a fixed message; the checked user and the form stay as
                // they were.
                progressDialog.dismiss();
                ApplicationConstant.DisplayMessageDialog(WalletTransfer.this, "Wallet Transfer", "Server not reachable");
            }
        });
    }
}
