/*
 * A mutable bean for one part: serial number, integer amount, status, transaction ID and a flag
 * for showing its progress indicator. Until set, each field holds its Java default: 0, null or
 * false.
 */
package com.belnodex.newpay99.Utils;

/**
 * One part of a money transfer that is split into parts of at most 5000.
 */
public class SplitAmount {

    private int srNo;
    /**
     * An int, so a part carries no fractional amount.
     */
    private int amount;
    private String status;
    private String transactionID;
    /**
     * Changed only through setProgressShown.
     */
    private boolean progressShown;

    public int getSrNo() {
        return srNo;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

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

    public boolean isProgressShown() {
        return progressShown;
    }

    public void setProgressShown(boolean progressShown) {
        this.progressShown = progressShown;
    }
}
