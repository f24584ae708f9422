/*
 * Carries one service's name and whether it is active, as Gson reads them from the "ServiceName"
 * and "IsActive" keys.
 */
package com.belnodex.newpay99.pojo.serviceauth;

import com.google.gson.annotations.SerializedName;

public class ServiceAuthResponseData {
    /**
     * A Boolean wrapper, so it stays null when the key is absent. Unboxing it directly in a
     * condition then throws.
     */
    @SerializedName("IsActive")
    private Boolean mIsActive;
    @SerializedName("ServiceName")
    private String mServiceName;

    public Boolean getIsActive() {
        return mIsActive;
    }

    public void setIsActive(Boolean isActive) {
        mIsActive = isActive;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public void setServiceName(String serviceName) {
        mServiceName = serviceName;
    }

}
