package com.belnodex.newpay99.moneytransfer_money_art.pojo.addbene;

import com.belnodex.newpay99.moneytransfer_money_art.pojo.login.LoginRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of Domesticrestapi/RecipientCreation.
 */
public class AddBeneRequest extends LoginRequest {

    @SerializedName("RemitterID")
    @Expose
    private String RemitterID;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("AccountNumber")
    @Expose
    private String AccountNumber;
    @SerializedName("IfscCode")
    @Expose
    private String IfscCode;

    public void setRemitterID(String RemitterID) {
        this.RemitterID = RemitterID;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    public void setIfscCode(String IfscCode) {
        this.IfscCode = IfscCode;
    }

}
