package com.belnodex.newpay99.money_transfer_ez.pojo.add_ben_account_verify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Account verification reply. On "Success" the Remarks carry the account holder's name.
 */
public class AccountVeryfyEz {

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
