/*
 * Holds one row of a payment statement as decoded by Gson, which writes each field through the
 * JSON key in its annotation. The accessors do nothing beyond reading and replacing the field.
 * Rows arrive inside the Data list of DisPaymentstatement, and any key absent from a row leaves
 * that field null.
 */
package com.belnodex.newpay99.pojo.distributerpaymentstatement;

import com.google.gson.annotations.SerializedName;

public class DisPaymentStatmentData {

    @SerializedName("Amount")
    private Double mAmount;
    @SerializedName("ClosingBal")
    private Double mClosingBal;
    /**
     * Credit and Debit are Strings while Amount and the balances are Double. Gson's String adapter
     * also accepts a JSON number and stores its text, so either form decodes. Callers must parse
     * these two fields before doing any arithmetic with them.
     */
    @SerializedName("Credit")
    private String mCredit;
    @SerializedName("Debit")
    private String mDebit;
    @SerializedName("NarrationText")
    private String mNarrationText;
    /**
     * No check ties OpeningBal, Amount and ClosingBal together; all three are kept exactly as the
     * server sent them.
     */
    @SerializedName("OpeningBal")
    private Double mOpeningBal;
    @SerializedName("OrderId")
    private String mOrderId;
    @SerializedName("Provider")
    private String mProvider;
    @SerializedName("ServiceType")
    private String mServiceType;
    /**
     * Date and time come as separate unparsed strings, so sorting or comparing rows by time
     * depends on the text format the server uses.
     */
    @SerializedName("TxnDate")
    private String mTxnDate;
    @SerializedName("TxnStatus")
    private String mTxnStatus;
    @SerializedName("TxnTime")
    private String mTxnTime;
    /**
     * TxnType and TxnStatus are free text; no fixed set of values is enforced when they are read
     * or set.
     */
    @SerializedName("TxnType")
    private String mTxnType;
    @SerializedName("UserDetails")
    private String mUserDetails;

    public Double getAmount() {
        return mAmount;
    }

    public void setAmount(Double amount) {
        mAmount = amount;
    }

    public Double getClosingBal() {
        return mClosingBal;
    }

    public void setClosingBal(Double closingBal) {
        mClosingBal = closingBal;
    }

    public String getCredit() {
        return mCredit;
    }

    public void setCredit(String credit) {
        mCredit = credit;
    }

    public String getDebit() {
        return mDebit;
    }

    public void setDebit(String debit) {
        mDebit = debit;
    }

    public String getNarrationText() {
        return mNarrationText;
    }

    public void setNarrationText(String narrationText) {
        mNarrationText = narrationText;
    }

    public Double getOpeningBal() {
        return mOpeningBal;
    }

    public void setOpeningBal(Double openingBal) {
        mOpeningBal = openingBal;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getProvider() {
        return mProvider;
    }

    public void setProvider(String provider) {
        mProvider = provider;
    }

    public String getServiceType() {
        return mServiceType;
    }

    public void setServiceType(String serviceType) {
        mServiceType = serviceType;
    }

    public String getTxnDate() {
        return mTxnDate;
    }

    public void setTxnDate(String txnDate) {
        mTxnDate = txnDate;
    }

    public String getTxnStatus() {
        return mTxnStatus;
    }

    public void setTxnStatus(String txnStatus) {
        mTxnStatus = txnStatus;
    }

    public String getTxnTime() {
        return mTxnTime;
    }

    public void setTxnTime(String txnTime) {
        mTxnTime = txnTime;
    }

    public String getTxnType() {
        return mTxnType;
    }

    public void setTxnType(String txnType) {
        mTxnType = txnType;
    }

    public String getUserDetails() {
        return mUserDetails;
    }

    public void setUserDetails(String userDetails) {
        mUserDetails = userDetails;
    }
}
