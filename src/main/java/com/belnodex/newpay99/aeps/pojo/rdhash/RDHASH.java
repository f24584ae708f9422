/*
 * Gson-annotated holder for a response envelope. SerializedName ties each field to an upper-case
 * JSON key: DATA nests an RDHASHDATA object, and RESP_CODE, RESP_MSG and RESPONSE carry status
 * values. The getters and setters only store and return references.
 */
package com.belnodex.newpay99.aeps.pojo.rdhash;

import com.google.gson.annotations.SerializedName;

public class RDHASH {
    @SerializedName("DATA")
    private RDHASHDATA mDATA;
    @SerializedName("RESP_CODE")
    private Long mRESPCODE;
    @SerializedName("RESP_MSG")
    private String mRESPMSG;
    @SerializedName("RESPONSE")
    private String mRESPONSE;

    public RDHASHDATA getDATA() {
        return mDATA;
    }

    public void setDATA(RDHASHDATA data) {
        mDATA = data;
    }

    public Long getRESPCODE() {
        return mRESPCODE;
    }

    public void setRESPCODE(Long respCode) {
        mRESPCODE = respCode;
    }

    public String getRESPMSG() {
        return mRESPMSG;
    }

    public void setRESPMSG(String respMsg) {
        mRESPMSG = respMsg;
    }

    public String getRESPONSE() {
        return mRESPONSE;
    }

    public void setRESPONSE(String response) {
        mRESPONSE = response;
    }

}
