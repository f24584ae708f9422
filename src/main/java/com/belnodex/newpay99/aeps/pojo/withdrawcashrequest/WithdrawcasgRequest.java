/*
 * Request body for a cash withdrawal carrying the Aadhar number, user credentials, amount,
 * biometric data string, IIN, agreement flag and mobile number. Each field is bound to its JSON
 * key by SerializedName, so renaming a field or an accessor leaves the wire format unchanged. The
 * accessors do no validation.
 */
package com.belnodex.newpay99.aeps.pojo.withdrawcashrequest;

import com.google.gson.annotations.SerializedName;

public class WithdrawcasgRequest {
    @SerializedName("AadharNumber")
    private String mAadhar;

    @SerializedName("UserName")
    private String UserName;
    @SerializedName("Password")
    private String Password;

    /**
     * Accessor names keep the m prefix (getmAadhar), unlike getUserName and getPassword; the JSON
     * key still comes only from the annotation.
     */
    public String getmAadhar() {
        return mAadhar;
    }

    public void setmAadhar(String mAadhar) {
        this.mAadhar = mAadhar;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    /**
     * Amount and IsAgree are boxed types, so an unset value stays null, and Gson leaves it out of
     * the output under its default settings.
     */
    @SerializedName("Amount")
    private Double mAmount;
    @SerializedName("BiometricData")
    private String mBiomatricData;
    @SerializedName("IIN")
    private String mIIN;
    @SerializedName("IsAgree")
    private Boolean mIsAgree;
    @SerializedName("MobileNumber")
    private String mMobileNumber;

    public Double getmAmount() {
        return mAmount;
    }

    public void setmAmount(Double mAmount) {
        this.mAmount = mAmount;
    }

    public String getmBiomatricData() {
        return mBiomatricData;
    }

    public void setmBiomatricData(String mBiomatricData) {
        this.mBiomatricData = mBiomatricData;
    }

    public String getmIIN() {
        return mIIN;
    }

    public void setmIIN(String mIIN) {
        this.mIIN = mIIN;
    }

    public Boolean getmIsAgree() {
        return mIsAgree;
    }

    public void setmIsAgree(Boolean mIsAgree) {
        this.mIsAgree = mIsAgree;
    }

    public String getmMobileNumber() {
        return mMobileNumber;
    }

    public void setmMobileNumber(String mMobileNumber) {
        this.mMobileNumber = mMobileNumber;
    }

}
