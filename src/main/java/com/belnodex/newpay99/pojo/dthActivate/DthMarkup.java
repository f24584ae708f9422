/*
 * Reads Status, Remarks and a Data value kept as a string, so a number the server sends under Data
 * arrives as its text.
 */
package com.belnodex.newpay99.pojo.dthActivate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DthMarkup {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * An object or array under Data cannot be read into this string, so Gson throws a
     * JsonSyntaxException.
     */
    @SerializedName("Data")
    @Expose
    private String data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
