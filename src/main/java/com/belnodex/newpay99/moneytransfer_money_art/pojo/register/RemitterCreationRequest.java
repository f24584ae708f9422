/*
 * Adds the new remitter's Name, PinCode and the OTP to the login and mobile keys of LoginRequest,
 * for the remitter creation call.
 */
package com.belnodex.newpay99.moneytransfer_money_art.pojo.register;

import com.belnodex.newpay99.moneytransfer_money_art.pojo.login.LoginRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of Domesticrestapi/RemitterCreation.
 */
public class RemitterCreationRequest extends LoginRequest {

    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("PinCode")
    @Expose
    private String PinCode;
    /**
     * The key is spelled Otp here, while BeneValidateRequest writes OTP; each class keeps its own
     * spelling.
     */
    @SerializedName("Otp")
    @Expose
    private String Otp;

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPinCode(String PinCode) {
        this.PinCode = PinCode;
    }

    public void setOtp(String Otp) {
        this.Otp = Otp;
    }

}
