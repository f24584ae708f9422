package com.belnodex.newpay99.money_transfer_ez.pojo.money_transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Transfer reply: ResponseStatus "1" or "2" means accepted; Status is the dialog title and Remarks
 * its message.
 */
public class MoneyTransferEkoEasy_Pay {

    @SerializedName("ResponseStatus")
    @Expose
    private String ResponseStatus;
    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Remarks")
    @Expose
    private String Remarks;

    public String getResponseStatus() {
        return ResponseStatus;
    }

    public String getStatus() {
        return Status;
    }

    public String getRemarks() {
        return Remarks;
    }

}
