package com.belnodex.newpay99.money_transfer_ez.pojo.delete_recepient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Delete reply carried by MoneyTransferDeleteEkoEventEasy_Pay; only its Remarks are shown.
 */
public class MoneyDeleteRecipientEkoEasy_Pay {

    @SerializedName("Remarks")
    @Expose
    private String Remarks;

    public String getRemarks() {
        return Remarks;
    }

}
