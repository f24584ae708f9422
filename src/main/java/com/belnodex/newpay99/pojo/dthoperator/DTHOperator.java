/*
 * Same Status, Remarks and Data reply shape as the other holders; Gson fills Data as a list of
 * this package's Datum entries, and the accessors neither copy nor check anything.
 */
package com.belnodex.newpay99.pojo.dthoperator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DTHOperator {

    @SerializedName("Status")
    private String mStatus;
    @SerializedName("Remarks")
    private String mRemarks;
    /**
     * An absent or JSON-null Data key leaves this null.
     */
    @SerializedName("Data")
    private List<Datum> mData;

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String remarks) {
        mRemarks = remarks;
    }

    public List<Datum> getData() {
        return mData;
    }

    public void setData(List<Datum> data) {
        mData = data;
    }

}
