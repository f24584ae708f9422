package com.belnodex.newpay99.moneytransfer_money_art.pojo.recipientcreation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Domesticrestapi recipient calls. StatusCode is boxed (compared with == 1);
 * Status ("1") and Name are the account holder check of RecipientVerify.
 */
public class RecipientCreationResponce {

    @SerializedName("StatusCode")
    @Expose
    private Integer StatusCode;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Status")
    @Expose
    private String mStatus;
    @SerializedName("Name")
    @Expose
    private String mName;

    public Integer getStatusCode() {
        return StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public String getmStatus() {
        return mStatus;
    }

    public String getmName() {
        return mName;
    }

}
