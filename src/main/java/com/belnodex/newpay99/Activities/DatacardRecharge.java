/*
 * Loan payment screen that collects a customer number, an operator and an amount, confirms them in
 * a PIN dialog and submits them as one recharge request through Retrofit. The operator name and
 * its id (OPID) first come from the launching intent's extras and are replaced when
 * OperatorActivity returns a choice. Both the recharge button and the confirmation icon validate
 * the fields and then open the same confirmation dialog. After every server reply it sends a
 * "BalanceRefrsh" local broadcast, so the dashboard reloads its balances.
 */
package com.belnodex.newpay99.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.recharge_response.RechargeResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DatacardRecharge extends AppCompatActivity implements View.OnClickListener {

    private Spinner mSpinnerAccountType;
    private EditText mEdittextAmount, mEdittextAcNumber, mEdittextOperator,mEdittextNumber;
    private TextView mTxtBrowsePlans;
    private LinearLayout mPostpaidHiddenLayout1, mPostpaidHiddenLayout2;
    private Button mMbtnRecharge;
    private Context mContext = this;
    ServiceCallApi serviceCallApi;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    private int CONTACTPICK = 301;
    private PrefUtils prefs;
    /**
     * OPID is the operator id sent with the payment; it is null until it arrives as an intent
     * extra or a picker result.
     */
    String circle = "", OPID;
    /**
     * Request code that onActivityResult checks to recognise the operator picker's reply.
     */
    private static final int OPERATORREQUESTCODE = 12;
    String ourcode = "";
    /**
     * Two icons that the amount field's focus listener swaps; imageView1 opens the confirmation.
     */
    CircleImageView imageView, imageView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_dth layout, so every id looked up below must exist in that layout.
        setContentView(R.layout.activity_dth);
        bindViews();
    }

    private void bindViews() {

        mEdittextNumber = findViewById(R.id.EdittextNumber);
        mEdittextOperator = findViewById(R.id.edittextOperator);
        imageView=findViewById(R.id.confomation);
        imageView1=findViewById(R.id.confomation1);
        mEdittextAmount=findViewById(R.id.EdittextAmount);
        mTxtBrowsePlans = findViewById(R.id.text);
        mMbtnRecharge = findViewById(R.id.mbtnRecharge);
        mTxtBrowsePlans.setText("Recharge your Datacard");
        mEdittextOperator.setOnClickListener(this);
        // If the extras are absent, getStringExtra returns null, the operator field shows empty
        // and OPID stays null.
        mEdittextOperator.setText(getIntent().getStringExtra("Selected Operator"));
        OPID = getIntent().getStringExtra("OPID");
        mMbtnRecharge.setVisibility(View.VISIBLE);
        mMbtnRecharge.setOnClickListener(this);
        mContext = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));
        toolbar.setTitle("Loan payment");
        toolbar.setNavigationIcon(R.drawable.back);

        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Checks the number, then the amount, and marks only the first empty one; the operator is
        // not checked on this path.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEdittextNumber.getText().toString().trim())) {
                    mEdittextNumber.setError("Enter number");
                } else {
                    mEdittextNumber.setError(null);
                    if (TextUtils.isEmpty(mEdittextAmount.getText().toString().trim())) {
                        mEdittextAmount.setError("Enter amount");
                    } else {
                        mEdittextAmount.setError(null);
                        getConformation();
                    }
                }
            }
        });
        // Runs only when the amount field gains focus. It marks the first empty field, number
        // before operator, and when both are filled it swaps the icons so the confirmation icon
        // appears. Nothing swaps them back later.
        mEdittextAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                {
                    if(mEdittextNumber.getText().toString().isEmpty())
                    {
                        mEdittextNumber.setError("Enter number");
                    }
                    else
                    {
                        mEdittextNumber.setError(null);
                        if(mEdittextOperator.getText().toString().isEmpty())
                        {
                            mEdittextOperator.setError("Select operator");
                        }
                        else {
                            mEdittextOperator.setError(null);
                            imageView.setVisibility(View.GONE);
                            imageView1.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.edittextOperator:
                Intent intent = new Intent(mContext, OperatorActivity.class);
                intent.putExtra("operator_TYPE", "3");
                // Asks for loan operators (type "3", the same value the dashboard's loan tile
                // uses); onActivityResult handles the choice.
                startActivityForResult(intent, OPERATORREQUESTCODE);
                break;
            // Applies the same two checks as the confirmation icon before opening the dialog.
            case R.id.mbtnRecharge:
                if (TextUtils.isEmpty(mEdittextNumber.getText().toString().trim())) {
                    mEdittextNumber.setError("Enter number");
                } else {
                    mEdittextNumber.setError(null);
                    if (TextUtils.isEmpty(mEdittextAmount.getText().toString().trim())) {
                        mEdittextAmount.setError("Enter amount");
                    } else {
                        mEdittextAmount.setError(null);
                        getConformation();
                    }
                }
                break;
        }
    }

    /**
     * Builds a modal confirmation showing a snapshot of number, operator and amount; the PIN
     * entered here is sent with the payment.
     */
    private void getConformation() {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.conformation_dilog);
        TextView customerNumber, operatorName, Amount,RechsrheType;
        EditText tpin;
        ImageView cancel;
        Button close, recharge;
        customerNumber = dialog.findViewById(R.id.cn);
        operatorName = dialog.findViewById(R.id.mode);
        Amount = dialog.findViewById(R.id.etpartialAmount);
        RechsrheType = dialog.findViewById(R.id.rechargeType);
        tpin = dialog.findViewById(R.id.entertpin);
        cancel = dialog.findViewById(R.id.imgClose);
        close = dialog.findViewById(R.id.btnCancel);
        recharge = dialog.findViewById(R.id.paybill);
        tpin.requestFocus();
        RechsrheType.setText("Loan payment");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the PIN is checked at this point; the other values were validated before
                // the dialog opened and are read again from the activity's fields.
                if (!tpin.getText().toString().isEmpty()) {
                    final ProgressDialog pDialog = CustomProgressDialog.create(DatacardRecharge.this);
                    pDialog.show();
                    serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
                    // Arguments go in the order username preference, password preference, amount,
                    // number, OPID, the literal "0", then the PIN; the credentials default to ""
                    // when absent.
                    Call<RechargeResponse> rechargeress = serviceCallApi.doRecharge(
                            PrefUtils.getFromPrefs(mContext, "username", ""),
                            PrefUtils.getFromPrefs(mContext, "password", ""),
                            mEdittextAmount.getText().toString().trim(),
                            mEdittextNumber.getText().toString().trim(),
                            OPID, "0", tpin.getText().toString().trim());
                    rechargeress.enqueue(new Callback<RechargeResponse>() {
                        @Override
                        public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                            if (pDialog != null && pDialog.isShowing())
                                pDialog.dismiss();

                            RechargeResponse rechargeResponse = response.body();

                            // The balance refresh is broadcast for every reply, including a null
                            // body and non-success statuses, before the outcome is shown.
                            Intent intent = new Intent("BalanceRefrsh");
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                            // Three outcomes: a null body shows "Server error"; "Success" shows
                            // the server data, clears amount and number and closes the
                            // confirmation; any other status shows the remarks and leaves the
                            // dialog open so the PIN can be retried.
                            if (rechargeResponse == null) {
                                ApplicationConstant.DisplayMessageDialog(DatacardRecharge.this, "Loan payment", "Server error");
                            } else if (rechargeResponse.getStatus().equals("Success")) {
                                ApplicationConstant.DisplayMessageDialog(DatacardRecharge.this, rechargeResponse.getStatus(), rechargeResponse.getData());
                                mEdittextAmount.setText("");
                                mEdittextNumber.setText("");
                                dialog.dismiss();
                            } else {
                                ApplicationConstant.DisplayMessageDialog(DatacardRecharge.this, rechargeResponse.getStatus(), rechargeResponse.getRemarks());
                            }
                            if (pDialog.isShowing()) {
                                pDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<RechargeResponse> call, Throwable t) {
                            // On a network failure only a toast appears, and the confirmation
                            // dialog stays open for another attempt.
                            Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
                            if (pDialog.isShowing()) {
                                pDialog.dismiss();
                            }
                        }
                    });
                } else {
                    tpin.setError("Enter pin");
                }
            }
        });
        customerNumber.setText(mEdittextNumber.getText().toString());
        operatorName.setText(mEdittextOperator.getText().toString());
        Amount.setText(mEdittextAmount.getText().toString());
        dialog.show();
        // Applied after show(); from now on the dialog closes only through the close icon, the
        // cancel button or a successful payment.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result code other than RESULT_OK, so the previous operator
        // and OPID are kept.
        if (requestCode == OPERATORREQUESTCODE && resultCode == RESULT_OK) {
            OPID = data.getStringExtra("OPID");
            mEdittextOperator.setText(data.getStringExtra("Selected Operator"));
        }
    }
}
