/*
 * Reads Status, Remarks and a list of rows under Data. It reuses PaymentLoadReportDatum from the
 * paymentload package, so both reports share one row type.
 */
package com.belnodex.newpay99.pojo.credit_summary_report;

import com.belnodex.newpay99.pojo.paymentload.PaymentLoadReportDatum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreditReporttt {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * Any change to PaymentLoadReportDatum changes how this reply is parsed too. A missing Data
     * key leaves the list null.
     */
    @SerializedName("Data")
    @Expose
    private List<PaymentLoadReportDatum> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<PaymentLoadReportDatum> getData() {
        return data;
    }

    public void setData(List<PaymentLoadReportDatum> data) {
        this.data = data;
    }

}
