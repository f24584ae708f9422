/*
 * Reply with Status, Remarks and a Data array of ServiceAuthResponseData entries; Gson matches the
 * JSON keys through @SerializedName, so the m prefixes on the fields play no part in parsing.
 */
package com.belnodex.newpay99.pojo.serviceauth;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceAuthResponse {

    @SerializedName("Status")
    private String mStatus;
    @SerializedName("Remarks")
    private String mRemarks;
    /**
     * No default value, so an absent Data key reads back as null.
     */
    @SerializedName("Data")
    private List<ServiceAuthResponseData> mData;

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

    public List<ServiceAuthResponseData> getData() {
        return mData;
    }

    public void setData(List<ServiceAuthResponseData> data) {
        mData = data;
    }

}
