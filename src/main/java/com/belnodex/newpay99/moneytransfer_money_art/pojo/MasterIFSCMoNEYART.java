/*
 * Carries one bank entry decoded by Gson: the bank's name, its IFSC code, and three flags for
 * NEFT, IMPS and a down state, each paired with a plain getter and setter.
 */
package com.belnodex.newpay99.moneytransfer_money_art.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterIFSCMoNEYART {

    @SerializedName("BankName")
    @Expose
    private String BankName;
    /**
     * The three flags are Boolean wrappers, so a key missing from the JSON leaves them null; a
     * test like if (getIsDown()) then throws NullPointerException on unboxing, while
     * Boolean.TRUE.equals(getIsDown()) treats null as false.
     */
    @SerializedName("IsNeftAllow")
    @Expose
    private Boolean IsNeftAllow;
    @SerializedName("IsDown")
    @Expose
    private Boolean IsDown;
    @SerializedName("IfscCode")
    @Expose
    private String IfscCode;
    @SerializedName("IsImpsAllow")
    @Expose
    private Boolean IsImpsAllow;

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getBankName() {
        return this.BankName;
    }

    public void setIsNeftAllow(Boolean IsNeftAllow) {
        this.IsNeftAllow = IsNeftAllow;
    }

    public Boolean getIsNeftAllow() {
        return this.IsNeftAllow;
    }

    public void setIsDown(Boolean IsDown) {
        this.IsDown = IsDown;
    }

    public Boolean getIsDown() {
        return this.IsDown;
    }

    public void setIfscCode(String IfscCode) {
        this.IfscCode = IfscCode;
    }

    public String getIfscCode() {
        return this.IfscCode;
    }

    public void setIsImpsAllow(Boolean IsImpsAllow) {
        this.IsImpsAllow = IsImpsAllow;
    }

    public Boolean getIsImpsAllow() {
        return this.IsImpsAllow;
    }

}
