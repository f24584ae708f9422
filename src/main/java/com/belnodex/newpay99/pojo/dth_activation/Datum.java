/*
 * One service entry of DTHActivationService: an int Id and its ServiceName. Because it is
 * Serializable, it can pass through Java serialization.
 */
package com.belnodex.newpay99.pojo.dth_activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum implements Serializable {

    /**
     * Id is a primitive int, so a missing key leaves 0.
     */
    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("ServiceName")
    @Expose
    private String serviceName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

}
