/*
 * Holds the RecipientId returned after creating a recipient; without @Expose, a Gson built with
 * excludeFieldsWithoutExposeAnnotation would skip it.
 */
package com.belnodex.newpay99.moneytransfer_money_art.pojo.recipientcreation;

import com.google.gson.annotations.SerializedName;

public class RecipientCreationResponceData {

    @SerializedName("RecipientId")
    private String mRecipientId;

    public String getRecipientId() {
        return mRecipientId;
    }

    public void setRecipientId(String recipientId) {
        mRecipientId = recipientId;
    }

}
