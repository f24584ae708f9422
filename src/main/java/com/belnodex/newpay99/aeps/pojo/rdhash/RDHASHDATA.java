/*
 * Holds the three strings found under pidOpt, reqUrl and wadh inside the DATA object of RDHASH.
 * Gson maps them by their SerializedName keys, and the accessors store and return values with no
 * checks.
 */
package com.belnodex.newpay99.aeps.pojo.rdhash;

import com.google.gson.annotations.SerializedName;

public class RDHASHDATA {
    @SerializedName("pidOpt")
    private String mPidOpt;
    @SerializedName("reqUrl")
    private String mReqUrl;
    @SerializedName("wadh")
    private String mWadh;

    public String getPidOpt() {
        return mPidOpt;
    }

    public void setPidOpt(String pidOpt) {
        mPidOpt = pidOpt;
    }

    public String getReqUrl() {
        return mReqUrl;
    }

    public void setReqUrl(String reqUrl) {
        mReqUrl = reqUrl;
    }

    public String getWadh() {
        return mWadh;
    }

    public void setWadh(String wadh) {
        mWadh = wadh;
    }

}
