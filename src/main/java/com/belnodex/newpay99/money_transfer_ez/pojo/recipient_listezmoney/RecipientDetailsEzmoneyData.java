/*
 * Wraps the Beneficiary array of the reply's Data object; the list is null when that key is
 * absent.
 */
package com.belnodex.newpay99.money_transfer_ez.pojo.recipient_listezmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecipientDetailsEzmoneyData {

    @SerializedName("Beneficiary")
    @Expose
    private List<Beneficiary> Beneficiary;

    public List<Beneficiary> getBeneficiary() {
        return Beneficiary;
    }

}
