/*
 * Carries the user details nested under a login response's "Data" key. Each value is stored as
 * Gson parsed it, and the getters and setters add no logic.
 */
package com.belnodex.newpay99.pojo.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginCheckData {
    /**
     * A boxed Boolean, unlike the String Status on LoginCheck. An absent key leaves it null, and
     * unboxing getStatus() into a boolean then throws NullPointerException.
     */
    @SerializedName("Status")
    @Expose
    private Boolean Status;
    @SerializedName("OwnerName")
    @Expose
    private String OwnerName;
    /**
     * Both balances are kept as text, so any arithmetic or comparison needs the caller to parse
     * them. A value formatted like "1,250.00" would not parse with Double.parseDouble.
     */
    @SerializedName("MainBalance")
    @Expose
    private String MainBalance;
    @SerializedName("UserName")
    @Expose
    private String UserName;
    @SerializedName("AEPSBalance")
    @Expose
    private String AEPSBalance;
    /**
     * Id is a String even when the JSON sends a number, because Gson's string adapter turns 42
     * into "42".
     */
    @SerializedName("Id")
    @Expose
    private String Id;
    @SerializedName("UserType")
    @Expose
    private String UserType;
    @SerializedName("LastSeen")
    @Expose
    private String LastSeen;
    @SerializedName("Imgurl")
    @Expose
    private String Imgurl;

    public void setStatus(Boolean Status) {
        this.Status = Status;
    }

    public Boolean getStatus() {
        return Status;
    }

    public void setOwnerName(String OwnerName) {
        this.OwnerName = OwnerName;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public void setMainBalance(String MainBalance) {
        this.MainBalance = MainBalance;
    }

    public String getMainBalance() {
        return MainBalance;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAEPSBalance(String AEPSBalance) {
        this.AEPSBalance = AEPSBalance;
    }

    public String getAEPSBalance() {
        return AEPSBalance;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getId() {
        return Id;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public String getUserType() {
        return UserType;
    }

    public void setLastSeen(String LastSeen) {
        this.LastSeen = LastSeen;
    }

    public String getLastSeen() {
        return LastSeen;
    }

    public void setImgurl(String Imgurl) {
        this.Imgurl = Imgurl;
    }

    public String getImgurl() {
        return Imgurl;
    }

}
