/*
 * One plan row in RechargePlan's Data list; every field, Amount included, is read as a string, so
 * any arithmetic needs an explicit parse.
 */
package com.belnodex.newpay99.pojo.recghargeplan_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("Type")
    @Expose
    private String type;
    /**
     * A string, not a number: comparing two amounts as strings orders them by characters, so "99"
     * sorts after "100".
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Detail")
    @Expose
    private String detail;
    @SerializedName("Validity")
    @Expose
    private String validity;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

}
