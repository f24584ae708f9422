/*
 * A request body holding UserName, Password and an Amount; it has only setters.
 */
package com.belnodex.newpay99.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InternalTransferRequest {

    @SerializedName("UserName")
    @Expose
    private String UserName;
    @SerializedName("Password")
    @Expose
    private String Password;
    /**
     * Amount is a primitive double, so it is always written, as 0.0 when never set, and Gson
     * writes it in decimal form, such as 250.0.
     */
    @SerializedName("Amount")
    @Expose
    private double Amount;

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

}
