/*
 * Holds one row of the commission reply. The row has a service name, an operator name and an image
 * reference. It also has a service charge and a commission, each read from a Per key and from a
 * Val key. Commision reads a list of these rows.
 */
package com.belnodex.newpay99.pojo.commission_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the UserService/MyCommission reply. The keys are those that
 * splitecommission.CommisionResData reads from the same reply, except Image (ImageUrl there).
 */
public class CommissionData {

    @SerializedName("ServiceName")
    @Expose
    private String serviceName;
    /**
     * OperatorName is read into operators, so getOperators returns this row's single operator
     * name, not a list.
     */
    @SerializedName("OperatorName")
    @Expose
    private String operators;
    @SerializedName("Image")
    @Expose
    private String image;
    /**
     * All four figures are boxed Doubles. A missing or null key gives null, and unboxing that null
     * into a double throws a NullPointerException.
     */
    @SerializedName("ServiceChargePer")
    @Expose
    private Double charge;
    @SerializedName("CommPer")
    @Expose
    private Double percentage;
    /**
     * The Per and Val keys are read separately; this class derives neither one from the other.
     */
    @SerializedName("ServiceChargeVal")
    @Expose
    private Double mServiceChargeVal;
    @SerializedName("CommVal")
    @Expose
    private Double mCommVal;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getOperators() {
        return operators;
    }

    public void setOperators(String operators) {
        this.operators = operators;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Double getCharge() {
        return charge;
    }

    public void setCharge(Double charge) {
        this.charge = charge;
    }

    public Double getPercentage() {
        return percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public Double getmServiceChargeVal() {
        return mServiceChargeVal;
    }

    public void setmServiceChargeVal(Double mServiceChargeVal) {
        this.mServiceChargeVal = mServiceChargeVal;
    }

    public Double getmCommVal() {
        return mCommVal;
    }

    public void setmCommVal(Double mCommVal) {
        this.mCommVal = mCommVal;
    }

}
