/*
 * Adds RemitterID and RecipientID to the login keys of LoginRequest. The verify, validate, OTP and
 * transfer bodies shown all extend it, so these two keys appear in each of them.
 */
package com.belnodex.newpay99.moneytransfer_money_art.pojo.beneremove;

import com.belnodex.newpay99.moneytransfer_money_art.pojo.login.LoginRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of Domesticrestapi/RemoveRecipient: one recipient of one remitter.
 */
public class RemoveRecipientRequest extends LoginRequest {

    /**
     * Both IDs are strings and are written exactly as set.
     */
    @SerializedName("RemitterID")
    @Expose
    private String RemitterID;
    @SerializedName("RecipientID")
    @Expose
    private String RecipientID;

    public void setRemitterID(String RemitterID) {
        this.RemitterID = RemitterID;
    }

    public void setRecipientID(String RecipientID) {
        this.RecipientID = RecipientID;
    }

}
