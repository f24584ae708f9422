/*
 * Adds the transfer keys Tpin, Amount and TransactionType to the recipient-account body. One
 * object thus carries the login keys, the remitter and recipient IDs, the account details and the
 * transfer itself.
 */
package com.belnodex.newpay99.moneytransfer_money_art.pojo.moneytransfer;

import com.belnodex.newpay99.moneytransfer_money_art.pojo.benelistveryfi.VeryFiBENERequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of Domesticrestapi/MoneyTransfer: the recipient, the whole amount,
 * IMPS or NEFT, and the TPIN.
 */
public class MoneyTransferRequest extends VeryFiBENERequest {

    @SerializedName("Tpin")
    @Expose
    private String Tpin;
    /**
     * Amount is a string, so Gson writes whatever text the caller sets, with no numeric formatting
     * or range check here.
     */
    @SerializedName("Amount")
    @Expose
    private String Amount;
    @SerializedName("TransactionType")
    @Expose
    private String TransactionType;

    public void setTpin(String Tpin) {
        this.Tpin = Tpin;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public void setTransactionType(String TransactionType) {
        this.TransactionType = TransactionType;
    }

}
