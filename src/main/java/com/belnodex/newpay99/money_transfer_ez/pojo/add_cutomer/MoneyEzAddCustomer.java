package com.belnodex.newpay99.money_transfer_ez.pojo.add_cutomer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of both MoneyEzService/GetAddCustomer (Status, Remarks, Data, ErrorCode) and
 * Domesticrestapi/RemitterCreation (StatusCode, Message). Data is a "~"-separated record; ErrorCode
 * carries the VerifyRefId of the OTP.
 */
public class MoneyEzAddCustomer {

    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Remarks")
    @Expose
    private String Remarks;
    @SerializedName("Data")
    @Expose
    private String Data;
    @SerializedName("ErrorCode")
    @Expose
    private String ErrorCode;
    @SerializedName("StatusCode")
    @Expose
    private String StatusCode;
    @SerializedName("Message")
    @Expose
    private String Message;

    public String getStatus() {
        return Status;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getData() {
        return Data;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public String getMessage() {
        return Message;
    }

}
