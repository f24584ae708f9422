/*
 * Gson-mapped holder for one commission entry, with no logic of its own. It binds the JSON keys
 * CommPer, CommVal, ImageUrl, OperatorName, ServiceChargePer, ServiceChargeVal and ServiceName to
 * fields, and exposes each through a getter and setter pair.
 */
package com.belnodex.newpay99.money_transfer_ez.pojo.splitecommission;

import com.google.gson.annotations.SerializedName;

public class CommisionResData {

    /**
     * The numeric fields are boxed Double, so a key missing from the JSON leaves the field null.
     * Callers that unbox the getter result must check for null first.
     */
    @SerializedName("CommPer")
    private Double mCommPer;
    @SerializedName("CommVal")
    private Double mCommVal;
    @SerializedName("ImageUrl")
    private String mImageUrl;
    @SerializedName("OperatorName")
    private String mOperatorName;
    @SerializedName("ServiceChargePer")
    private Double mServiceChargePer;
    @SerializedName("ServiceChargeVal")
    private Double mServiceChargeVal;
    @SerializedName("ServiceName")
    private String mServiceName;

    public Double getCommPer() {
        return mCommPer;
    }

    public void setCommPer(Double commPer) {
        mCommPer = commPer;
    }

    public Double getCommVal() {
        return mCommVal;
    }

    public void setCommVal(Double commVal) {
        mCommVal = commVal;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getOperatorName() {
        return mOperatorName;
    }

    public void setOperatorName(String operatorName) {
        mOperatorName = operatorName;
    }

    public Double getServiceChargePer() {
        return mServiceChargePer;
    }

    public void setServiceChargePer(Double serviceChargePer) {
        mServiceChargePer = serviceChargePer;
    }

    public Double getServiceChargeVal() {
        return mServiceChargeVal;
    }

    public void setServiceChargeVal(Double serviceChargeVal) {
        mServiceChargeVal = serviceChargeVal;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public void setServiceName(String serviceName) {
        mServiceName = serviceName;
    }

}
