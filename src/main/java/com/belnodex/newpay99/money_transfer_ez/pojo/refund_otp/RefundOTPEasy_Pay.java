/*
 * Gson maps the reply's Status and Remarks keys to two strings, read through getters, with no
 * setters.
 */
package com.belnodex.newpay99.money_transfer_ez.pojo.refund_otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of MoneyEzService/GetTransactionInquiry and GetRefundOTP.
 */
public class RefundOTPEasy_Pay {

    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Remarks")
    @Expose
    private String Remarks;

    public String getStatus() {
        return Status;
    }

    public String getRemarks() {
        return Remarks;
    }

}
