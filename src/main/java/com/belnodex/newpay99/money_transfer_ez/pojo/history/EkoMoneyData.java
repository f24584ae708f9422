package com.belnodex.newpay99.money_transfer_ez.pojo.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One transfer in the history list (SessionId: the transaction id, RemitterCode: the sender's
 * mobile, Param5: the beneficiary's account number); Serializable because the list travels in an
 * Intent extra.
 */
public class EkoMoneyData implements Serializable {

    @SerializedName("SessionId")
    @Expose
    private String SessionId;
    @SerializedName("RemitterCode")
    @Expose
    private String RemitterCode;
    @SerializedName("Param5")
    @Expose
    private String Param5;
    @SerializedName("BeneficiaryName")
    @Expose
    private String BeneficiaryName;
    @SerializedName("Amount")
    @Expose
    private String Amount;
    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("TxnDate")
    @Expose
    private String TxnDate;

    public String getSessionId() {
        return SessionId;
    }

    public String getRemitterCode() {
        return RemitterCode;
    }

    public String getParam5() {
        return Param5;
    }

    public String getBeneficiaryName() {
        return BeneficiaryName;
    }

    public String getAmount() {
        return Amount;
    }

    public String getStatus() {
        return Status;
    }

    public String getTxnDate() {
        return TxnDate;
    }

}
