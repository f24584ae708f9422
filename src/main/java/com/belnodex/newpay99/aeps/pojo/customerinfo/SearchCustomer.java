/*
 * Holds the code and message of a customer search reply, which Gson fills from the RESP_CODE and
 * RESP_MSG keys.
 */
package com.belnodex.newpay99.aeps.pojo.customerinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchCustomer {

    /**
     * A boxed Long, so a reply without RESP_CODE leaves it null rather than 0.
     */
    @SerializedName("RESP_CODE")
    @Expose
    private Long mRESPCODE;
    @SerializedName("RESP_MSG")
    @Expose
    private String mRESPMSG;

    public Long getRESPCODE() {
        return mRESPCODE;
    }

    public String getRESPMSG() {
        return mRESPMSG;
    }

}
