/*
 * Holds the operator and circle found for a number, nested under Data in GetOperatorByNum.
 */
package com.belnodex.newpay99.pojo.GetOperatorByNum;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Operator")
    @Expose
    private String operator;
    /**
     * Gson maps this field through the OPID key and the field itself, not through getOPID and
     * setOPID, so renaming the accessors leaves the JSON unchanged.
     */
    @SerializedName("OPID")
    @Expose
    private String opid;
    @SerializedName("Circle")
    @Expose
    private String circle;
    /**
     * CircleId is kept as a string, just as it arrives.
     */
    @SerializedName("CircleId")
    @Expose
    private String circleId;

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOPID() {
        return opid;
    }

    public void setOPID(String opid) {
        this.opid = opid;
    }

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

}
