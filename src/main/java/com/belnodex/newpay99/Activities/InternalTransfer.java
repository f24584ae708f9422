package com.belnodex.newpay99.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.aeps.pojo.balanceinformation.BalanceInformation;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.InternalTransferRequest;
import com.belnodex.newpay99.pojo.balance.GetBalance;

import retrofit2.Call;
import retrofit2.Callback;
import java.util.Locale;

import retrofit2.Response;

/**
 * Screen that moves an entered amount by internal transfer and, on success, refreshes the balances
 * stored in prefs.
 */
public class InternalTransfer extends AppCompatActivity {

    Context mContext;
    TextView walletbal;
    EditText amount;
    Button transfer;
    Toolbar toolbar;
    ServiceCallApi callApi;
    PrefUtils prefs;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_internaltransfer);
      mContext=this;
      toolbar = (Toolbar) findViewById(R.id.toolbar1);
      toolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));
      toolbar.setTitle("Internal Transfer");
      toolbar.setNavigationIcon(R.drawable.back);
      if (toolbar != null) {
          toolbar.setNavigationOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  finish();
              }
          });
      }
      bindViews();
  }
  private void bindViews()
  {

      mContext=this;
      walletbal=(TextView)findViewById(R.id.walletBal);
      amount=(EditText)findViewById(R.id.editText_enterNumber);
      transfer=(Button)findViewById(R.id.internaltransferbutton);
      // Shows the AEPS balance cached under "aeps"; UpdateBalance sets it again after a transfer.
      walletbal.setText("Aeps wallet :"+prefs.getFromPrefs(mContext,"aeps",""));
      callApi = ApiServiceGenerator.createService(ServiceCallApi.class);
      transfer.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              String amount1=amount.getText().toString();
              // Only a number (digits with at most one decimal point) is sent on; it is parsed
              // with Double.parseDouble in InternalTransferAmount.
              if(amount1.matches("\\d+\\.?\\d*|\\.\\d+")){
                  InternalTransferAmount(amount1);
              }
              else{
                  amount.setError("Enter amount");
              }
          }
      });
  }
    private void InternalTransferAmount(String amount1) {
        final ProgressDialog dialog =  CustomProgressDialog.create(this);
        dialog.show();
       InternalTransferRequest request = new InternalTransferRequest();
        request.setPassword(prefs.getFromPrefs(mContext, "password", ""));
        // The user name is taken from the "userid" pref, while the password comes from "password".
        request.setUserName(prefs.getFromPrefs(mContext,"userid",""));
        request.setAmount(Double.parseDouble(amount1));
        Call<BalanceInformation> call = callApi.getInternalTransfer(request);
        call.enqueue(new Callback<BalanceInformation>() {
            @Override
            public void onResponse(Call<BalanceInformation> call, Response<BalanceInformation> response) {
                // Status code 1 means success, and only then are balances fetched again. The
                // dialog is dismissed in both branches before the message shows; an HTTP error
                // (no body) is a failure.
                if(response.body()!=null && response.body().getStatusCode()==1) {
                    dialog.dismiss();
                    ApplicationConstant.DisplayMessageDialogAndFinish(InternalTransfer.this,"Success",response.body().getMessage());
                    getUserBalance();
                }
                else
                {
                    dialog.dismiss();
                    ApplicationConstant.DisplayMessageDialogAndFinish(InternalTransfer.this,"Failure",
                            response.body()==null ? "Server error" : response.body().getMessage());

                }
            }

            @Override
            public void onFailure(Call<BalanceInformation> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Fetches the main and AEPS balances using the stored userid and password. On a failure, an
     * HTTP error or a non-"Success" status the stored values are left unchanged.
     */
    private void getUserBalance() {
        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();
        callApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<GetBalance> balanceCall = callApi.getUserBalance(prefs.getFromPrefs(mContext, "userid", ""), prefs.getFromPrefs(mContext, "password", ""));
        balanceCall.enqueue(new Callback<GetBalance>() {
            @Override
            public void onResponse(Call<GetBalance> call, Response<GetBalance> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                GetBalance balanceResponse = response.body();
                if (balanceResponse != null && balanceResponse.getStatus().equals("Success")) {
                    UpdateBalance(new Double(balanceResponse.getData().getMainBalance()),
                            new Double(balanceResponse.getData().getAEPSBalance()));
                }
            }

            @Override
            public void onFailure(Call<GetBalance> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
    /**
     * Stores both balances as two-decimal strings, for example 1234.5 becomes "1234.50", and
     * shows the AEPS one in the wallet label.
     * The main balance, which the transfer sheets parse, is written with a decimal point in any
     * locale; the AEPS one follows the device settings.
     */
    private void UpdateBalance(double MainBalance,double AEPS) {
      String balance = String.format(Locale.US, "%.2f", MainBalance);
      prefs.saveToPrefs(mContext,"Wallet_Main_Balance",balance);
      prefs.saveToPrefs(mContext,"aeps",String.format("%.2f",AEPS));
      walletbal.setText("Aeps wallet :"+prefs.getFromPrefs(mContext,"aeps",""));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
