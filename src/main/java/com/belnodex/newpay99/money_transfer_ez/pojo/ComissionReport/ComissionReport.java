package com.belnodex.newpay99.money_transfer_ez.pojo.ComissionReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of UserService/MyCommission (sent as JSON). Also named as the reply type of the
 * form-encoded getCommissionReport, which nothing calls.
 */
public class ComissionReport {

    @SerializedName("UserName")
    @Expose
    private String UserName;
    @SerializedName("Password")
    @Expose
    private String Password;

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

}
