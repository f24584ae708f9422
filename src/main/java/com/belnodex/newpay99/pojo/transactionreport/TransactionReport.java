/*
 * Wraps a transaction report response: a message, a status code, summary figures and the
 * per-transaction rows held as TransactionReportData. Gson fills the fields from the keys named in
 * the annotations and leaves any absent key null.
 */
package com.belnodex.newpay99.pojo.transactionreport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionReport {

    /**
     * Null when "Data" is absent and empty when the JSON array is empty, so code that iterates it
     * must handle both.
     */
    @SerializedName("Data")
    private List<TransactionReportData> mData;
    /**
     * The summary figures are Double wrappers, so a JSON 3 becomes 3.0 and an absent key stays
     * null. Unboxing that null throws.
     */
    @SerializedName("Failure")
    private Double mFailure;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Pending")
    private Double mPending;
    @SerializedName("Reversal")
    private Double mReversal;
    /**
     * A Long wrapper: == between two Longs compares references, so compare with equals or
     * longValue().
     */
    @SerializedName("StatusCode")
    private Long mStatusCode;
    @SerializedName("Success")
    private Double mSuccess;
    @SerializedName("Total")
    private Double mTotal;

    public List<TransactionReportData> getData() {
        return mData;
    }

    public void setData(List<TransactionReportData> data) {
        mData = data;
    }

    public Double getFailure() {
        return mFailure;
    }

    public void setFailure(Double failure) {
        mFailure = failure;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Double getPending() {
        return mPending;
    }

    public void setPending(Double pending) {
        mPending = pending;
    }

    public Double getReversal() {
        return mReversal;
    }

    public void setReversal(Double reversal) {
        mReversal = reversal;
    }

    public Long getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(Long statusCode) {
        mStatusCode = statusCode;
    }

    public Double getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Double success) {
        mSuccess = success;
    }

    public Double getTotal() {
        return mTotal;
    }

    public void setTotal(Double total) {
        mTotal = total;
    }

}
