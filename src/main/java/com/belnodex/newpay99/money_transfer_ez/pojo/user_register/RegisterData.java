/*
 * Gson-mapped envelope for a user registration response. It carries the nested RegisterDataDetails
 * payload together with a message and three integer codes: status, response_status_id and
 * response_type_id. Callers read these through plain getters and setters, and the class does no
 * checking or conversion of its own.
 */
package com.belnodex.newpay99.money_transfer_ez.pojo.user_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterData {


    /**
     * The nested payload is a separate Gson type. It stays null when the response has no "data"
     * object, so callers must check it before reading its details.
     */
    @SerializedName("data")
    @Expose
    private RegisterDataDetails data;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The three codes are boxed Integer and stay null when their keys are absent. Comparing them
     * with == or unboxing them without a null check can therefore fail.
     */
    @SerializedName("response_status_id")
    @Expose
    private Integer responseStatusId;
    @SerializedName("response_type_id")
    @Expose
    private Integer responseTypeId;
    @SerializedName("status")
    @Expose
    private Integer status;

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 
     * @return
     *     The responseTypeId
     */
    public Integer getResponseTypeId() {
        return responseTypeId;
    }

    /**
     * 
     * @param responseTypeId
     *     The response_type_id
     */
    public void setResponseTypeId(Integer responseTypeId) {
        this.responseTypeId = responseTypeId;
    }

    /**
     * 
     * @return
     *     The responseStatusId
     */
    public Integer getResponseStatusId() {
        return responseStatusId;
    }

    /**
     * 
     * @param responseStatusId
     *     The response_status_id
     */
    public void setResponseStatusId(Integer responseStatusId) {
        this.responseStatusId = responseStatusId;
    }

    /**
     * 
     * @return
     *     The status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The data
     */
    public RegisterDataDetails getData() {
        return data;
    }

    /**
     * 
     * @param data
     *     The Data
     */
    public void setData(RegisterDataDetails data) {
        this.data = data;
    }

}
