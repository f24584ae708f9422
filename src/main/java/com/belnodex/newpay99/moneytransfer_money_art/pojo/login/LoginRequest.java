/*
 * Holds UserName, Password and MobileNumber at the root of this package's request types. Each
 * request shown inherits them, so Gson writes these three keys into every body.
 */
package com.belnodex.newpay99.moneytransfer_money_art.pojo.login;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of Domesticrestapi/RemitterValidate and RemitterSendOtp; the other requests add to it.
 */
public class LoginRequest {

    /**
     * The setters return nothing, so each key is set in its own statement before the object is
     * sent.
     */
    @SerializedName("UserName")
    @Expose
    private String UserName;
    @SerializedName("Password")
    @Expose
    private String Password;
    @SerializedName("MobileNumber")
    @Expose
    private String MobileNumber;

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public void setMobileNumber(String MobileNumber) {
        this.MobileNumber = MobileNumber;
    }

}
