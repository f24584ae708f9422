/*
 * Holds the data block of a login reply as Gson decodes it: remitter identity and contact fields,
 * monthly and available limits, and the remitter's list of recipients, read back through getters.
 */
package com.belnodex.newpay99.moneytransfer_money_art.pojo.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse_Data {

    /**
     * MobileNo is a Long here but a String in MoneyArt_RecipientsPOJO, so comparing the two needs
     * a conversion; a JSON string of digits still decodes into this Long.
     */
    @SerializedName("MobileNo")
    @Expose
    private Long MobileNo;
    @SerializedName("MonthlyLimit")
    @Expose
    private Integer MonthlyLimit;
    /**
     * Stays null when the Recipients key is absent, and the setter and getter pass the same list
     * reference, so callers must check for null before iterating.
     */
    @SerializedName("Recipients")
    @Expose
    private List<MoneyArt_RecipientsPOJO> Recipients;
    @SerializedName("AvailableLimit")
    @Expose
    private Integer AvailableLimit;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("RemitterID")
    @Expose
    private String RemitterID;
    /**
     * As an Integer, PinCode keeps no leading zeros.
     */
    @SerializedName("PinCode")
    @Expose
    private Integer PinCode;

    public void setMobileNo(Long MobileNo) {
        this.MobileNo = MobileNo;
    }

    public Long getMobileNo() {
        return this.MobileNo;
    }

    public void setMonthlyLimit(Integer MonthlyLimit) {
        this.MonthlyLimit = MonthlyLimit;
    }

    public Integer getMonthlyLimit() {
        return this.MonthlyLimit;
    }

    public void setRecipients(List<MoneyArt_RecipientsPOJO> Recipients) {
        this.Recipients = Recipients;
    }

    public List<MoneyArt_RecipientsPOJO> getRecipients() {
        return this.Recipients;
    }

    public void setAvailableLimit(Integer AvailableLimit) {
        this.AvailableLimit = AvailableLimit;
    }

    public Integer getAvailableLimit() {
        return this.AvailableLimit;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return this.Name;
    }

    public void setRemitterID(String RemitterID) {
        this.RemitterID = RemitterID;
    }

    public String getRemitterID() {
        return this.RemitterID;
    }

    public void setPinCode(Integer PinCode) {
        this.PinCode = PinCode;
    }

    public Integer getPinCode() {
        return this.PinCode;
    }

}
