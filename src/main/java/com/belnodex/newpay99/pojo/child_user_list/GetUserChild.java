/*
 * Reads Status, Remarks and a list of users under Data. Each user is a LoginCheckData, the type
 * the user check replies hold as a single object.
 */
package com.belnodex.newpay99.pojo.child_user_list;

import com.belnodex.newpay99.pojo.login.LoginCheckData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUserChild {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * A missing key leaves the list null and an empty array gives an empty list; a single object
     * here instead of an array makes Gson throw.
     */
    @SerializedName("Data")
    @Expose
    private List<LoginCheckData> data;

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

    public List<LoginCheckData> getData() {
        return data;
    }

    public void setData(List<LoginCheckData> data) {
        this.data = data;
    }

}
