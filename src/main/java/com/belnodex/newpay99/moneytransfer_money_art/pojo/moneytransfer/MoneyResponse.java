/*
 * Models a money transfer reply with two status fields of different types, an Integer Status and a
 * String StatusCode, plus a message and an Integer transaction reference.
 */
package com.belnodex.newpay99.moneytransfer_money_art.pojo.moneytransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyResponse {

    @SerializedName("Status")
    @Expose
    private Integer Status;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Gson reads TransactionRef as an int, so a reference above 2147483647 or with a fraction
     * fails to decode.
     */
    @SerializedName("TransactionRef")
    @Expose
    private Integer TransactionRef;
    /**
     * StatusCode is a String, so checks need equals; == compares identity and can be false for
     * separately decoded strings of the same text.
     */
    @SerializedName("StatusCode")
    @Expose
    String StatusCode;

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    public Integer getStatus() {
        return this.Status;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return this.Message;
    }

    public void setTransactionRef(Integer TransactionRef) {
        this.TransactionRef = TransactionRef;
    }

    public Integer getTransactionRef() {
        return this.TransactionRef;
    }

}
