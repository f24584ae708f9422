/*
 * Describes one saved recipient from the login reply: name, mobile number, account number, IFSC,
 * bank name, a status text, a validation flag and the RPTID key, all decoded by Gson from the
 * PascalCase keys given in each annotation.
 */
package com.belnodex.newpay99.moneytransfer_money_art.pojo.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be written with Java serialization, which works because
 * every field is a String or Boolean; with no serialVersionUID declared, adding or removing fields
 * changes the computed one and stops older serialized copies from reading back.
 */
public class MoneyArt_RecipientsPOJO implements Serializable {

    @SerializedName("MobileNo")
    @Expose
    private String MobileNo;
    @SerializedName("BankName")
    @Expose
    private String BankName;
    @SerializedName("Status")
    @Expose
    private String Status;
    /**
     * IsValidate is a Boolean wrapper and is null when the key is missing, so unboxing it directly
     * can throw.
     */
    @SerializedName("IsValidate")
    @Expose
    private Boolean IsValidate;
    @SerializedName("AccountNo")
    @Expose
    private String AccountNo;
    @SerializedName("RPTID")
    @Expose
    private String RPTID;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("IFSC")
    @Expose
    private String IFSC;

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public String getMobileNo() {
        return this.MobileNo;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getBankName() {
        return this.BankName;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getStatus() {
        return this.Status;
    }

    public void setIsValidate(Boolean IsValidate) {
        this.IsValidate = IsValidate;
    }

    public Boolean getIsValidate() {
        return this.IsValidate;
    }

    public void setAccountNo(String AccountNo) {
        this.AccountNo = AccountNo;
    }

    public String getAccountNo() {
        return this.AccountNo;
    }

    public void setRPTID(String RPTID) {
        this.RPTID = RPTID;
    }

    public String getRPTID() {
        return this.RPTID;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return this.Name;
    }

    public void setIFSC(String IFSC) {
        this.IFSC = IFSC;
    }

    public String getIFSC() {
        return this.IFSC;
    }

}
