/*
 * Gson model of the invalid_params object. Each field holds the server's reason text for one
 * refused request field, and stays null for fields the reply doesn't mention.
 */
package com.belnodex.newpay99.money_transfer_ez.pojo.add_beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The invalid_params of an add-beneficiary reply: for each refused request field, why it was
 * refused.
 */
public class InvalidParams {

    /**
     * The keys are snake_case, unlike the capitalized keys of the other replies here, so each
     * field needs its own SerializedName mapping.
     */
    @SerializedName("recipient_name")
    @Expose
    private String recipientName;
    @SerializedName("recipient_mobile")
    @Expose
    private String recipientMobile;
    @SerializedName("account")
    @Expose
    private String account;
    @SerializedName("ifsc")
    @Expose
    private String ifsc;

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public String getAccount() {
        return account;
    }

    public String getIfsc() {
        return ifsc;
    }

}
