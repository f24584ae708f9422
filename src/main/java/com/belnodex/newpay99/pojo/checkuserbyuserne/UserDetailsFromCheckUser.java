/*
 * Reads Status, Remarks and one LoginCheckData object under Data. Its keys and types match
 * CHeckUserResponse, so either class can read the same reply.
 */
package com.belnodex.newpay99.pojo.checkuserbyuserne;

import com.belnodex.newpay99.pojo.login.LoginCheckData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetailsFromCheckUser {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * Data is a single object here; a JSON array under Data makes Gson throw a
     * JsonSyntaxException.
     */
    @SerializedName("Data")
    @Expose
    private LoginCheckData data;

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

    public LoginCheckData getData() {
        return data;
    }

    public void setData(LoginCheckData data) {
        this.data = data;
    }

}
