/*
 * Reads a user check reply: Status, Remarks and a single LoginCheckData object.
 * UserDetailsFromCheckUser reads the same three keys into the same types.
 */
package com.belnodex.newpay99.pojo;

import com.belnodex.newpay99.pojo.login.LoginCheckData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CHeckUserResponse {

    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Remarks")
    @Expose
    private String Remarks;
    /**
     * A missing or null Data key leaves this field null, and getData returns that null.
     */
    @SerializedName("Data")
    @Expose
    private LoginCheckData Data;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public LoginCheckData getData() {
        return Data;
    }

    public void setData(LoginCheckData Data) {
        this.Data = Data;
    }

}
