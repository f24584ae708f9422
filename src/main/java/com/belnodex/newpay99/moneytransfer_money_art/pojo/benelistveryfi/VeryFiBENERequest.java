/*
 * Adds a recipient's account and names to the remitter and recipient IDs of
 * RemoveRecipientRequest. Gson also writes the inherited fields, so one object carries the login,
 * mobile, ID and account keys. It has only setters, so it is built and sent but never read back.
 */
package com.belnodex.newpay99.moneytransfer_money_art.pojo.benelistveryfi;

import com.belnodex.newpay99.moneytransfer_money_art.pojo.beneremove.RemoveRecipientRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of Domesticrestapi/RecipientVerify (account check while adding) and
 * RecipientValidate (a saved recipient).
 */
public class VeryFiBENERequest extends RemoveRecipientRequest {

    /**
     * With Gson's default settings, a field that is never set stays null and its key is left out
     * of the body.
     */
    @SerializedName("AccountNumber")
    @Expose
    private String AccountNumber;
    @SerializedName("IfscCode")
    @Expose
    private String IfscCode;
    @SerializedName("RecipientName")
    @Expose
    private String RecipientName;
    @SerializedName("BankName")
    @Expose
    private String BankName;
    @SerializedName("RemitterName")
    @Expose
    private String RemitterName;

    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    public void setIfscCode(String IfscCode) {
        this.IfscCode = IfscCode;
    }

    public void setRecipientName(String RecipientName) {
        this.RecipientName = RecipientName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public void setRemitterName(String RemitterName) {
        this.RemitterName = RemitterName;
    }

}
