/*
 * Shows a form for sending money to one beneficiary and hands a valid request on to SplitTransfer.
 * newInstance stores the beneficiary and mobile number in the fragment arguments, onCreate reads
 * them back, and onCreateView builds the form and pre-fills the name, account and IFSC fields from
 * the beneficiary. On each click the button checks the amount, then the TPIN, then compares the
 * amount with the wallet balance kept in PrefUtils. Only a request that passes all three checks
 * starts SplitTransfer and closes the dialog; any other outcome shows an error on the field or in
 * a message dialog.
 */
package com.belnodex.newpay99.money_transfer_ez.dialog_fragment;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import java.util.Locale;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.money_transfer_ez.SplitTransfer;
import com.belnodex.newpay99.money_transfer_ez.pojo.recipient_listezmoney.Beneficiary;

public class BottomSheetMoneyTransferDialogEasy_Pay extends DialogFragment {
	Context mContext;
	private EditText mEditAcountNumber, mEditAmount,
			mEditAcHolderName, mEditIFSCCode, editBankName;
	private Spinner mSpinnerTransferType;
	private Button mBtnTransfer;
	/**
	 * Index 0 is the spinner's first and default choice, and the click handler compares the
	 * selected text with "IMPS".
	 */
	String[] transferType = new String[] { "IMPS", "NEFT" };
	/**
	 * Static, so all instances share one value, which each onCreate overwrites; initView and the
	 * click handler read whatever was stored last.
	 */
	static Beneficiary beneficiaryData;
	/**
	 * Stays empty unless the argument is present, and is forwarded unchanged as the "mobile_no"
	 * extra.
	 */
	String ezmobile_no = "";
	String getEzmobile_no;
	/**
	 * These three fields are rewritten on each transfer click and hold only that click's values.
	 */
	int entered_amount = 0;

	float wallet_amount = 0;
	float wallet_balance_flaot = 0;
	PrefUtils prefs;
	private EditText tpin;
	ServiceCallApi restService;

	/**
	 * The values travel in the arguments Bundle, so they survive the fragment being re-created;
	 * the keys must match the ones onCreate reads.
	 */
	public static BottomSheetMoneyTransferDialogEasy_Pay newInstance(Beneficiary beneficiary, String Ezmobile_no) {
		BottomSheetMoneyTransferDialogEasy_Pay fragment = new BottomSheetMoneyTransferDialogEasy_Pay();
		Bundle args = new Bundle();
		args.putSerializable("beneficiaryData", beneficiary);
		args.putString("ezmobile_no", Ezmobile_no);
		fragment.setArguments(args);
		return fragment;
	}


	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// The title bar is removed so only the inflated layout shows; requestFeature has to run
		// before the dialog's content is set, which is why it is not done in onStart.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			// The window is sized in onStart, once the dialog exists: full width, with height
			// fitted to the content.
			dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
		}
	}



	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments is only filled when the fragment comes from newInstance.
		beneficiaryData = (Beneficiary) getArguments().getSerializable("beneficiaryData");
		ezmobile_no = getArguments().getString("ezmobile_no", "");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.money_transfer, container,
				false);
		initView(rootView);
		return rootView;
	}

	private void initView(View dialoglayout) {
		mContext = getActivity();
		mEditAcountNumber = (EditText) dialoglayout
				.findViewById(R.id.editAcountNumber);

		mEditAcHolderName = (EditText) dialoglayout
				.findViewById(R.id.editAcHolderName);
		mEditIFSCCode = (EditText) dialoglayout.findViewById(R.id.editIFSCCode);

		mEditAmount = (EditText) dialoglayout.findViewById(R.id.editAmount);
		mSpinnerTransferType = (Spinner) dialoglayout.findViewById(R.id.spinnerTransferType);
		mBtnTransfer = (Button) dialoglayout.findViewById(R.id.btnTransfer);
		// Restricts the field to digits, so the later Integer.parseInt receives whole-number text.
		mEditAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
		tpin = (EditText) dialoglayout.findViewById(R.id.ediTPIN);
		mEditIFSCCode.setVisibility(View.VISIBLE);
		// Passes 4, the same length the click handler demands from the TPIN.
		ApplicationConstant.setEditTextMaxLength(tpin, 4);
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, transferType);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinnerTransferType.setAdapter(spinnerArrayAdapter);

		mEditAcHolderName.setText(beneficiaryData.getBeneficiaryName());
		mEditAcountNumber.setText(beneficiaryData.getAccountNumber());

			mEditIFSCCode.setText(beneficiaryData.getIFSC());

		mBtnTransfer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				String tranfertypeName,totalTransfeAmount,transferTypes;

				// The checks run in order (amount empty, TPIN empty, TPIN length), and the first
				// failure stops the click.
				if(TextUtils.isEmpty(mEditAmount.getText().toString().trim()))
				{
					mEditAmount.setError("Enter Amount");
				}
				else
				{
					mEditAmount.setError(null);

					if(TextUtils.isEmpty(tpin.getText().toString().trim()))
					{
						tpin.setError("Enter Tpin");
					}
					else
					{
						tpin.setError(null);

						// A TPIN that is not exactly 4 characters after trimming gets a message
						// dialog, not a field error.
						if(tpin.getText().toString().trim().length()==4)
						{
							totalTransfeAmount = mEditAmount.getText().toString().trim();
							tranfertypeName = mSpinnerTransferType.getSelectedItem().toString().trim();

							// IMPS maps to the code "58" and every other choice maps to "127".
							if (mSpinnerTransferType.getSelectedItem().toString().trim().equals("IMPS"))
							{
								transferTypes = "58";
							} else {
								transferTypes = "127";
							}

							entered_amount =  Integer.parseInt(mEditAmount.getText().toString().trim());

							// The balance is stored as text. Formatting with Locale.US keeps a dot
							// as the decimal separator, which Float.parseFloat needs. For example,
							// "1500.456" becomes "1500.46".
							wallet_amount = Float.parseFloat(prefs.getFromPrefs(mContext,"Wallet_Main_Balance", ""));
							wallet_balance_flaot = Float.parseFloat(String.format(Locale.US, "%.2f",wallet_amount));
							// The comparison is strict. With a balance of 1500.46, an amount of
							// 1500 passes and 1501 is rejected; an amount equal to the balance is
							// also rejected.
							if (entered_amount < wallet_balance_flaot)
							{

								// Extras are looked up by key, so renaming a key here, including
								// "trasnferAmount", changes what SplitTransfer finds.
								Intent intent = new Intent(mContext, SplitTransfer.class);
								intent.putExtra("beneficiaryData", beneficiaryData);
								intent.putExtra("transferType", transferTypes);
								intent.putExtra("transferName", tranfertypeName);
								intent.putExtra("trasnferAmount", totalTransfeAmount);
								intent.putExtra("mobile_no",ezmobile_no);
								intent.putExtra("TPIN",tpin.getText().toString().trim());
								startActivity(intent);
								// The dialog closes only after the transfer screen has been
								// started.
								getDialog().dismiss();

							}
							else
							{
								ApplicationConstant.DisplayMessageForDialog(mContext, "Invalid Input Amount","Entered Amount is greater than Wallet Balance");
							}


						}
						else
						{
							ApplicationConstant.DisplayMessageDialog(getActivity(),"Response","Enter valid TPIN");
						}
					}





				}


			}
		});

	}

}
