/*
 * Reads Status, Remarks and one DthActivationData object under Data, a single object where
 * DTHActivationService holds a list.
 */
package com.belnodex.newpay99.pojo.dthActivate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DTHActivationS {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * A missing Data key leaves this field null; a JSON array here makes Gson throw a
     * JsonSyntaxException.
     */
    @SerializedName("Data")
    @Expose
    private DthActivationData data;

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

    public DthActivationData getData() {
        return data;
    }

    public void setData(DthActivationData data) {
        this.data = data;
    }

}
