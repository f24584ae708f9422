package com.belnodex.newpay99.moneytransfer_money_art.pojo.benevalidate;

import com.belnodex.newpay99.moneytransfer_money_art.pojo.beneremove.RemoveRecipientRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of Domesticrestapi/ResendOtpRecipientVerification (no OTP) and
 * RecipientVerification (with the OTP).
 */
public class BeneValidateRequest extends RemoveRecipientRequest {

    @SerializedName("OTP")
    @Expose
    private String OTP;

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

}
