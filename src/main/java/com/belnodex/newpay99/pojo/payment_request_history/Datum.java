/*
 * One payment request row inside PaymentRequestHistory's Data list, filled by Gson from the keys
 * in @SerializedName; it carries its own Status and Remarks, separate from those of the enclosing
 * reply.
 */
package com.belnodex.newpay99.pojo.payment_request_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Boxed, so an absent Id reads back as null rather than zero.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    /**
     * Gson reads the JSON number into this Double; an absent key leaves it null, so check it
     * before unboxing or formatting.
     */
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("PaymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("RefNo")
    @Expose
    private String refNo;
    /**
     * Kept as the raw string from the reply; no date parsing or format check happens here.
     */
    @SerializedName("PaymentDate")
    @Expose
    private String paymentDate;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    /**
     * Status of this one request, read independently of the reply-level Status in
     * PaymentRequestHistory.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
