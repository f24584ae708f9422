/*
 * Gson model of the transfer history reply: Status and Remarks strings plus the Data list of
 * EkoMoneyData rows that EkoMoneyHistoryRecyclerAdapterEasy_Pay displays.
 */
package com.belnodex.newpay99.money_transfer_ez.pojo.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EkoMoneyHistoryEasy_Pay {

    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Remarks")
    @Expose
    private String Remarks;
    @SerializedName("Data")
    @Expose
    private List<EkoMoneyData> Data;

    public String getStatus() {
        return Status;
    }

    public String getRemarks() {
        return Remarks;
    }

    /**
     * Null when the reply has no Data key.
     */
    public List<EkoMoneyData> getData() {
        return Data;
    }

}
