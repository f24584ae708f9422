/*
 * Gson model of one recipient, with its code, name, account number, IFSC and bank name all kept as
 * strings.
 */
package com.belnodex.newpay99.money_transfer_ez.pojo.recipient_listezmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One recipient; Serializable because it travels in a Bundle and an Intent extra.
 */
public class Beneficiary implements Serializable {

    /**
     * Every field is a String, which is itself Serializable, so the whole object can be written
     * into a Bundle or Intent extra.
     */
    @SerializedName("BeneficiaryCode")
    @Expose
    private String BeneficiaryCode;
    @SerializedName("BeneficiaryName")
    @Expose
    private String BeneficiaryName;
    /**
     * Kept as text, so leading zeros in an account number survive.
     */
    @SerializedName("AccountNumber")
    @Expose
    private String AccountNumber;
    @SerializedName("IFSC")
    @Expose
    private String IFSC;
    @SerializedName("BankName")
    @Expose
    private String BankName;

    public String getBeneficiaryCode() {
        return BeneficiaryCode;
    }

    public String getBeneficiaryName() {
        return BeneficiaryName;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getIFSC() {
        return IFSC;
    }

    public String getBankName() {
        return BankName;
    }

}
