package com.belnodex.newpay99.money_transfer_ez.pojo.check_balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Remarks read "Remaining wallet balance :<amount>"; Data is a "~"-separated record whose fourth
 * field is the sender's name.
 */
public class MoneyEzCheckCustomerBal {

    @SerializedName("Remarks")
    @Expose
    private String Remarks;
    @SerializedName("Data")
    @Expose
    private String Data;

    public String getRemarks() {
        return Remarks;
    }

    public String getData() {
        return Data;
    }

}
