/*
 * One operator entry inside OperatorListServer's Data list: Gson fills id, name, code, service
 * type and image from the keys in @SerializedName, and the accessors only read and write those
 * fields.
 */
package com.belnodex.newpay99.pojo.operator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Boxed Integer, so a missing or null Id stays null; unboxing it into an int would then throw
     * a NullPointerException.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("OperatorName")
    @Expose
    private String operatorName;
    @SerializedName("OperatorCode")
    @Expose
    private String operatorCode;
    @SerializedName("ServiceType")
    @Expose
    private String serviceType;
    /**
     * Kept as the plain string from the reply; nothing here loads, parses or checks it.
     */
    @SerializedName("Image")
    @Expose
    private String image;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
