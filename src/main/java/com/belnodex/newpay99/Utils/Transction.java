package com.belnodex.newpay99.Utils;

/**
 * One row of the beneficiary list: status, transaction ID and amount as text.
 */
public class Transction {

    private String status;
    private String transactionID;
    private String amount;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
