/*
 * Holds one row of a BBPS history reply as Gson decodes it: operator, category, biller and bill
 * fields, transaction numbers and references, dates kept as text, amounts and charges, and opening
 * and closing balances. Each field has a plain getter and setter, and two fields are typed as
 * Object, one of which the getter casts to String.
 */
package com.belnodex.newpay99.pojo.bbpshistory;

import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("Operator")
    private String mOperator;
    /**
     * Balances and Cost are Doubles, which hold binary fractions: 0.1 + 0.2 gives
     * 0.30000000000000004, so formatting or BigDecimal is needed before display or exact
     * comparison.
     */
    @SerializedName("Closingbal")
    private Double mClosingbal;
    @SerializedName("Custmobileno")
    private String mCustmobileno;
    @SerializedName("Tranmode")
    private String mTranmode;
    @SerializedName("TranNo")
    private Long mTranNo;
    @SerializedName("Trandate")
    private String mTrandate;
    @SerializedName("Status")
    private String mStatus;
    @SerializedName("Tranrefno")
    private String mTranrefno;
    @SerializedName("BBPSID")
    private String mBBPSID;
    @SerializedName("OPTid")
    private String mOPTid;
    @SerializedName("Cost")
    private Double mCost;
    /**
     * Charge and Amount are Longs, so Gson rejects a JSON value with a fractional part such as
     * 10.5, failing the whole decode, while 10.0 reads as 10.
     */
    @SerializedName("Charge")
    private Long mCharge;
    @SerializedName("Category")
    private String mCategory;
    @SerializedName("Openingbal")
    private Double mOpeningbal;
    @SerializedName("TranNumber")
    private String mTranNumber;
    /**
     * Billdate holds whatever Gson made of the JSON value: a String for text, a Double for a
     * number, null when absent or null.
     */
    @SerializedName("Billdate")
    private Object mBilldate;
    @SerializedName("Billaccountno")
    private String mBillaccountno;
    @SerializedName("Billerid")
    private String mBillerid;
    @SerializedName("Amount")
    private Long mAmount;
    @SerializedName("Consumnername")
    private Object mConsumnername;

    public String getOperator() {
        return mOperator;
    }

    public void setOperator(String operator) {
        mOperator = operator;
    }

    public Double getClosingbal() {
        return mClosingbal;
    }

    public void setClosingbal(Double closingbal) {
        mClosingbal = closingbal;
    }

    public String getCustmobileno() {
        return mCustmobileno;
    }

    public void setCustmobileno(String custmobileno) {
        mCustmobileno = custmobileno;
    }

    public String getTranmode() {
        return mTranmode;
    }

    public void setTranmode(String tranmode) {
        mTranmode = tranmode;
    }

    public Long getTranNo() {
        return mTranNo;
    }

    public void setTranNo(Long tranNo) {
        mTranNo = tranNo;
    }

    public String getTrandate() {
        return mTrandate;
    }

    public void setTrandate(String trandate) {
        mTrandate = trandate;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getTranrefno() {
        return mTranrefno;
    }

    public void setTranrefno(String tranrefno) {
        mTranrefno = tranrefno;
    }

    public String getBBPSID() {
        return mBBPSID;
    }

    public void setBBPSID(String bBPSID) {
        mBBPSID = bBPSID;
    }

    public String getOPTid() {
        return mOPTid;
    }

    public void setOPTid(String oPTid) {
        mOPTid = oPTid;
    }

    public Double getCost() {
        return mCost;
    }

    public void setCost(Double cost) {
        mCost = cost;
    }

    public Long getCharge() {
        return mCharge;
    }

    public void setCharge(Long charge) {
        mCharge = charge;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public Double getOpeningbal() {
        return mOpeningbal;
    }

    public void setOpeningbal(Double openingbal) {
        mOpeningbal = openingbal;
    }

    public String getTranNumber() {
        return mTranNumber;
    }

    public void setTranNumber(String tranNumber) {
        mTranNumber = tranNumber;
    }

    /**
     * The cast needs the stored value to be a String or null; a numeric or object JSON value
     * leaves a Double or Map here and the cast throws ClassCastException.
     */
    public String getBilldate() {
        return (String) mBilldate;
    }

    public void setBilldate(Object billdate) {
        mBilldate = billdate;
    }

    public String getBillaccountno() {
        return mBillaccountno;
    }

    public void setBillaccountno(String billaccountno) {
        mBillaccountno = billaccountno;
    }

    public String getBillerid() {
        return mBillerid;
    }

    public void setBillerid(String billerid) {
        mBillerid = billerid;
    }

    public Long getAmount() {
        return mAmount;
    }

    public void setAmount(Long amount) {
        mAmount = amount;
    }

    /**
     * Returned uncast, so callers check its runtime type, such as String or Double, before using
     * it as text.
     */
    public Object getConsumnername() {
        return mConsumnername;
    }

    public void setConsumnername(Object consumnername) {
        mConsumnername = consumnername;
    }
}
