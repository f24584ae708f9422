/*
 * Carries a user profile block decoded by Gson: owner and user names, an ID, a user type, a text
 * balance, a status flag, and two Object-typed fields.
 */
package com.belnodex.newpay99.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * User profile block. It shares its simple name with com.belnodex.newpay99.pojo.balance.Data, so
 * imports must pick the right one.
 */
public class Data {

    @SerializedName("Status")
    @Expose
    private Boolean Status;
    @SerializedName("OwnerName")
    @Expose
    private String OwnerName;
    /**
     * MainBalance stays a String, so any arithmetic needs parsing first, and a null or non-numeric
     * value makes Double.parseDouble throw.
     */
    @SerializedName("MainBalance")
    @Expose
    private String MainBalance;
    /**
     * UserName is a Long here but a String in the balance Data class; Gson accepts a number or a
     * quoted string of digits, and anything else fails to decode.
     */
    @SerializedName("UserName")
    @Expose
    private Long UserName;
    @SerializedName("Id")
    @Expose
    private String Id;
    /**
     * Imgurl and LastSeen hold whatever Gson made of the JSON: a String, Double, Boolean, List,
     * Map or null, so check the type before casting.
     */
    @SerializedName("Imgurl")
    @Expose
    private Object Imgurl;
    @SerializedName("LastSeen")
    @Expose
    private Object LastSeen;
    @SerializedName("UserType")
    @Expose
    private String UserType;

    public void setStatus(Boolean Status) {
        this.Status = Status;
    }

    public Boolean getStatus() {
        return this.Status;
    }

    public void setOwnerName(String OwnerName) {
        this.OwnerName = OwnerName;
    }

    public String getOwnerName() {
        return this.OwnerName;
    }

    public void setMainBalance(String MainBalance) {
        this.MainBalance = MainBalance;
    }

    public String getMainBalance() {
        return this.MainBalance;
    }

    public void setUserName(Long UserName) {
        this.UserName = UserName;
    }

    public Long getUserName() {
        return this.UserName;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getId() {
        return this.Id;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public String getUserType() {
        return this.UserType;
    }

    public void setLastSeen(Object LastSeen) {
        this.LastSeen = LastSeen;
    }

    public Object getLastSeen() {
        return this.LastSeen;
    }

    public void setImgurl(Object Imgurl) {
        this.Imgurl = Imgurl;
    }

    public Object getImgurl() {
        return this.Imgurl;
    }

}
