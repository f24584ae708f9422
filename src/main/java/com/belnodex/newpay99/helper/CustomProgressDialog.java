/*
 * Makes a non-cancelable "Please wait..." progress dialog for the activity. The caller shows and
 * dismisses it, as ReportCallback does.
 */
package com.belnodex.newpay99.helper;

import android.app.Activity;
import android.app.ProgressDialog;

public class CustomProgressDialog {

    public static ProgressDialog create(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        return dialog;
    }
}
