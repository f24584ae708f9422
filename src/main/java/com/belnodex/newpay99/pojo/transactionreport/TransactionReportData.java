/*
 * Holds one row of a transaction report, which Gson maps from the keys in the @SerializedName
 * annotations onto m-prefixed fields. Every field is a String, amounts, balances, dates and times
 * included. Each getter or setter only reads or replaces that one reference, with no parsing or
 * checks. No field here carries @Expose, so a Gson set to keep only exposed fields would leave
 * every field of the row null.
 */
package com.belnodex.newpay99.pojo.transactionreport;

import com.google.gson.annotations.SerializedName;

public class TransactionReportData {

    @SerializedName("AccountNo")
    private String mAccountNo;
    /**
     * The Ad, Md and Zbp charge and commission pairs are kept as separate strings. Nothing here
     * sums them or ties them to Charges or TotalAmount.
     */
    @SerializedName("AdChargeAmt")
    private String mAdChargeAmt;
    @SerializedName("AdCommAmt")
    private String mAdCommAmt;
    @SerializedName("Charges")
    private String mCharges;
    /**
     * Both balances are text. To show the change, parse both, so "1000.00" and "900.00" give
     * 100.0. Guard against null or empty values first, because Double.parseDouble throws on them.
     */
    @SerializedName("ClosingBalance")
    private String mClosingBalance;
    @SerializedName("CustomerNumber")
    private String mCustomerNumber;
    /**
     * GST and TDS are plain strings, and this class applies neither of them to TxnAmount or
     * TotalAmount.
     */
    @SerializedName("GST")
    private String mGST;
    /**
     * Kept alongside AccountNo as a separate string, and neither one is format-checked.
     */
    @SerializedName("IfscCode")
    private String mIfscCode;
    @SerializedName("Margin")
    private String mMargin;
    @SerializedName("MdChargeAmt")
    private String mMdChargeAmt;
    @SerializedName("MdCommAmt")
    private String mMdCommAmt;
    @SerializedName("OpeningBalance")
    private String mOpeningBalance;
    @SerializedName("OperatorId")
    private String mOperatorId;
    /**
     * OrderId, RefId, OperatorId and UTRNo are separate identifiers, and no link between them is
     * checked. Any of them is null when the response omits it.
     */
    @SerializedName("OrderId")
    private String mOrderId;
    @SerializedName("PayMode")
    private String mPayMode;
    @SerializedName("Provider")
    private String mProvider;
    @SerializedName("RTUsername")
    private String mRTUsername;
    @SerializedName("Reason")
    private String mReason;
    @SerializedName("RefId")
    private String mRefId;
    @SerializedName("ServiceId")
    private String mServiceId;
    @SerializedName("ServiceType")
    private String mServiceType;
    @SerializedName("TDS")
    private String mTDS;
    @SerializedName("TotalAmount")
    private String mTotalAmount;
    /**
     * TxnAmount and TotalAmount are read independently, so nothing here keeps them consistent with
     * the charge fields.
     */
    @SerializedName("TxnAmount")
    private String mTxnAmount;
    /**
     * Date and time arrive under separate keys. To build one timestamp, join TxnDate and TxnTime
     * before parsing, in whatever format the server sends them.
     */
    @SerializedName("TxnDate")
    private String mTxnDate;
    /**
     * Free text: compare it with equals, not ==, and allow for null when the key is missing.
     */
    @SerializedName("TxnStatus")
    private String mTxnStatus;
    @SerializedName("TxnTime")
    private String mTxnTime;
    @SerializedName("UTRNo")
    private String mUTRNo;
    /**
     * UpdateOn and UpdateOnTime split the last update's date and time the same way TxnDate and
     * TxnTime do.
     */
    @SerializedName("UpdateOn")
    private String mUpdateOn;
    @SerializedName("UpdateOnTime")
    private String mUpdateOnTime;
    @SerializedName("ZbpChargeAmt")
    private String mZbpChargeAmt;
    @SerializedName("ZbpCommAmt")
    private String mZbpCommAmt;

    public String getAccountNo() {
        return mAccountNo;
    }

    public void setAccountNo(String accountNo) {
        mAccountNo = accountNo;
    }

