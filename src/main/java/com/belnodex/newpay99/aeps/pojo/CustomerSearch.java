/*
 * Envelope of the customer search reply: Gson reads RESP_CODE and RESP_MSG as status fields and
 * nests the DATA object as a CustomerData, which is null if absent.
 */
package com.belnodex.newpay99.aeps.pojo;

import com.google.gson.annotations.SerializedName;

public class CustomerSearch {
    @SerializedName("DATA")
    private CustomerData mDATA;
    @SerializedName("RESP_CODE")
    private Long mRESPCODE;
    @SerializedName("RESP_MSG")
    private String mRESPMSG;

    public CustomerData getDATA() {
        return mDATA;
    }

    public void setDATA(CustomerData dATA) {
        mDATA = dATA;
    }

    /**
     * Long, so a missing code is null, not 0.
     */
    public Long getRESPCODE() {
        return mRESPCODE;
    }

    public void setRESPCODE(Long rESPCODE) {
        mRESPCODE = rESPCODE;
    }

    public String getRESPMSG() {
        return mRESPMSG;
    }

    public void setRESPMSG(String rESPMSG) {
        mRESPMSG = rESPMSG;
    }
}
