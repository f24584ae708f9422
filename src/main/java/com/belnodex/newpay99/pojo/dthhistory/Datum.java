/*
 * Holds one DTH history entry decoded by Gson from the JSON keys named in each annotation. It
 * covers the customer's name, contact details and location, the operator and service, the amount
 * and charge, and the reply status. The accessors only read and replace fields, so all decoding
 * rules come from the declared field types. Every field is a reference type, so an absent key
 * gives null rather than zero.
 */
package com.belnodex.newpay99.pojo.dthhistory;

import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * AddDate and ReplyDate are unparsed strings, so any date arithmetic needs the caller to parse
     * them in the server's format first.
     */
    @SerializedName("AddDate")
    private String mAddDate;
    @SerializedName("Address")
    private String mAddress;
    @SerializedName("Amount")
    private Double mAmount;
    @SerializedName("Charge")
    private Double mCharge;
    /**
     * Numeric ids such as CityId are Double, so a JSON 12 is stored as 12.0. Double.toString then
     * yields "12.0", and code that needs an integer id must call intValue or longValue, which
     * drops any fraction.
     */
    @SerializedName("CityId")
    private Double mCityId;
    @SerializedName("CityName")
    private String mCityName;
    /**
     * CommPer is stored as sent; nothing here derives it from Amount and Charge or the reverse.
     */
    @SerializedName("CommPer")
    private Double mCommPer;
    /**
     * This key uses an underscore while most keys here are PascalCase. It must be spelled exactly
     * as "Email_id" for Gson to match it, otherwise the field stays null.
     */
    @SerializedName("Email_id")
    private String mEmailId;
    @SerializedName("FName")
    private String mFName;
    @SerializedName("Id")
    private Double mId;
    @SerializedName("LName")
    private String mLName;
    /**
     * The mobile number is text, unlike the numeric ids, so leading zeros and any formatting
     * characters survive decoding.
     */
    @SerializedName("MobileNo")
    private String mMobileNo;
    @SerializedName("Operator")
    private String mOperator;
    @SerializedName("OperatorId")
    private Double mOperatorId;
    /**
     * Param1, Param3 and Param4 are Object, so Gson keeps their JSON shape: a number becomes
     * Double, a string stays String, an object becomes a map and an array a list. Param2 is a
     * String, which accepts a string, number or boolean but fails the decode on an object or
     * array.
     */
    @SerializedName("Param1")
    private Object mParam1;
    @SerializedName("Param2")
    private String mParam2;
    @SerializedName("Param3")
    private Object mParam3;
    @SerializedName("Param4")
    private Object mParam4;
    @SerializedName("PayRefid")
    private Double mPayRefid;
    /**
     * Pincode as a Double holds only the number, so printing it gives, for example, 110001.0
     * rather than 110001, and any leading zero in the code is lost.
     */
    @SerializedName("Pincode")
    private Double mPincode;
    @SerializedName("ReplyDate")
    private String mReplyDate;
    @SerializedName("Response")
    private String mResponse;
    @SerializedName("ServiceName")
    private String mServiceName;
    @SerializedName("Serviceid")
    private Double mServiceid;
    @SerializedName("StateId")
    private Double mStateId;
    @SerializedName("StateName")
    private String mStateName;
    /**
     * Status and Response are free text; no fixed set of values is enforced when they are read or
     * set.
     */
    @SerializedName("Status")
    private String mStatus;
    @SerializedName("UserId")
    private Double mUserId;
    @SerializedName("UserName")
    private String mUserName;

    public String getAddDate() {
        return mAddDate;
    }

    public void setAddDate(String addDate) {
        mAddDate = addDate;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public Double getAmount() {
        return mAmount;
    }

    public void setAmount(Double amount) {
        mAmount = amount;
    }

    public Double getCharge() {
        return mCharge;
    }

    public void setCharge(Double charge) {
        mCharge = charge;
    }

    public Double getCityId() {
        return mCityId;
    }

    public void setCityId(Double cityId) {
        mCityId = cityId;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public Double getCommPer() {
        return mCommPer;
    }

    public void setCommPer(Double commPer) {
        mCommPer = commPer;
    }

    public String getEmailId() {
        return mEmailId;
    }

    public void setEmailId(String emailId) {
        mEmailId = emailId;
    }

    public String getFName() {
        return mFName;
    }

    public void setFName(String fName) {
        mFName = fName;
    }

    public Double getId() {
        return mId;
    }

    public void setId(Double id) {
        mId = id;
    }

    public String getLName() {
        return mLName;
    }

    public void setLName(String lName) {
        mLName = lName;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public void setMobileNo(String mobileNo) {
        mMobileNo = mobileNo;
    }

    public String getOperator() {
        return mOperator;
    }

    public void setOperator(String operator) {
        mOperator = operator;
    }

    public Double getOperatorId() {
        return mOperatorId;
    }

    public void setOperatorId(Double operatorId) {
        mOperatorId = operatorId;
    }

    public Object getParam1() {
        return mParam1;
    }

    public void setParam1(Object param1) {
        mParam1 = param1;
    }

    public String getParam2() {
        return mParam2;
    }

    public void setParam2(String param2) {
        mParam2 = param2;
    }

    public Object getParam3() {
        return mParam3;
    }

    public void setParam3(Object param3) {
        mParam3 = param3;
    }

    public Object getParam4() {
        return mParam4;
    }

    public void setParam4(Object param4) {
        mParam4 = param4;
    }

    public Double getPayRefid() {
        return mPayRefid;
    }

    public void setPayRefid(Double payRefid) {
        mPayRefid = payRefid;
    }

    public Double getPincode() {
        return mPincode;
    }

    public void setPincode(Double pincode) {
        mPincode = pincode;
    }

    public String getReplyDate() {
        return mReplyDate;
    }

    public void setReplyDate(String replyDate) {
        mReplyDate = replyDate;
    }

    public String getResponse() {
        return mResponse;
    }

    public void setResponse(String response) {
        mResponse = response;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public void setServiceName(String serviceName) {
        mServiceName = serviceName;
    }

    public Double getServiceid() {
        return mServiceid;
    }

    public void setServiceid(Double serviceid) {
        mServiceid = serviceid;
    }

    public Double getStateId() {
        return mStateId;
    }

    public void setStateId(Double stateId) {
        mStateId = stateId;
    }

    public String getStateName() {
        return mStateName;
    }

    public void setStateName(String stateName) {
        mStateName = stateName;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public Double getUserId() {
        return mUserId;
    }

    public void setUserId(Double userId) {
        mUserId = userId;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }


}
