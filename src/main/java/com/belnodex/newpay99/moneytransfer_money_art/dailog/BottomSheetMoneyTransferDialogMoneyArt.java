/*
 * Shows a full-width dialog that fills in a saved beneficiary's name, account number and IFSC,
 * lets the user pick IMPS or NEFT, and takes an amount and a 4-digit TPIN before handing them to
 * the split-transfer screen. newInstance packs the beneficiary and mobile number into the fragment
 * arguments, and onCreate reads them back into fields. initView, called from onCreateView, then
 * fills the views from those fields, so the arguments must be set before the fragment is created.
 * When the checks pass, the dialog starts SplitTransferMoneyArt with the values as extras and
 * dismisses itself.
 */
package com.belnodex.newpay99.moneytransfer_money_art.dailog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.moneytransfer_money_art.activity.SplitTransferMoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.help.ServiceCall_MoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.login.MoneyArt_RecipientsPOJO;

import java.util.Locale;

public class BottomSheetMoneyTransferDialogMoneyArt extends DialogFragment {
    /**
     * Static, so every instance shares it; each onCreate overwrites it with that fragment's
     * argument, and initView and the click handler read it afterwards.
     */
    static MoneyArt_RecipientsPOJO beneficiaryData;
    /**
     * The array order sets the spinner entries, so IMPS, at index 0, is selected by default.
     */
    String[] transferType = {"IMPS", "NEFT"};
    Context mContext;
    private EditText mEditAcHolderName, mEditAcountNumber, mEditIFSCCode, mEditAmount;
    private Spinner mSpinnerTransferType;
    private Button mBtnTransfer;
    ServiceCall_MoneyArt restService;
    private EditText editBankName;
    private EditText tpin;
    /**
     * The empty default is replaced in onCreate, and the fallback passed to getString keeps it
     * non-null when the argument is absent.
     */
    String ezmobile_no = "";
    String getEzmobile_no;
    int entered_amount = 0;
    PrefUtils prefs;
    float wallet_amount = 0;
    float wallet_balance_flaot = 0;

    /**
     * putSerializable requires MoneyArt_RecipientsPOJO to be Serializable; arguments are restored
     * when the fragment is re-created, which constructor parameters would not be.
     */
    public static BottomSheetMoneyTransferDialogMoneyArt newInstance(MoneyArt_RecipientsPOJO beneficiary, String Ezmobile_no) {
        final BottomSheetMoneyTransferDialogMoneyArt f = new BottomSheetMoneyTransferDialogMoneyArt();
        final Bundle args = new Bundle();

        args.putSerializable("beneficiaryData", beneficiary);
        args.putString("ezmobile_no", Ezmobile_no);

        f.setArguments(args);

        return f;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is added, so it is requested here, as
        // soon as the dialog is built.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied after the dialog exists so that it replaces the default dialog width: full
            // width, with height following the content; getDialog is null when the fragment is not
            // shown as a dialog, hence the check.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // getArguments is non-null only when the fragment is built through newInstance or has
        // arguments set some other way.
        beneficiaryData = (MoneyArt_RecipientsPOJO) getArguments().getSerializable("beneficiaryData");
        ezmobile_no = getArguments().getString("ezmobile_no", "");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.money_transfer, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View dialoglayout) {
        // The host activity serves as the context for the spinner adapter, the preference lookup
        // and the launch intent.
        mContext = getActivity();
        mEditAcHolderName = (EditText) dialoglayout.findViewById(R.id.editAcHolderName);
        mEditAcountNumber = (EditText) dialoglayout.findViewById(R.id.editAcountNumber);
        mEditIFSCCode = (EditText) dialoglayout.findViewById(R.id.editIFSCCode);
        mEditAmount = (EditText) dialoglayout.findViewById(R.id.editAmount);
        mSpinnerTransferType = (Spinner) dialoglayout.findViewById(R.id.spinnerTransferType);
        mBtnTransfer = (Button) dialoglayout.findViewById(R.id.btnTransfer);
        // The keyboard offers digits only, which matches the integer parse of the amount in the
        // click handler.
        mEditAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        tpin = (EditText) dialoglayout.findViewById(R.id.ediTPIN);
        mEditIFSCCode.setVisibility(View.VISIBLE);

        // Capped at 4 characters; with the exact-length check below, only a 4-character TPIN gets
        // through.
        ApplicationConstant.setEditTextMaxLength(tpin, 4);

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, transferType);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerTransferType.setAdapter(spinnerArrayAdapter);

        // These three fields come from the beneficiary; only the amount and the TPIN come from the
        // user.
        mEditAcHolderName.setText(beneficiaryData.getName());
        mEditAcountNumber.setText(beneficiaryData.getAccountNo());
        mEditIFSCCode.setText(beneficiaryData.getIFSC());

        mBtnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: amount present, then TPIN present, then TPIN length;
                // each failure stops the later checks, and clearing the error when a check passes
                // removes a message left from an earlier tap.
                if (TextUtils.isEmpty(mEditAmount.getText().toString().trim())) {
                    mEditAmount.setError("Enter Amount");
                } else {
                    mEditAmount.setError(null);

                    if (TextUtils.isEmpty(tpin.getText().toString().trim())) {
                        tpin.setError("Enter Tpin");
                    } else {
                        tpin.setError(null);

                        // Example: TPIN "123" passes the empty check but fails here and shows the
                        // "Enter valid TPIN" dialog, while "1234" goes on to the transfer.
                        if (tpin.getText().toString().trim().length() == 4) {
                            //go for transfer method
                            String totalTransfeAmount = mEditAmount.getText().toString().trim();
                            String tranfertypeName = mSpinnerTransferType.getSelectedItem().toString().trim();
                            String transferTypes = "";

                            // Any selection other than IMPS maps to NEFT; with only these two
                            // entries, the code always equals the displayed name.
                            if (mSpinnerTransferType.getSelectedItem().toString().trim().equals("IMPS")) {
                                transferTypes = "IMPS";
                            } else {
                                transferTypes = "NEFT";
                            }

                            entered_amount = Integer.parseInt(mEditAmount.getText().toString().trim());
                            wallet_amount = Float.parseFloat(PrefUtils.getFromPrefs(mContext, "Wallet_Main_Balance", ""));
                            // Formatting with Locale.US gives a dot as decimal separator, which
                            // Float.parseFloat needs; for example, 1523.456 becomes "1523.46" and
                            // then 1523.46.
                            wallet_balance_flaot = Float.parseFloat(String.format(Locale.US, "%.2f", wallet_amount));

                            Intent intent = new Intent(mContext, SplitTransferMoneyArt.class);

                            // These extra names, spellings included, are how SplitTransferMoneyArt
                            // receives the data; the amount is sent as the trimmed string, not as
                            // the parsed int.
                            intent.putExtra("beneficiaryData", beneficiaryData);
                            intent.putExtra("transferType", transferTypes);
                            intent.putExtra("transferName", tranfertypeName);
                            intent.putExtra("trasnferAmount", totalTransfeAmount);
                            intent.putExtra("mobile_no", ezmobile_no);
                            intent.putExtra("TPIN", tpin.getText().toString().trim());

                            startActivity(intent);
                            // Closes the form once the transfer screen has been started.
                            getDialog().dismiss();
                        } else {
                            ApplicationConstant.DisplayMessageDialog(getActivity(), "Response", "Enter valid TPIN");
                        }

                    }
                }
            }
        });
    }
}
