/*
 * Reads a reply that carries only Status and Remarks; Gson ignores any other key in the JSON, such
 * as Data.
 */
package com.belnodex.newpay99.pojo.change_password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Changpassword {

    /**
     * Status stays a string even if the server sends a number, which Gson reads as its text.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;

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

}
