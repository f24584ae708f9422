/*
 * Gson model for the balance reply: a BalanceData, a message and a status code. The status code is
 * a boxed Long, so it is null when missing and must be checked before unboxing.
 */
package com.belnodex.newpay99.aeps.pojo.balanceinformation;

import com.google.gson.annotations.SerializedName;

public class BalanceInformation {

    @SerializedName("Data")
    private BalanceData mData;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("StatusCode")
    private Long mStatusCode;

    public BalanceData getData() {
        return mData;
    }

    public void setData(BalanceData data) {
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
