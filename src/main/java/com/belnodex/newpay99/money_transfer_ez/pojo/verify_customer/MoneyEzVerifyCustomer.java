package com.belnodex.newpay99.money_transfer_ez.pojo.verify_customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of both the OTP verification and the OTP resend.
 */
public class MoneyEzVerifyCustomer {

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
