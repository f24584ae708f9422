/*
 * Runs a BBPS bill payment in ordered steps, each fetched from the server. First the user picks a
 * category, then one of that category's billers. The biller's parameters then become input fields,
 * and the first three are validated into a fetched bill. The last step takes a mobile number and a
 * TPIN and sends the payment. State lives in categoryId, billerId, the parameter fields and
 * `bill`. Each choice resets what depends on it: a new category clears the biller, parameters and
 * bill view, and a new biller rebuilds the parameters and hides the bill. onClick enforces the
 * order before each step's call.
 */
package com.belnodex.newpay99;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.bbpsbilling.BBPSBilling;
import com.belnodex.newpay99.pojo.bbpscategory.BBPSCategory;
import com.belnodex.newpay99.pojo.bbpssubcategory.BBPSSubcategory;
import com.belnodex.newpay99.pojo.utility_bill.CheckUtilityBIll;
import com.belnodex.newpay99.pojo.utility_bill.Data;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * BBPS bill payment: the user picks a category and one of its billers from list dialogs, fills
 * in the biller's parameters, fetches the bill and pays it with the TPIN.
 */
public class BBPsCategory extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigning `this` in a field initializer is allowed because the activity instance already
     * exists. It is used as a Context only once callbacks run after onCreate.
     */
    private Context mContext = this;
    private ServiceCallApi serviceCallApi;
    private EditText mEditTextCategory, mEditTextBiller, mEditTextMobile;
    private LinearLayout mParamLayout, mBillingLinearLayout;
    private TextView mTextViewBill;
    /**
     * Boxed Integers so that null means "not chosen yet"; onClick tests for null before the biller
     * and bill steps.
     */
    private Integer categoryId, billerId;
    /**
     * The bill fetched for the current parameters; its values go back with the payment.
     */
    private Data bill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbps_category);
        // bindViews also creates serviceCallApi, so it exists before any click can reach the API.
        bindViews();
    }

    private void bindViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("BBPS Bill Payment");
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEditTextCategory = findViewById(R.id.editTextCategory);
        mEditTextBiller = findViewById(R.id.editTextBiller);
        mParamLayout = findViewById(R.id.paramLayout);
        mBillingLinearLayout = findViewById(R.id.billingLinearLayout);
        mTextViewBill = findViewById(R.id.textViewBill);
        mEditTextMobile = findViewById(R.id.editTextMobile);
        mEditTextCategory.setOnClickListener(this);
        mEditTextBiller.setOnClickListener(this);
        findViewById(R.id.buttonGetBill).setOnClickListener(this);
        findViewById(R.id.buttonPay).setOnClickListener(this);
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editTextCategory:
                getCategories();
                break;
            case R.id.editTextBiller:
                // The biller list is keyed by the category id, so it cannot be fetched without
                // one.
                if (categoryId == null) {
                    mEditTextCategory.setError("Select category");
                } else {
                    getBillers();
                }
                break;
            case R.id.buttonGetBill:
                if (billerId == null) {
                    mEditTextBiller.setError("Select biller");
                } else if (paramsFilled()) {
                    getBill();
                }
                break;
            case R.id.buttonPay:
                // Only the mobile number is checked here; getConformation reads the price and the
                // biller from the fetched `bill` and the biller field.
                if (TextUtils.isEmpty(mEditTextMobile.getText().toString().trim())) {
                    mEditTextMobile.setError("Enter mobile number");
                } else {
                    mEditTextMobile.setError(null);
                    getConformation();
                }
                break;
        }
    }

    /**
     * A list dialog of names; the picked position goes to the listener.
     */
    private void showList(String title, String[] names, DialogInterface.OnClickListener listener) {
        // The dialog passes the picked index as `which`. Callers build `names` in the same order
        // as their source list, so `which` indexes that list directly.
        new AlertDialog.Builder(mContext).setTitle(title).setItems(names, listener).show();
    }

    private void getCategories() {
        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();
        serviceCallApi.getBBPSCatagaryURL().enqueue(new Callback<BBPSCategory>() {
            @Override
            public void onResponse(Call<BBPSCategory> call, Response<BBPSCategory> response) {
                progressDialog.dismiss();
                final List<com.belnodex.newpay99.pojo.bbpscategory.Datum> categories = response.body().getData();
                String[] names = new String[categories.size()];
                // Names are copied in list order, so index i in the dialog is item i in
                // `categories`.
                for (int i = 0; i < names.length; i++) {
                    names[i] = categories.get(i).getName();
                }
                showList("Select Category", names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        categoryId = categories.get(which).getId();
                        mEditTextCategory.setText(categories.get(which).getName());
                        mEditTextCategory.setError(null);
                        // A new category invalidates the biller and everything derived from it:
                        // billerId is cleared so Get bill demands a new biller, the old parameter
                        // fields are removed, and the previous bill is hidden.
                        billerId = null;
                        mEditTextBiller.setText("");
                        mParamLayout.removeAllViews();
                        mBillingLinearLayout.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFailure(Call<BBPSCategory> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    private void getBillers() {
        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();
        // categoryId is non-null here because onClick only calls this after checking it.
        serviceCallApi.getBBPSServiceURL(categoryId).enqueue(new Callback<BBPSSubcategory>() {
            @Override
            public void onResponse(Call<BBPSSubcategory> call, Response<BBPSSubcategory> response) {
                progressDialog.dismiss();
                final List<com.belnodex.newpay99.pojo.bbpssubcategory.Datum> billers = response.body().getData();
                String[] names = new String[billers.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = billers.get(i).getName();
                }
                showList("Select Biller", names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        billerId = billers.get(which).getId();
                        mEditTextBiller.setText(billers.get(which).getName());
                        mEditTextBiller.setError(null);
                        // A new biller hides any bill fetched for the previous one.
                        // getBillerParams then rebuilds the fields for this biller.
                        mBillingLinearLayout.setVisibility(View.GONE);
                        getBillerParams();
                    }
                });
            }

            @Override
            public void onFailure(Call<BBPSSubcategory> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * One input field for each parameter that the chosen biller asks for, the name as its hint.
     */
    private void getBillerParams() {
        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();
        serviceCallApi.getBBPSUnit(billerId).enqueue(new Callback<BBPSBilling>() {
            @Override
            public void onResponse(Call<BBPSBilling> call, Response<BBPSBilling> response) {
                progressDialog.dismiss();
                // Old fields are removed first, so parameters never pile up across billers and
                // field positions match this biller's parameter order.
                mParamLayout.removeAllViews();
                for (com.belnodex.newpay99.pojo.bbpsbilling.Datum param : response.body().getData()) {
                    EditText editText = new EditText(mContext);
                    // The hint doubles as the field's label in errors: a parameter named "Consumer
                    // Number" yields "Enter Consumer Number" in paramsFilled.
                    editText.setHint(param.getParamName());
                    mParamLayout.addView(editText);
                }
            }

            @Override
            public void onFailure(Call<BBPSBilling> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    private boolean paramsFilled() {
        // Every child was added as an EditText in getBillerParams, which makes the cast hold. A
        // biller with no parameters leaves zero children and returns true at once.
        for (int i = 0; i < mParamLayout.getChildCount(); i++) {
            EditText editText = (EditText) mParamLayout.getChildAt(i);
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                editText.setError("Enter " + editText.getHint());
                return false;
            }
            // A filled field has any error left from an earlier attempt cleared.
            editText.setError(null);
        }
        return true;
    }

    /**
     * The value of the biller's parameter at this position, or null when the biller has fewer.
     */
    private String param(int position) {
        // Example: a biller with one parameter gives param(0) as its trimmed text and null for
        // param(1) and param(2), which are sent as they are.
        return position < mParamLayout.getChildCount()
                ? ((EditText) mParamLayout.getChildAt(position)).getText().toString().trim() : null;
    }

    /**
     * The first parameter is the consumer number; the second and third go as bill unit and cycle.
     */
    private void getBill() {
        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();
        // Credentials here come from the "username" and "password" preferences; the biller id is
        // sent as its decimal string.
        serviceCallApi.validateUtilityBill(PrefUtils.getFromPrefs(mContext, "username", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""), String.valueOf(billerId),
                param(0), param(1), param(2)).enqueue(new Callback<CheckUtilityBIll>() {
            @Override
            public void onResponse(Call<CheckUtilityBIll> call, Response<CheckUtilityBIll> response) {
                progressDialog.dismiss();
                CheckUtilityBIll checkUtilityBIll = response.body();
                if (checkUtilityBIll == null) {
                    ApplicationConstant.DisplayMessageDialog(BBPsCategory.this, "BBPS", "Server error");
                } else if (checkUtilityBIll.getStatus().equals("Success")) {
                    // Kept for getConformation's title and for the due date, bill date, consumer
                    // name, biller number and price sent by payBill.
                    bill = checkUtilityBIll.getData();
                    // Summary of the fetched bill, one field per line, with the amount after the
                    // Rs string.
                    mTextViewBill.setText("Consumer: " + bill.getConsumerName() + "\nBill date: " + bill.getBilldate()
                            + "\nDue date: " + bill.getDuedate() + "\nAmount: " + getString(R.string.Rs) + " " + bill.getPrice());
                    mBillingLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    ApplicationConstant.DisplayMessageDialog(BBPsCategory.this, checkUtilityBIll.getStatus(), checkUtilityBIll.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<CheckUtilityBIll> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Asks for the TPIN; the dialog stays open until one is entered.
     */
    private void getConformation() {
        final EditText tpin = new EditText(mContext);
        tpin.setHint("Enter TPIN");
        // Digits-only input with password masking, so the typed PIN is hidden.
        tpin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("Pay " + getString(R.string.Rs) + " " + bill.getPrice() + " to " + mEditTextBiller.getText())
                .setView(tpin).setNegativeButton("Cancel", null).setPositiveButton("Pay", null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tpin.getText().toString().isEmpty()) {
                    tpin.setError("Enter pin");
                } else {
                    // Closed only on a non-empty PIN, before payBill starts its own progress
                    // dialog.
                    dialog.dismiss();
                    payBill(tpin.getText().toString().trim());
                }
            }
        });
    }

    private void payBill(String tpin) {
        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();
        // Argument order matters: param(0) goes both first and as the first of the three
        // parameters, the amount is the fetched bill's price, and the mode is a fixed "Cash". A
        // fixed "0" follows the biller id, then the bill's due date, bill date, consumer name and
        // biller number, and the TPIN comes last.
        serviceCallApi.payBBPSBillURL(PrefUtils.getFromPrefs(mContext, "username", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""), param(0), bill.getPrice(), "Cash",
                param(0), param(1), param(2), mEditTextMobile.getText().toString().trim(), String.valueOf(billerId),
                "0", bill.getDuedate(), bill.getBilldate(), bill.getConsumerName(), bill.getBillernumber(), tpin)
                .enqueue(new Callback<CheckUtilityBIll>() {
                    @Override
                    public void onResponse(Call<CheckUtilityBIll> call, Response<CheckUtilityBIll> response) {
                        progressDialog.dismiss();
                        CheckUtilityBIll checkUtilityBIll = response.body();
                        if (checkUtilityBIll == null) {
                            ApplicationConstant.DisplayMessageDialog(BBPsCategory.this, "BBPS", "Server error");
                        } else if (checkUtilityBIll.getStatus().equals("Success")) {
                            // A "BalanceRefrsh" broadcast is sent through LocalBroadcastManager,
                            // so it reaches only receivers registered in this app's process.
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BalanceRefrsh"));
                            ApplicationConstant.DisplayMessageDialogAndFinish(BBPsCategory.this, checkUtilityBIll.getStatus(), checkUtilityBIll.getRemarks());
                        } else {
                            // On any non-success status the screen stays open with the bill still
                            // shown, so the user can try again.
                            ApplicationConstant.DisplayMessageDialog(BBPsCategory.this, checkUtilityBIll.getStatus(), checkUtilityBIll.getRemarks());
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckUtilityBIll> call, Throwable t) {
                        // A network failure only dismisses the progress dialog; no message is
                        // shown and the fetched bill stays as it was.
                        progressDialog.dismiss();
                    }
                });
    }
}
