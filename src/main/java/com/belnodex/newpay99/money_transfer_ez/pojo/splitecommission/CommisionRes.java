/*
 * Gson model of the commission slabs reply: StatusCode and Message strings and a Data list of
 * CommisionResData.
 */
package com.belnodex.newpay99.money_transfer_ez.pojo.splitecommission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Commission slabs reply: StatusCode "1" is success.
 */
public class CommisionRes {

    @SerializedName("StatusCode")
    @Expose
    private String StatusCode;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Data")
    @Expose
    private List<CommisionResData> Data;

    /**
     * StatusCode is a string, so testing for success means comparing it with "1" as text, not as a
     * number.
     */
    public String getStatusCode() {
        return StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<CommisionResData> getData() {
        return Data;
    }

}
