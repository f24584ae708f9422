/*
 * Gson model for one bank: a name and an IIN, each null if absent. The name has no getter and is
 * reachable only through toString.
 */
package com.belnodex.newpay99.aeps.pojo.banklistresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankListData {

    @SerializedName("BankName")
    @Expose
    private String mBankName;
    @SerializedName("IIN")
    @Expose
    private String mIIN;

    public String getIIN() {
        return mIIN;
    }

    /** The bank spinner's adapter shows each item's toString(). */
    @Override
    public String toString() {
        // Returns null when BankName was missing from the JSON.
        return mBankName;
    }

}
