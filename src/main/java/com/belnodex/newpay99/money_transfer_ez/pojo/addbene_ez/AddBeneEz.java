package com.belnodex.newpay99.money_transfer_ez.pojo.addbene_ez;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Add-recipient reply: ResponseStatus "1" is success; Data is the message text and Remarks its
 * title.
 */
public class AddBeneEz {

    @SerializedName("ResponseStatus")
    @Expose
    private String ResponseStatus;
    @SerializedName("Data")
    @Expose
    private String Data;
    @SerializedName("Remarks")
    @Expose
    private String Remarks;

    public String getResponseStatus() {
        return ResponseStatus;
    }

    public String getData() {
        return Data;
    }

    public String getRemarks() {
        return Remarks;
    }

}
