/*
 * Wraps a login response. The top-level Status, ResponseStatus, Remarks and ErrorCode stay as raw
 * strings, while the "Data" object is parsed into a nested LoginCheckData. Gson fills fields by
 * their annotated keys, so a field can be renamed, but changing a key string breaks the mapping.
 */
package com.belnodex.newpay99.pojo.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginCheck {
    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("ResponseStatus")
    @Expose
    private String ResponseStatus;
    @SerializedName("Remarks")
    @Expose
    private String Remarks;
    /**
     * Null when the response has no "Data" key or sends it as JSON null, so callers must check it
     * before reading nested values.
     */
    @SerializedName("Data")
    @Expose
    private LoginCheckData Data;
    @SerializedName("ErrorCode")
    @Expose
    private String ErrorCode;

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getStatus() {
        return Status;
    }

    public void setResponseStatus(String ResponseStatus) {
        this.ResponseStatus = ResponseStatus;
    }

    public String getResponseStatus() {
        return ResponseStatus;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setData(LoginCheckData Data) {
        this.Data = Data;
    }

    public LoginCheckData getData() {
        return Data;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

}
