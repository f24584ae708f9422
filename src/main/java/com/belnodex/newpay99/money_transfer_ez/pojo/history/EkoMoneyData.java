package com.belnodex.newpay99.money_transfer_ez.pojo.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One transfer in the history list; Serializable because the list travels in an Intent extra.
 */
public class EkoMoneyData implements Serializable {

    @SerializedName("SessionId")
    @Expose
    private String SessionId;
    @SerializedName("RemitterCode")
    @Expose
    private String RemitterCode;
    @SerializedName("Param5")
    @Expose
    private String Param5;

    public String getSessionId() {
        return SessionId;
    }

    public String getRemitterCode() {
        return RemitterCode;
    }

    public String getParam5() {
        return Param5;
    }

}
