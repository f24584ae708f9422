/*
 * Reads Status, Remarks and a list of CommissionData rows under Data, each row naming a service
 * and an operator with its charge and commission figures.
 */
package com.belnodex.newpay99.pojo.commission_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Commision {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * A missing Data key leaves the list null; an empty array gives an empty list.
     */
    @SerializedName("Data")
    @Expose
    private List<CommissionData> data;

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

    public List<CommissionData> getData() {
        return data;
    }

    public void setData(List<CommissionData> data) {
        this.data = data;
    }

}
