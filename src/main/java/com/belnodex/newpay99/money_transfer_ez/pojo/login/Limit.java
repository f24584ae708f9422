package com.belnodex.newpay99.money_transfer_ez.pojo.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of a sender's transfer limits (KYC or non-KYC): its total and what is left of it.
 */
public class Limit {

    @SerializedName("LimitType")
    @Expose
    private String LimitType;
    @SerializedName("TotalLimit")
    @Expose
    private String TotalLimit;
    @SerializedName("AvailableLimit")
    @Expose
    private String AvailableLimit;

    public String getLimitType() {
        return LimitType;
    }

    public String getTotalLimit() {
        return TotalLimit;
    }

    public String getAvailableLimit() {
        return AvailableLimit;
    }

}
