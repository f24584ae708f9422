/*
 * Holds one commission-earning record decoded from JSON by Gson, which fills each private field by
 * reflection through the key named in its SerializedName annotation. The getters and setters only
 * read and replace those fields, so all decoding rules come from the declared field types. A key
 * missing from the JSON leaves its field null, since every field is a boxed or reference type.
 * Callers unboxing a Double or Long must therefore check for null first.
 */
package com.belnodex.newpay99.pojo.commisionearn;

import com.google.gson.annotations.SerializedName;

public class CommisionEarnData {

    /**
     * Keys are matched case-sensitively and mix styles ("Amount" beside "new_bal"), so each must
     * be spelled exactly as the server sends it or the field stays null.
     */
    @SerializedName("Amount")
    private Double mAmount;
    @SerializedName("Commission")
    private Double mCommission;
    /**
     * Declared as Object, so Gson keeps whatever JSON shape arrives: a string stays a String, a
     * number becomes a Double, an object becomes a map, an array becomes a list, and JSON null
     * stays null.
     */
    @SerializedName("Image")
    private Object mImage;
    @SerializedName("new_bal")
    private Double mNewBal;
    /**
     * Kept as text rather than a number, so leading zeros and a leading plus sign survive
     * decoding.
     */
    @SerializedName("Number")
    private String mNumber;
    /**
     * Old and new balances are stored exactly as received, and nothing here checks them against
     * Amount or Commission.
     */
    @SerializedName("old_bal")
    private Double mOldBal;
    @SerializedName("OperatorName")
    private String mOperatorName;
    @SerializedName("RTUsername")
    private String mRTUsername;
    @SerializedName("RechDate")
    private String mRechDate;
    @SerializedName("RechTime")
    private String mRechTime;
    @SerializedName("RechargeMode")
    private String mRechargeMode;
    @SerializedName("ServiceName")
    private String mServiceName;
    /**
     * A JSON value with a fractional part, such as 12.5, cannot be read into a Long, and Gson then
     * fails the whole decode rather than skipping this one field.
     */
    @SerializedName("Trxnid")
    private Long mTrxnid;

    public Double getAmount() {
        return mAmount;
    }

    public void setAmount(Double amount) {
        mAmount = amount;
    }

    public Double getCommission() {
        return mCommission;
    }

    public void setCommission(Double commission) {
        mCommission = commission;
    }

    public Object getImage() {
        return mImage;
    }

    public void setImage(Object image) {
        mImage = image;
    }

    public Double getNewBal() {
        return mNewBal;
    }

    public void setNewBal(Double newBal) {
        mNewBal = newBal;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public Double getOldBal() {
        return mOldBal;
    }

    public void setOldBal(Double oldBal) {
        mOldBal = oldBal;
    }

    public String getOperatorName() {
        return mOperatorName;
    }

    public void setOperatorName(String operatorName) {
        mOperatorName = operatorName;
    }

    public String getRTUsername() {
        return mRTUsername;
    }

    public void setRTUsername(String rTUsername) {
        mRTUsername = rTUsername;
    }

    public String getRechDate() {
        return mRechDate;
    }

    public void setRechDate(String rechDate) {
        mRechDate = rechDate;
    }

    public String getRechTime() {
        return mRechTime;
    }

    public void setRechTime(String rechTime) {
        mRechTime = rechTime;
    }

    public String getRechargeMode() {
        return mRechargeMode;
    }

    public void setRechargeMode(String rechargeMode) {
        mRechargeMode = rechargeMode;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public void setServiceName(String serviceName) {
        mServiceName = serviceName;
    }

    public Long getTrxnid() {
        return mTrxnid;
    }

    public void setTrxnid(Long trxnid) {
        mTrxnid = trxnid;
    }


}
