/*
 * Holds one JSON object parsed by Gson, with each annotated key such as "Amount" or "OurCode"
 * filling its m-prefixed field. The getters and setters only read and write those fields, with no
 * checks or conversion.
 */
package com.belnodex.newpay99.pojo.dthoperator;

import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Gson reads this key with its Long adapter, so a fractional value such as 99.5 fails the
     * parse instead of being rounded. An absent key leaves the field null.
     */
    @SerializedName("Amount")
    private Long mAmount;
    @SerializedName("Id")
    private Long mId;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives, such as a String, a
     * Double, a map or a list.
     */
    @SerializedName("Image")
    private Object mImage;
    @SerializedName("OperatorName")
    private String mOperatorName;
    @SerializedName("OurCode")
    private String mOurCode;
    @SerializedName("ServiceName")
    private String mServiceName;

    public Long getAmount() {
        return mAmount;
    }

    public void setAmount(Long amount) {
        mAmount = amount;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public Object getImage() {
        return mImage;
    }

    public void setImage(Object image) {
        mImage = image;
    }

    public String getOperatorName() {
        return mOperatorName;
    }

    public void setOperatorName(String operatorName) {
        mOperatorName = operatorName;
    }

    public String getOurCode() {
        return mOurCode;
    }

    public void setOurCode(String ourCode) {
        mOurCode = ourCode;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public void setServiceName(String serviceName) {
        mServiceName = serviceName;
    }

}
