/*
 * Wraps the "recipient_list" array of a recipient response as a list of RecipientList entries.
 */
package com.belnodex.newpay99.pojo.recepient_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecipientDetails {

    /**
     * Starts as an empty list, so a missing key leaves it empty. An explicit JSON null, or a call
     * to setRecipientList(null), replaces it with null.
     */
    @SerializedName("recipient_list")
    @Expose
    private List<RecipientList> recipientList = new ArrayList<RecipientList>();

    public List<RecipientList> getRecipientList() {
        return recipientList;
    }

    public void setRecipientList(List<RecipientList> recipientList) {
        this.recipientList = recipientList;
    }

}
