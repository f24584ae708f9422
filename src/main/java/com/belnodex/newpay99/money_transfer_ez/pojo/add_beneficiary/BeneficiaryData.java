/*
 * Gson model for the reply to adding a beneficiary: a message, three numeric codes, and a nested
 * InvalidParams object. The codes are boxed Integers, so a key missing from the JSON leaves null,
 * not 0. Callers should check for null before unboxing.
 */
package com.belnodex.newpay99.money_transfer_ez.pojo.add_beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryData {

    @SerializedName("message")
    @Expose
    private String message;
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
     * Gson parses this key as a nested InvalidParams object and not as text. It stays null when
     * the key is absent.
     */
    @SerializedName("invalid_params")
    @Expose
    private InvalidParams invalidParams;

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

    public InvalidParams getInvalidParams() {
        return invalidParams;
    }

    public void setInvalidParams(InvalidParams invalidParams) {
        this.invalidParams = invalidParams;
    }

}
