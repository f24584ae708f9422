/*
 * Gson model of a recipient-delete reply that holds Status and Remarks as raw strings. It has no
 * setters, so values arrive through parsing.
 */
package com.belnodex.newpay99.money_transfer_ez.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyDeleteRecipientEkoEasyPay {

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
