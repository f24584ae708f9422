package com.belnodex.newpay99.moneytransfer_money_art.pojo.addbene;

import com.belnodex.newpay99.moneytransfer_money_art.pojo.benelistveryfi.VeryFiBENERequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of Domesticrestapi/RecipientCreation: the remitter, the account (AccountNumber,
 * IfscCode) and the recipient's Name.
 */
public class AddBeneRequest extends VeryFiBENERequest {

    @SerializedName("Name")
    @Expose
    private String Name;

    public void setName(String Name) {
        this.Name = Name;
    }

}