    public String getAdChargeAmt() {
        return mAdChargeAmt;
    }

    public void setAdChargeAmt(String adChargeAmt) {
        mAdChargeAmt = adChargeAmt;
    }

    public String getAdCommAmt() {
        return mAdCommAmt;
    }

    public void setAdCommAmt(String adCommAmt) {
        mAdCommAmt = adCommAmt;
    }

    public String getCharges() {
        return mCharges;
    }

    public void setCharges(String charges) {
        mCharges = charges;
    }

    public String getClosingBalance() {
        return mClosingBalance;
    }

    public void setClosingBalance(String closingBalance) {
        mClosingBalance = closingBalance;
    }

    public String getCustomerNumber() {
        return mCustomerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        mCustomerNumber = customerNumber;
    }

    public String getGST() {
        return mGST;
    }

    /**
     * The accessor names keep the key's capitals, so bean introspection sees the property as
     * "GST". The JSON key is fixed by the annotation either way.
     */
    public void setGST(String gST) {
        mGST = gST;
    }

    public String getIfscCode() {
        return mIfscCode;
    }

    public void setIfscCode(String ifscCode) {
        mIfscCode = ifscCode;
    }

    public String getMargin() {
        return mMargin;
    }

    public void setMargin(String margin) {
        mMargin = margin;
    }

    public String getMdChargeAmt() {
        return mMdChargeAmt;
    }

    public void setMdChargeAmt(String mdChargeAmt) {
        mMdChargeAmt = mdChargeAmt;
    }

    public String getMdCommAmt() {
        return mMdCommAmt;
    }

    public void setMdCommAmt(String mdCommAmt) {
        mMdCommAmt = mdCommAmt;
    }

    public String getOpeningBalance() {
        return mOpeningBalance;
    }

    public void setOpeningBalance(String openingBalance) {
        mOpeningBalance = openingBalance;
    }

    public String getOperatorId() {
        return mOperatorId;
    }

    public void setOperatorId(String operatorId) {
        mOperatorId = operatorId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getPayMode() {
        return mPayMode;
    }

    public void setPayMode(String payMode) {
        mPayMode = payMode;
    }

    public String getProvider() {
        return mProvider;
    }

    public void setProvider(String provider) {
        mProvider = provider;
    }

    public String getRTUsername() {
        return mRTUsername;
    }

    /**
     * The parameter name rTUsername mirrors the field, and the JSON key stays "RTUsername".
     */
    public void setRTUsername(String rTUsername) {
        mRTUsername = rTUsername;
    }

    public String getReason() {
        return mReason;
    }

    public void setReason(String reason) {
        mReason = reason;
    }

    public String getRefId() {
        return mRefId;
    }

    public void setRefId(String refId) {
        mRefId = refId;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    public String getServiceType() {
        return mServiceType;
    }

    public void setServiceType(String serviceType) {
        mServiceType = serviceType;
    }

    public String getTDS() {
        return mTDS;
    }

    public void setTDS(String tDS) {
        mTDS = tDS;
    }

    public String getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        mTotalAmount = totalAmount;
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

    public String getUTRNo() {
        return mUTRNo;
    }

    /**
     * Like the GST accessors, these keep the key's capitals, so introspection reports the property
     * as "UTRNo".
     */
    public void setUTRNo(String uTRNo) {
        mUTRNo = uTRNo;
    }

    public String getUpdateOn() {
        return mUpdateOn;
    }

    public void setUpdateOn(String updateOn) {
        mUpdateOn = updateOn;
    }

    public String getUpdateOnTime() {
        return mUpdateOnTime;
    }

    public void setUpdateOnTime(String updateOnTime) {
        mUpdateOnTime = updateOnTime;
    }

    public String getZbpChargeAmt() {
        return mZbpChargeAmt;
    }

    public void setZbpChargeAmt(String zbpChargeAmt) {
        mZbpChargeAmt = zbpChargeAmt;
    }

    public String getZbpCommAmt() {
        return mZbpCommAmt;
    }

    public void setZbpCommAmt(String zbpCommAmt) {
        mZbpCommAmt = zbpCommAmt;
    }

}
