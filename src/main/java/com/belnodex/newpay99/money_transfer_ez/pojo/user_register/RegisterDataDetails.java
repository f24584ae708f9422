package com.belnodex.newpay99.money_transfer_ez.pojo.user_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The data of a sender registration reply: the new customer and the reference of the OTP sent to
 * verify it.
 */
public class RegisterDataDetails {

    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("otp_ref_id")
    @Expose
    private String otpRefId;

    public String getCustomerId() {
        return customerId;
    }

    public String getOtpRefId() {
        return otpRefId;
    }

}
