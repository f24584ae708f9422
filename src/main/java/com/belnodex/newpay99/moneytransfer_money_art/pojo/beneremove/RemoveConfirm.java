package com.belnodex.newpay99.moneytransfer_money_art.pojo.beneremove;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of Domesticrestapi/ConfirmRemoveRecipient: the removal with its OTP.
 */
public class RemoveConfirm extends RemoveRecipientRequest {

    @SerializedName("OTP")
    @Expose
    private String OTP;

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

}
