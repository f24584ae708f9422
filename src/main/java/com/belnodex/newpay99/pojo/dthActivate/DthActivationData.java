/*
 * Holds the reply to a DTH activation request as decoded by Gson, with status text, identifiers
 * and three balance figures. Every field carries Expose, so the same fields are read whether or
 * not the Gson instance was built to exclude fields lacking that annotation.
 */
package com.belnodex.newpay99.pojo.dthActivate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DthActivationData {
    /**
     * Expose defaults both serialize and deserialize to true, so these fields are also written out
     * when the object is turned back into JSON.
     */
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Message")
    private String message;
    /**
     * The identifiers are all kept as Strings, so numeric ids keep their exact text, leading zeros
     * included.
     */
    @Expose
    @SerializedName("OptID")
    private String optID;
    @Expose
    @SerializedName("Rechargeid")
    private String rechargeid;
    @Expose
    @SerializedName("TranID")
    private String tranID;
    @Expose
    @SerializedName("ErrorWarning")
    private String errorWarning;
    /**
     * The three amounts are boxed Doubles and stay null when the reply omits them. They are stored
     * as received, with no check that OpeningBalance minus RechargeCost equals Balance.
     */
    @Expose
    @SerializedName("Balance")
    private Double balance;
    @Expose
    @SerializedName("OpeningBalance")
    private Double openingBalance;
    @Expose
    @SerializedName("RechargeCost")
    private Double rechargeCost;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOptID() {
        return optID;
    }

    public void setOptID(String optID) {
        this.optID = optID;
    }


    public String getTranID() {
        return tranID;
    }

    public void setTranID(String tranID) {
        this.tranID = tranID;
    }

    public String getErrorWarning() {
        return errorWarning;
    }

    public void setErrorWarning(String errorWarning) {
        this.errorWarning = errorWarning;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(Double openingBalance) {
        this.openingBalance = openingBalance;
    }

    public Double getRechargeCost() {
        return rechargeCost;
    }

    public void setRechargeCost(Double rechargeCost) {
        this.rechargeCost = rechargeCost;
    }

    public String getRechargeid() {
        return rechargeid;
    }

    public void setRechargeid(String rechargeid) {
        this.rechargeid = rechargeid;
    }
}
