/*
 * Gson model for the bank-list reply: status code, message and BankListData items. It has no
 * setters, so only Gson fills it, and a field is null when its key is absent.
 */
package com.belnodex.newpay99.aeps.pojo.banklistresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankList {

    @SerializedName("StatusCode")
    @Expose
    private Long mStatusCode;
    @SerializedName("Message")
    @Expose
    private String mMessage;
    @SerializedName("Data")
    @Expose
    private List<BankListData> mData;

    public Long getStatusCode() {
        return mStatusCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public List<BankListData> getData() {
        return mData;
    }

}
