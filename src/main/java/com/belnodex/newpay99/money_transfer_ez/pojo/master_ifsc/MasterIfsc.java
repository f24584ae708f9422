/*
 * Gson model of the bank master list reply: a Status string and the Data list of MasterIFSCData
 * entries, whose toString values fill the bank spinner.
 */
package com.belnodex.newpay99.money_transfer_ez.pojo.master_ifsc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterIfsc {

    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Data")
    @Expose
    private List<MasterIFSCData> Data;

    public String getStatus() {
        return Status;
    }

    public List<MasterIFSCData> getData() {
        return Data;
    }

}
