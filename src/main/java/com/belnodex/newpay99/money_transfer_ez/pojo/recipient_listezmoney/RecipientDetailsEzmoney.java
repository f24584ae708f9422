/*
 * Outer Gson model of the recipient list reply: a Status plus a Data object whose Beneficiary
 * array holds the recipients. Reaching the recipients takes getData().getBeneficiary().
 */
package com.belnodex.newpay99.money_transfer_ez.pojo.recipient_listezmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecipientDetailsEzmoney {

    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Data")
    @Expose
    private RecipientDetailsEzmoneyData Data;

    public String getStatus() {
        return Status;
    }

    public RecipientDetailsEzmoneyData getData() {
        return Data;
    }

}
