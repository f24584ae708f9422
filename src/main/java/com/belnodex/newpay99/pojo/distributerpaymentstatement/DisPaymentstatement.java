/*
 * Wraps a payment statement response. Gson fills the Data list with one DisPaymentStatmentData per
 * JSON array element, along with a message, a status code and credit and debit totals.
 */
package com.belnodex.newpay99.pojo.distributerpaymentstatement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisPaymentstatement {

    /**
     * Gson builds an ArrayList for this List field; the field stays null, not empty, when the
     * "Data" key is missing or JSON null.
     */
    @SerializedName("Data")
    private List<DisPaymentStatmentData> mData;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("StatusCode")
    private Long mStatusCode;
    /**
     * Totals are read as sent and are not recomputed from the Data rows, so they can differ from a
     * sum taken over the list.
     */
    @SerializedName("TotalCredit")
    private Double mTotalCredit;
    @SerializedName("TotalDebit")
    private Double mTotalDebit;

    public List<DisPaymentStatmentData> getData() {
        return mData;
    }

    public void setData(List<DisPaymentStatmentData> data) {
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

    public Double getTotalCredit() {
        return mTotalCredit;
    }

    public void setTotalCredit(Double totalCredit) {
        mTotalCredit = totalCredit;
    }

    public Double getTotalDebit() {
        return mTotalDebit;
    }

    public void setTotalDebit(Double totalDebit) {
        mTotalDebit = totalDebit;
    }
}
