/*
 * Gson model that reads only Remarks from a sender check reply; Gson ignores any other keys in the
 * JSON.
 */
package com.belnodex.newpay99.money_transfer_ez.pojo.check_customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Remarks "Sender Exists" marks a registered sender.
 */
public class MoneyEzCheckCustomervalid {

    @SerializedName("Remarks")
    @Expose
    private String Remarks;

    public String getRemarks() {
        return Remarks;
    }

}
