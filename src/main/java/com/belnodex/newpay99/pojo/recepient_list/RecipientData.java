/*
 * Models the outer envelope of a recipient-list response: a message, a type code, status codes and
 * a "data" object. The "data" object is parsed into RecipientDetails, whose list holds
 * RecipientList entries. The accessors add no logic.
 */
package com.belnodex.newpay99.pojo.recepient_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecipientData {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The three codes are boxed Integers, so an absent key yields null rather than 0. A
     * non-numeric JSON string in any of them makes Gson fail the whole parse.
     */
    @SerializedName("response_type_id")
    @Expose
    private Integer responseTypeId;
    @SerializedName("response_status_id")
    @Expose
    private Integer responseStatusId;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Null if "data" is absent or sent as JSON null, so getData().getRecipientList() needs a null
     * check first.
     */
    @SerializedName("data")
    @Expose
    private RecipientDetails data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getResponseTypeId() {
        return responseTypeId;
    }

    public void setResponseTypeId(Integer responseTypeId) {
        this.responseTypeId = responseTypeId;
    }

    public Integer getResponseStatusId() {
        return responseStatusId;
    }

    public void setResponseStatusId(Integer responseStatusId) {
        this.responseStatusId = responseStatusId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public RecipientDetails getData() {
        return data;
    }

    public void setData(RecipientDetails data) {
        this.data = data;
    }

}
