/*
 * One entry of BBPSBilling, holding only a ParamName string.
 */
package com.belnodex.newpay99.pojo.bbpsbilling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * A missing key leaves the name null.
     */
    @SerializedName("ParamName")
    @Expose
    private String paramName;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

}
