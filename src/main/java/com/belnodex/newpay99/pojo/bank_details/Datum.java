/*
 * One bank account row of BankDetails: Id, BankName, AccountNo and IFSC, all kept as strings.
 */
package com.belnodex.newpay99.pojo.bank_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    /**
     * AccountNo is a string, so leading zeros and long account numbers stay intact.
     */
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    /**
     * The ifsc field maps to the IFSC key. Gson ignores the getIFSC and setIFSC accessor names.
     */
    @SerializedName("IFSC")
    @Expose
    private String ifsc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getIFSC() {
        return ifsc;
    }

    public void setIFSC(String ifsc) {
        this.ifsc = ifsc;
    }

}
