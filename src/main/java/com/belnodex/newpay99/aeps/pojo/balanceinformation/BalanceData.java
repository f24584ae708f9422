/*
 * Gson model for the data block of a balance reply. Each field takes the JSON key in its
 * SerializedName and stays null when that key is absent. The amounts and the date are kept as
 * strings, so callers must parse them. Serializable lets it be put into an Intent or Bundle.
 */
package com.belnodex.newpay99.aeps.pojo.balanceinformation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceData implements Serializable {

    @SerializedName("BalanceAmountActual")
    private String mBalanceAmountActual;
    @SerializedName("TxnAmount")
    private String mTxnAmount;
    @SerializedName("TxnDate")
    private String mTxnDate;
    @SerializedName("RetailerTxnId")
    private String mRetailerTxnId;

    public String getBalanceAmountActual() {
        return mBalanceAmountActual;
    }

    public void setBalanceAmountActual(String balanceAmountActual) {
        mBalanceAmountActual = balanceAmountActual;
    }

    public String getTxnAmount() {
        return mTxnAmount;
    }

    public void setTxnAmount(String txnAmount) {
        mTxnAmount = txnAmount;
    }

    public String getTxnDate() {
        return mTxnDate;
    }

    public void setTxnDate(String txnDate) {
        mTxnDate = txnDate;
    }

    public String getRetailerTxnId() {
        return mRetailerTxnId;
    }

    public void setRetailerTxnId(String retailerTxnId) {
        mRetailerTxnId = retailerTxnId;
    }

}
