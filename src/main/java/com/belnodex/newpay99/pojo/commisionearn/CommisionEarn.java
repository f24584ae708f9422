/*
 * Reads a reply keyed Data, Message and StatusCode, not the Status, Remarks, Data layout of the
 * other replies, with a list of CommisionEarnData under Data.
 */
package com.belnodex.newpay99.pojo.commisionearn;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommisionEarn {

    @SerializedName("Data")
    private List<CommisionEarnData> mData;
    @SerializedName("Message")
    private String mMessage;
    /**
     * StatusCode is a boxed Long, so a missing key gives null, and comparing that null with a
     * number literal unboxes it and throws.
     */
    @SerializedName("StatusCode")
    private Long mStatusCode;

    public List<CommisionEarnData> getData() {
        return mData;
    }

    public void setData(List<CommisionEarnData> data) {
        mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Long getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(Long statusCode) {
        mStatusCode = statusCode;
    }

}
