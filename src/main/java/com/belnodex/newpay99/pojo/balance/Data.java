/*
 * Holds the balance block Gson decodes: main balance, AEPS balance and user name, all kept as
 * Strings, so amounts must be parsed before any arithmetic and may be null.
 */
package com.belnodex.newpay99.pojo.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("MainBalance")
    @Expose
    private String mainBalance;
    /**
     * Unlike the profile Data class, UserName here is a String.
     */
    @SerializedName("UserName")
    @Expose
    private String userName;

    @SerializedName("AEPSBalance")
    @Expose
    private String AEPSBalance;

    public String getAEPSBalance() {
        return AEPSBalance;
    }

    public void setAEPSBalance(String AEPSBalance) {
        this.AEPSBalance = AEPSBalance;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(String mainBalance) {
        this.mainBalance = mainBalance;
    }
}
