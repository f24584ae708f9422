/*
 * Gson model for an account-details payload. Each field is bound to its JSON key through
 * @SerializedName and marked @Expose, and each one is kept as a String, including the amounts and
 * the yes/no flags. Callers therefore parse or compare text themselves. The class only stores and
 * returns values, with no checks of its own.
 */
package com.belnodex.newpay99.money_transfer_ez.pojo.account_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Fee and amount stay as raw text, so formatting, and any failure to parse, falls to the
     * caller.
     */
    @SerializedName("fee")
    @Expose
    private String fee;
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * These two flags arrive as strings, not booleans, so callers must compare them against the
     * exact text the server sends.
     */
    @SerializedName("is_Ifsc_required")
    @Expose
    private String isIfscRequired;
    @SerializedName("is_name_editable")
    @Expose
    private String isNameEditable;
    @SerializedName("account")
    @Expose
    private String account;
    @SerializedName("bank")
    @Expose
    private String bank;
    /**
     * The JSON key "tid" maps to this field unchanged.
     */
    @SerializedName("tid")
    @Expose
    private String tid;
    @SerializedName("aadhar")
    @Expose
    private String aadhar;
    @SerializedName("client_ref_id")
    @Expose
    private String clientRefId;
    @SerializedName("recipient_name")
    @Expose
    private String recipientName;

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIsIfscRequired() {
        return isIfscRequired;
    }

    public void setIsIfscRequired(String isIfscRequired) {
        this.isIfscRequired = isIfscRequired;
    }

    public String getIsNameEditable() {
        return isNameEditable;
    }

    public void setIsNameEditable(String isNameEditable) {
        this.isNameEditable = isNameEditable;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getAadhar() {
        return aadhar;
    }

    public void setAadhar(String aadhar) {
        this.aadhar = aadhar;
    }

    public String getClientRefId() {
        return clientRefId;
    }

    public void setClientRefId(String clientRefId) {
        this.clientRefId = clientRefId;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

}
