/*
 * Runs a prepaid recharge in steps. Typing the tenth digit looks up the number's operator and
 * circle, which fill OPID, circle and the operator field. The operator can instead be chosen in
 * OperatorActivity, whose result replaces OPID but not circle. Browse Plans builds the plan tabs
 * from circle and OPID, and a picked plan comes back through setAmount. The recharge button checks
 * number, operator and amount, then a confirmation dialog takes the TPIN and sends the recharge.
 */
package com.belnodex.newpay99.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnodex.newpay99.Adapter.ViewPagerPlansAdapter;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.GetOperatorByNum.GetOperatorByNum;
import com.belnodex.newpay99.pojo.recharge_response.RechargeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Prepaid mobile recharge: a 10-digit number finds its operator and circle, the operator can be
 * changed through OperatorActivity, the amount is typed or picked from the plan tabs, and the
 * recharge is confirmed with the TPIN.
 */
public class MobileRecharge extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tags the OperatorActivity request so onActivityResult can recognise its result.
     */
    private static final int OPERATORREQUESTCODE = 12;
    private EditText mEdittextNumber, mEdittextOperator, mEdittextAmount;
    private TextView mTxtCircle;
    private TabLayout mTabs;
    private ViewPager mViewPager;
    private Context mContext = this;
    /**
     * Shared by the lookup, the operator pick, the plans and the recharge; an empty OPID means no
     * operator yet, which blocks both plans and recharge.
     */
    String OPID = "", circle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_dth layout, so every id looked up below must exist in it.
        setContentView(R.layout.activity_dth);
        mEdittextNumber = findViewById(R.id.EdittextNumber);
        mEdittextOperator = findViewById(R.id.edittextOperator);
        mEdittextAmount = findViewById(R.id.EdittextAmount);
        mTxtCircle = findViewById(R.id.txtCircle);
        mTabs = findViewById(R.id.tabs);
        mViewPager = findViewById(R.id.viewpager);
        // The layout's text view serves as the Browse Plans link.
        TextView browsePlans = findViewById(R.id.text);
        browsePlans.setText("Browse Plans");
        browsePlans.setOnClickListener(this);
        mEdittextOperator.setOnClickListener(this);
        findViewById(R.id.mbtnRecharge).setOnClickListener(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Mobile Recharge");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorAccent));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The tabs come from the plan_tabs array, but the pager gets no adapter here; Browse Plans
        // sets it.
        for (String tab : getResources().getStringArray(R.array.plan_tabs)) {
            mTabs.addTab(mTabs.newTab().setText(tab));
        }
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabs));
        mTabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mEdittextNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact length of 10 starts a lookup, so the tenth typed digit triggers
                // it; deleting a digit and typing it again triggers another lookup.
                if (s.length() == 10) {
                    getOperator(s.toString());
                }
            }
        });
    }

    private void getOperator(String number) {
        ApplicationConstant.hideKeypad(this);
        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();
        // Clears the previous operator first, so a failed lookup leaves no stale operator for
        // plans or recharge.
        OPID = "";
        circle = "";
        mEdittextOperator.setText("");
        mTxtCircle.setVisibility(View.GONE);
        ServiceCallApi serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        serviceCallApi.getOperatorByNumber(number).enqueue(new Callback<GetOperatorByNum>() {
            @Override
            public void onResponse(Call<GetOperatorByNum> call, Response<GetOperatorByNum> response) {
                progressDialog.dismiss();
                GetOperatorByNum operatorByNum = response.body();
                // On success OPID and circle come from the answer; any other status shows the
                // remarks as a toast and leaves the operator empty.
                if (operatorByNum != null && operatorByNum.getStatus().equals("Success")) {
                    OPID = operatorByNum.getData().getOPID();
                    circle = operatorByNum.getData().getCircleId();
                    mEdittextOperator.setText(operatorByNum.getData().getOperator());
                    mEdittextOperator.setError(null);
                    mTxtCircle.setText(operatorByNum.getData().getCircle());
                    mTxtCircle.setVisibility(View.VISIBLE);
                } else if (operatorByNum != null) {
                    ApplicationConstant.displayToastMessage(mContext, operatorByNum.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<GetOperatorByNum> call, Throwable t) {
                // On network failure only the progress dialog closes, and the operator stays
                // cleared until the user picks one.
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edittextOperator:
                Intent intent = new Intent(mContext, OperatorActivity.class);
                intent.putExtra("operator_TYPE", "1");
                startActivityForResult(intent, OPERATORREQUESTCODE);
                break;
            case R.id.text:
                // Plans need an operator; circle may still be empty when the operator came from
                // OperatorActivity without a lookup.
                if (OPID.isEmpty()) {
                    mEdittextOperator.setError("Select operator");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("circle", circle);
                    bundle.putString("operator", OPID);
                    // A new adapter on each click rebuilds the plan pages for the current operator
                    // and circle.
                    mViewPager.setAdapter(new ViewPagerPlansAdapter(getSupportFragmentManager(), mTabs.getTabCount(), bundle));
                    mTabs.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mbtnRecharge:
                // The checks run in order and stop at the first problem, marking only that field;
                // the amount is checked for emptiness only.
                if (TextUtils.isEmpty(mEdittextNumber.getText().toString().trim())) {
                    mEdittextNumber.setError("Enter number");
                } else if (OPID.isEmpty()) {
                    mEdittextOperator.setError("Select operator");
                } else if (TextUtils.isEmpty(mEdittextAmount.getText().toString().trim())) {
                    mEdittextAmount.setError("Enter amount");
                } else {
                    getConformation();
                }
                break;
        }
    }

    /** Called by the plan tabs: the picked plan's amount, and the plans close. */
    public void setAmount(String amount) {
        mEdittextAmount.setText(amount);
        // The plan pages hide once an amount is picked; Browse Plans shows them again.
        mTabs.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
    }

    private void getConformation() {
        // Number and amount are captured now, so edits made while the dialog is open are not sent.
        final String number = mEdittextNumber.getText().toString().trim();
        final String amount = mEdittextAmount.getText().toString().trim();
        final Dialog dialog = ApplicationConstant.conformationDialog(mContext, number,
                mEdittextOperator.getText().toString(), amount, "Mobile recharge");
        final EditText tpin = dialog.findViewById(R.id.entertpin);
        dialog.findViewById(R.id.paybill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TPIN is only checked for emptiness, and it is sent trimmed.
                if (tpin.getText().toString().isEmpty()) {
                    tpin.setError("Enter pin");
                    return;
                }
                final ProgressDialog pDialog = CustomProgressDialog.create(MobileRecharge.this);
                pDialog.show();
                ServiceCallApi serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
                // Sends the stored username and password with the captured amount and number, plus
                // OPID and circle as they stand at send time.
                serviceCallApi.doRecharge(PrefUtils.getFromPrefs(mContext, "username", ""),
                        PrefUtils.getFromPrefs(mContext, "password", ""), amount, number, OPID, circle,
                        tpin.getText().toString().trim()).enqueue(new Callback<RechargeResponse>() {
                    @Override
                    public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                        pDialog.dismiss();
                        RechargeResponse rechargeResponse = response.body();
                        // Broadcast for any server answer, success or not, so listeners can reload
                        // the balance; it is not sent on network failure.
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BalanceRefrsh"));
                        if (rechargeResponse == null) {
                            ApplicationConstant.DisplayMessageDialog(MobileRecharge.this, "Mobile Recharge", "Server error");
                        } else if (rechargeResponse.getStatus().equals("Success")) {
                            ApplicationConstant.DisplayMessageDialog(MobileRecharge.this, rechargeResponse.getStatus(), rechargeResponse.getData());
                            mEdittextAmount.setText("");
                            mEdittextNumber.setText("");
                            dialog.dismiss();
                        } else {
                            ApplicationConstant.DisplayMessageDialog(MobileRecharge.this, rechargeResponse.getStatus(), rechargeResponse.getRemarks());
                        }
                    }

                    @Override
                    public void onFailure(Call<RechargeResponse> call, Throwable t) {
                        // Network failure only dismisses the progress dialog, and the confirmation
                        // stays open.
                        pDialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored; data is read only on RESULT_OK, when it carries the OPID
        // and the operator's name.
        if (requestCode == OPERATORREQUESTCODE && resultCode == RESULT_OK) {
            // Only OPID changes here; circle keeps the value from the last lookup, or stays empty
            // if there was none.
            OPID = data.getStringExtra("OPID");
            mEdittextOperator.setText(data.getStringExtra("Selected Operator"));
            mEdittextOperator.setError(null);
        }
    }
}
