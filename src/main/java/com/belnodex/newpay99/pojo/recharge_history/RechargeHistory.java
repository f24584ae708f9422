/*
 * Reply for recharge history; Gson fills Data with TransHistoryData rows, an element type
 * different from the Datum lists used by the other replies that share the Status, Remarks and Data
 * keys.
 */
package com.belnodex.newpay99.pojo.recharge_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RechargeHistory {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * Null when the reply has no Data key.
     */
    @SerializedName("Data")
    @Expose
    private List<TransHistoryData> data;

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

    public List<TransHistoryData> getData() {
        return data;
    }

    public void setData(List<TransHistoryData> data) {
        this.data = data;
    }

}
