/*
 * Maps the single JSON key "circleid" to a String field that Gson fills and the accessors pass
 * through unchanged.
 */
package com.belnodex.newpay99.pojo.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Circle {
    @SerializedName("circleid")
    @Expose
    private String circleid;

    public String getCircleid() {
        return circleid;
    }

    public void setCircleid(String circleid) {
        this.circleid = circleid;
    }

}
