/*
 * One scheme entry in the Schemes list; Id and Amount are both strings, unlike the Integer and
 * Double ids and amounts in other rows, so parse them before any numeric use.
 */
package com.belnodex.newpay99.pojo.scheme_add_user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("SchemeName")
    @Expose
    private String schemeName;
    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
