/*
 * Validates the two fields and sends the login with the device's Android ID. On success it writes
 * the session to preferences: credentials, owner name, user type and both balances formatted to
 * two decimals. It then asks which services the account may use and records whether AEPS is
 * active. Only after that answer, or its failure, does it open Dashboard for a retailer or
 * DistributerDashboard for a distributor. Other screens read these preference keys, so the names
 * must match theirs.
 */
package com.belnodex.newpay99.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.login.LoginCheck;
import com.belnodex.newpay99.pojo.login.LoginCheckData;
import com.belnodex.newpay99.pojo.serviceauth.ServiceAuthResponse;
import com.belnodex.newpay99.pojo.serviceauth.ServiceAuthResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import java.util.Locale;

import retrofit2.Response;

/**
 * The launcher: logs in, stores the session that the other screens read, and opens the
 * dashboard of the user's type.
 */
public class LoginActivity extends AppCompatActivity {

    Context mContext;
    EditText mEditUserName, mEditPassword;
    ServiceCallApi serviceCallApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mContext = this;
        mEditUserName = findViewById(R.id.editUserName);
        mEditPassword = findViewById(R.id.editPassword);
        Button mBtnLogin = findViewById(R.id.btnLogin);
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = mEditUserName.getText().toString().trim();
                // The user name is trimmed but the password is not, so spaces inside the password
                // are kept.
                String password = mEditPassword.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    mEditUserName.setError("Enter user name");
                } else if (TextUtils.isEmpty(password)) {
                    mEditPassword.setError("Enter password");
                } else {
                    login(userName, password);
                }
            }
        });
    }

    private void login(final String userName, final String password) {
        ApplicationConstant.hideKeypad(this);
        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Kept in a field because saveSession reuses it for the second call.
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        serviceCallApi.getLoginInfo(userName, password, deviceId).enqueue(new Callback<LoginCheck>() {
            @Override
            public void onResponse(Call<LoginCheck> call, Response<LoginCheck> response) {
                progressDialog.dismiss();
                LoginCheck loginCheck = response.body();
                if (loginCheck == null) {
                    ApplicationConstant.DisplayMessageDialog(LoginActivity.this, "Login", "Server error");
                } else if (!"Success".equals(loginCheck.getStatus()) || loginCheck.getData() == null) {
                    ApplicationConstant.DisplayMessageDialog(LoginActivity.this, "Login", loginCheck.getRemarks());
                } else {
                    saveSession(userName, password, loginCheck.getData());
                }
            }

            @Override
            public void onFailure(Call<LoginCheck> call, Throwable t) {
                progressDialog.dismiss();
                ApplicationConstant.DisplayMessageDialog(LoginActivity.this, "Login", "Server not reachable");
            }
        });
    }

    private void saveSession(final String userName, final String password, final LoginCheckData data) {
        // The same login name is stored under both userid and username, since other screens read
        // one key or the other.
        PrefUtils.saveToPrefs(mContext, "userid", userName);
        PrefUtils.saveToPrefs(mContext, "username", userName);
        PrefUtils.saveToPrefs(mContext, "password", password);
        PrefUtils.saveToPrefs(mContext, "OwnerName", data.getOwnerName());
        PrefUtils.saveToPrefs(mContext, "UserType", data.getUserType());
        PrefUtils.saveToPrefs(mContext, "Popup", "True");
        // Balances are stored as text with two decimals, for example "1500" becomes "1500.00";
        // Double.parseDouble needs a numeric string here.
        PrefUtils.saveToPrefs(mContext, "Wallet_Main_Balance", String.format(Locale.US, "%.2f", Double.parseDouble(data.getMainBalance())));
        PrefUtils.saveToPrefs(mContext, "aeps", String.format("%.2f", Double.parseDouble(data.getAEPSBalance())));
        serviceCallApi.serviceauth(userName, password).enqueue(new Callback<ServiceAuthResponse>() {
            @Override
            public void onResponse(Call<ServiceAuthResponse> call, Response<ServiceAuthResponse> response) {
                // Defaults to false, so AEPS stays off unless the list holds an active AEPS entry.
                boolean aeps = false;
                if (response.body() != null && response.body().getData() != null) {
                    for (ServiceAuthResponseData service : response.body().getData()) {
                        // The name match ignores case; a null getIsActive counts as inactive
                        // because Boolean.TRUE.equals(null) is false.
                        if ("AEPS".equalsIgnoreCase(service.getServiceName()) && Boolean.TRUE.equals(service.getIsActive())) {
                            aeps = true;
                        }
                    }
                }
                PrefUtils.saveBoolean("AEPS", aeps, mContext);
                openDashboard(data.getUserType());
            }

            @Override
            public void onFailure(Call<ServiceAuthResponse> call, Throwable t) {
                // On failure AEPS is stored as off, and the dashboard still opens.
                PrefUtils.saveBoolean("AEPS", false, mContext);
                openDashboard(data.getUserType());
            }
        });
    }

    private void openDashboard(String userType) {
        // Any other user type opens nothing and leaves the login screen showing.
        if ("Retailer".equals(userType)) {
            startActivity(new Intent(mContext, Dashboard.class));
            finish();
        } else if ("Distributor".equals(userType)) {
            startActivity(new Intent(mContext, DistributerDashboard.class));
            finish();
        }
    }
}
