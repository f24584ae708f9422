package com.belnodex.newpay99.money_transfer_ez.pojo.master_ifsc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bank of the master list. The bank spinner and its search show toString(), the bank name.
 */
public class MasterIFSCData {

    @SerializedName("BankName")
    @Expose
    private String BankName;
    @SerializedName("IfscCode")
    @Expose
    private String IfscCode;

    public String getIfscCode() {
        return IfscCode;
    }

    @Override
    public String toString() {
        return BankName;
    }

}
