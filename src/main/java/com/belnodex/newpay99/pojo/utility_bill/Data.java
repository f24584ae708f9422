/*
 * Bill details read from the Data object of CheckUtilityBIll, all five kept as the strings Gson
 * reads, with no parsing or validation.
 */
package com.belnodex.newpay99.pojo.utility_bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * A string, so parse it before any sum or comparison.
     */
    @SerializedName("Price")
    @Expose
    private String price;
    @SerializedName("ConsumerName")
    @Expose
    private String consumerName;
    @SerializedName("Duedate")
    @Expose
    private String duedate;
    @SerializedName("Billdate")
    @Expose
    private String billdate;
    @SerializedName("Billernumber")
    @Expose
    private String billernumber;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public String getDuedate() {
        return duedate;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getBillernumber() {
        return billernumber;
    }

    public void setBillernumber(String billernumber) {
        this.billernumber = billernumber;
    }

}
