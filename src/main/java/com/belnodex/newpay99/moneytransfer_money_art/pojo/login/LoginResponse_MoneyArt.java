/*
 * Top-level login reply: Gson fills Message, a numeric StatusCode and the nested
 * LoginResponse_Data, and each is read back unchanged through its getter.
 */
package com.belnodex.newpay99.moneytransfer_money_art.pojo.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse_MoneyArt {

    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Data")
    @Expose
    private LoginResponse_Data Data;
    /**
     * StatusCode is an Integer, so it is null when absent, and comparing it with == against
     * another Integer checks identity rather than value.
     */
    @SerializedName("StatusCode")
    @Expose
    private Integer StatusCode;

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return this.Message;
    }

    public void setData(LoginResponse_Data Data) {
        this.Data = Data;
    }

    public LoginResponse_Data getData() {
        return this.Data;
    }

    public void setStatusCode(Integer StatusCode) {
        this.StatusCode = StatusCode;
    }

    public Integer getStatusCode() {
        return this.StatusCode;
    }

}
