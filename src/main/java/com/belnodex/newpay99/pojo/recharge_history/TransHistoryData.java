/*
 * Holds one recharge or payment history row as Gson reads it from JSON, with each key bound to a
 * field by @SerializedName. Every field carries @Expose, so the row still fills when Gson is set
 * to keep only exposed fields. Gson sets the fields directly by reflection, not through the
 * setters, so the accessors serve only code that reads or edits a row afterwards. Every value is a
 * String, amounts and balances included, and a key missing from the JSON leaves its field null.
 */
package com.belnodex.newpay99.pojo.recharge_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets a whole row go through Java serialization, and every field is a String, which
 * is serializable too.
 */
public class TransHistoryData implements Serializable {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    @SerializedName("OperatorName")
    @Expose
    private String operatorName;
    @SerializedName("Number")
    @Expose
    private String number;
    /**
     * Held as text: a JSON number such as 250.5 arrives as "250.5" and must be parsed before any
     * arithmetic. A null or empty value makes that parse throw.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("RechargeDate")
    @Expose
    private String rechargeDate;
    /**
     * The capitalised field name has no effect on mapping, because the key comes from the
     * annotation. Renaming the field is harmless, but changing the annotation value stops the key
     * from being read.
     */
    @SerializedName("RechargeMode")
    @Expose
    private String RechargeMode;
    @SerializedName("OptID")
    @Expose
    private String optID;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("PayType")
    @Expose
    private String payType;

    /**
     * Unlike the other fields, mBankName has package access, so classes in this package can read
     * or write it without the accessors. The JSON key stays "BankName" whatever the field is
     * called.
     */
    @SerializedName("BankName")
    @Expose
    String mBankName;

    public String getChargePer() {
        return ChargePer;
    }

    public void setChargePer(String chargePer) {
        ChargePer = chargePer;
    }

    @SerializedName("ChargePer")
    @Expose
    private String ChargePer;

    public String getCost() {
        return Cost;
    }

    public void setCost(String cost) {
        Cost = cost;
    }

    @SerializedName("Cost")
    @Expose
    private String Cost;

    public String getmBankName() {
        return mBankName;
    }

    public void setmBankName(String mBankName) {
        this.mBankName = mBankName;
    }

    public String getOpeningBalance() {
        return OpeningBalance;
    }

    public void setOpeningBalance(String openingBalance) {
        OpeningBalance = openingBalance;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    @SerializedName("OpeningBalance")
    @Expose
    private String OpeningBalance;
    @SerializedName("Balance")
    @Expose
    private String Balance;

    public String getRechargeMode() {
        return RechargeMode;
    }

    public void setRechargeMode(String rechargeMode) {
        RechargeMode = rechargeMode;
    }



    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRechargeDate() {
        return rechargeDate;
    }

    public void setRechargeDate(String rechargeDate) {
        this.rechargeDate = rechargeDate;
    }

    public String getOptID() {
        return optID;
    }

    public void setOptID(String optID) {
        this.optID = optID;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
