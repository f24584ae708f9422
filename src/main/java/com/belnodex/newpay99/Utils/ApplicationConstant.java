/*
 * Static helpers shared across screens. They cover two mutable global strings, OK-only message
 * dialogs, a short toast, hiding the soft keyboard, capping an EditText's length, a prefilled
 * confirmation dialog, and two in-place bank sorts that ignore case. The OK dialogs call show()
 * themselves. conformationDialog returns an unshown Dialog, so the caller can wire its pay button
 * and then show it.
 */
package com.belnodex.newpay99.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.money_transfer_ez.pojo.master_ifsc.MasterIFSCData;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.banklist.MoneyArtBankList;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ApplicationConstant {

    /**
     * Process-wide mutable state that any class can read or overwrite. It starts empty and lasts
     * only as long as the process.
     */
    public static String AvailableBal = "";
    public static String Service = "Service selected";

    /**
     * Delegates to DisplayMessageForDialog, which uses the Activity only as a Context.
     */
    public static void DisplayMessageDialog(Activity activity, String title, String message) {
        DisplayMessageForDialog(activity, title, message);
    }

    /**
     * Like DisplayMessageDialog, but OK also closes the screen.
     */
    public static void DisplayMessageDialogAndFinish(final Activity activity, String title, String message) {
        // Because the dialog is not cancelable, back and outside taps cannot close it, so finish()
        // is reached only through OK.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                }).show();
    }

    public static void DisplayMessageForDialog(Context context, String title, String message) {
        // Not cancelable, so the user must press OK to close it.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    public static void displayToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void hideKeypad(Activity activity) {
        // getCurrentFocus returns null when no view has focus; then there is no window token to
        // use and nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setEditTextMaxLength(EditText editText, int length) {
        // setFilters replaces the whole filter array, so any other filter already on the field is
        // dropped too.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * The conformation_dilog with number, operator, amount and kind filled in; close and cancel
     * dismiss it. The caller handles @id/paybill with the TPIN from @id/entertpin.
     */
    public static Dialog conformationDialog(Context context, String number, String operator, String amount, String kind) {
        // Only created and filled here, not shown.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.conformation_dilog);
        ((TextView) dialog.findViewById(R.id.cn)).setText(number);
        ((TextView) dialog.findViewById(R.id.mode)).setText(operator);
        ((TextView) dialog.findViewById(R.id.etpartialAmount)).setText(amount);
        ((TextView) dialog.findViewById(R.id.rechargeType)).setText(kind);
        // A single listener serves both the close icon and the cancel button.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        dialog.findViewById(R.id.imgClose).setOnClickListener(close);
        dialog.findViewById(R.id.btnCancel).setOnClickListener(close);
        // With outside taps and back both disabled, the dialog closes only through imgClose,
        // btnCancel or whatever the caller attaches to paybill.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /** Sorts the banks in place by name (their toString), ignoring case. */
    public static void filterDataAlphabeticaly(List<MasterIFSCData> banks) {
        Collections.sort(banks, new Comparator<MasterIFSCData>() {
            @Override
            public int compare(MasterIFSCData first, MasterIFSCData second) {
                // Ignoring case puts "axis" before "Bank", whereas plain compareTo would put
                // "Bank" first because uppercase letters sort before lowercase.
                return first.toString().compareToIgnoreCase(second.toString());
            }
        });
    }

    /** Sorts the banks by name, in place. */
    public static void filterDataAlphabeticaly1(List<MoneyArtBankList> banks) {
        Collections.sort(banks, new Comparator<MoneyArtBankList>() {
            @Override
            public int compare(MoneyArtBankList a, MoneyArtBankList b) {
                // This sort keys on getBankName rather than toString. Collections.sort is stable,
                // so names that are equal ignoring case keep their incoming order.
                return a.getBankName().compareToIgnoreCase(b.getBankName());
            }
        });
    }
}
