/*
 * Holds the customer record that Gson fills from the DATA object of a customer search reply. Each
 * field is bound to an exact upper-case JSON key by @SerializedName, so Java field names play no
 * part in parsing. All fields are boxed types or String, so a key missing from the JSON leaves its
 * field null instead of false or zero. The getters and setters only read and write the fields,
 * with no checks or conversion.
 */
package com.belnodex.newpay99.aeps.pojo;

import com.google.gson.annotations.SerializedName;

public class CustomerData {
    /**
     * A boxed Boolean keeps three states: true, false, and null when AADHARCARD_FLAG is absent.
     */
    @SerializedName("AADHARCARD_FLAG")
    private Boolean mAADHARCARDFLAG;
    @SerializedName("CITY")
    private String mCITY;
    @SerializedName("CUSTDOC_REJECT_FLAG")
    private Boolean mCUSTDOCREJECTFLAG;
    @SerializedName("PANCARD_FLAG")
    private Boolean mPANCARDFLAG;
    @SerializedName("PANCARD_NO")
    private String mPANCARDNO;
    @SerializedName("PANCARD_REJECT_REASON")
    private String mPANCARDREJECTREASON;
    /**
     * Gson matches this key character for character, so editing the string changes which JSON key
     * fills the field, and a key that never appears leaves it null; the same holds for
     * SEDNER_FNAME and SEDNER_GENDER below.
     */
    @SerializedName("PANCARD_REJET_REMARKS")
    private String mPANCARDREJETREMARKS;
    @SerializedName("PANCARD_STATUS")
    private String mPANCARDSTATUS;
    @SerializedName("PINCODE")
    private String mPINCODE;
    @SerializedName("PREPAID_INSTRUMENTFLAG")
    private Boolean mPREPAIDINSTRUMENTFLAG;
    @SerializedName("PROOF_NUMBER")
    private String mPROOFNUMBER;
    @SerializedName("SEDNER_FNAME")
    private String mSEDNERFNAME;
    @SerializedName("SEDNER_GENDER")
    private String mSEDNERGENDER;
    /**
     * Dates are kept as raw text; nothing here parses them or checks their format.
     */
    @SerializedName("SENDER_ACTIVATIONDATE")
    private String mSENDERACTIVATIONDATE;
    @SerializedName("SENDER_ADDRESS1")
    private String mSENDERADDRESS1;
    @SerializedName("SENDER_ADDRESS2")
    private String mSENDERADDRESS2;
    /**
     * Held as Long, so formatting it back to text gives no leading zeros and no separators.
     */
    @SerializedName("SENDER_ALTMOBILENO")
    private Long mSENDERALTMOBILENO;
    /**
     * Balances are Double, so fractional amounts are stored in binary floating point; for example,
     * 0.1 plus 0.2 sums to 0.30000000000000004.
     */
    @SerializedName("SENDER_AVAILBAL")
    private Double mSENDERAVAILBAL;
    @SerializedName("SENDER_CUSTTYPE")
    private String mSENDERCUSTTYPE;
    @SerializedName("SENDER_DOB")
    private String mSENDERDOB;
    @SerializedName("SENDER_EMAIL")
    private String mSENDEREMAIL;
    @SerializedName("SENDER_KYCSTATUS")
    private String mSENDERKYCSTATUS;
    @SerializedName("SENDER_KYCTYPE")
    private String mSENDERKYCTYPE;
    @SerializedName("SENDER_LNAME")
    private String mSENDERLNAME;
    @SerializedName("SENDER_MOBILENO")
    private Long mSENDERMOBILENO;
    @SerializedName("SENDER_MONTHLYBAL")
    private Double mSENDERMONTHLYBAL;
    @SerializedName("SENDER_REGISTERDATE")
    private String mSENDERREGISTERDATE;
    @SerializedName("SENDER_TITLE")
    private String mSENDERTITLE;
    /**
     * The JSON value under this key is read as a Boolean, not as a code string.
     */
    @SerializedName("SENDER_VERIFICATIONCODE")
    private Boolean mSENDERVERIFICATIONCODE;
    @SerializedName("STATE")
    private String mSTATE;

    /**
     * Boolean getters return null when the key was absent, so using the result directly in a
     * condition unboxes it and throws NullPointerException, whereas Boolean.TRUE.equals(...)
     * treats null as false.
     */
    public Boolean getAADHARCARDFLAG() {
        return mAADHARCARDFLAG;
    }

    /**
     * Setters store the value as given, null included, without copying or validation. Gson sets
     * fields by reflection rather than through these setters, so the setters only affect records
     * changed in code.
     */
    public void setAADHARCARDFLAG(Boolean aADHARCARDFLAG) {
        mAADHARCARDFLAG = aADHARCARDFLAG;
    }

    public String getCITY() {
        return mCITY;
    }

    public void setCITY(String cITY) {
        mCITY = cITY;
    }

    public Boolean getCUSTDOCREJECTFLAG() {
        return mCUSTDOCREJECTFLAG;
    }

    public void setCUSTDOCREJECTFLAG(Boolean cUSTDOCREJECTFLAG) {
        mCUSTDOCREJECTFLAG = cUSTDOCREJECTFLAG;
    }

    public Boolean getPANCARDFLAG() {
        return mPANCARDFLAG;
    }

    public void setPANCARDFLAG(Boolean pANCARDFLAG) {
        mPANCARDFLAG = pANCARDFLAG;
    }

    public String getPANCARDNO() {
        return mPANCARDNO;
    }

    public void setPANCARDNO(String pANCARDNO) {
        mPANCARDNO = pANCARDNO;
    }

    public String getPANCARDREJECTREASON() {
        return mPANCARDREJECTREASON;
    }

    public void setPANCARDREJECTREASON(String pANCARDREJECTREASON) {
        mPANCARDREJECTREASON = pANCARDREJECTREASON;
    }

    public String getPANCARDREJETREMARKS() {
        return mPANCARDREJETREMARKS;
    }

    public void setPANCARDREJETREMARKS(String pANCARDREJETREMARKS) {
        mPANCARDREJETREMARKS = pANCARDREJETREMARKS;
    }

    public String getPANCARDSTATUS() {
        return mPANCARDSTATUS;
    }

    public void setPANCARDSTATUS(String pANCARDSTATUS) {
        mPANCARDSTATUS = pANCARDSTATUS;
    }

    public String getPINCODE() {
        return mPINCODE;
    }

    public void setPINCODE(String pINCODE) {
        mPINCODE = pINCODE;
    }

    public Boolean getPREPAIDINSTRUMENTFLAG() {
        return mPREPAIDINSTRUMENTFLAG;
    }

    public void setPREPAIDINSTRUMENTFLAG(Boolean pREPAIDINSTRUMENTFLAG) {
        mPREPAIDINSTRUMENTFLAG = pREPAIDINSTRUMENTFLAG;
    }

    public String getPROOFNUMBER() {
        return mPROOFNUMBER;
    }

    public void setPROOFNUMBER(String pROOFNUMBER) {
        mPROOFNUMBER = pROOFNUMBER;
    }

    public String getSEDNERFNAME() {
        return mSEDNERFNAME;
    }

    public void setSEDNERFNAME(String sEDNERFNAME) {
        mSEDNERFNAME = sEDNERFNAME;
    }

    public String getSEDNERGENDER() {
        return mSEDNERGENDER;
    }

    public void setSEDNERGENDER(String sEDNERGENDER) {
        mSEDNERGENDER = sEDNERGENDER;
    }

    public String getSENDERACTIVATIONDATE() {
        return mSENDERACTIVATIONDATE;
    }

    public void setSENDERACTIVATIONDATE(String sENDERACTIVATIONDATE) {
        mSENDERACTIVATIONDATE = sENDERACTIVATIONDATE;
    }

    public String getSENDERADDRESS1() {
        return mSENDERADDRESS1;
    }

    public void setSENDERADDRESS1(String sENDERADDRESS1) {
        mSENDERADDRESS1 = sENDERADDRESS1;
    }

    public String getSENDERADDRESS2() {
        return mSENDERADDRESS2;
    }

    public void setSENDERADDRESS2(String sENDERADDRESS2) {
        mSENDERADDRESS2 = sENDERADDRESS2;
    }

    /**
     * Returns null, not 0, when SENDER_ALTMOBILENO was absent; unboxing it into a long would
     * throw.
     */
    public Long getSENDERALTMOBILENO() {
        return mSENDERALTMOBILENO;
    }

    public void setSENDERALTMOBILENO(Long sENDERALTMOBILENO) {
        mSENDERALTMOBILENO = sENDERALTMOBILENO;
    }

    /**
     * Null when SENDER_AVAILBAL was absent, so arithmetic on the result needs a null check first.
     */
    public Double getSENDERAVAILBAL() {
        return mSENDERAVAILBAL;
    }

    public void setSENDERAVAILBAL(Double sENDERAVAILBAL) {
        mSENDERAVAILBAL = sENDERAVAILBAL;
    }

    public String getSENDERCUSTTYPE() {
        return mSENDERCUSTTYPE;
    }

    public void setSENDERCUSTTYPE(String sENDERCUSTTYPE) {
        mSENDERCUSTTYPE = sENDERCUSTTYPE;
    }

    public String getSENDERDOB() {
        return mSENDERDOB;
    }

    public void setSENDERDOB(String sENDERDOB) {
        mSENDERDOB = sENDERDOB;
    }

    public String getSENDEREMAIL() {
        return mSENDEREMAIL;
    }

    public void setSENDEREMAIL(String sENDEREMAIL) {
        mSENDEREMAIL = sENDEREMAIL;
    }

    /**
     * Status and type arrive as free JSON text with no enum mapping here, so comparisons are exact
     * string matches.
     */
    public String getSENDERKYCSTATUS() {
        return mSENDERKYCSTATUS;
    }

    public void setSENDERKYCSTATUS(String sENDERKYCSTATUS) {
        mSENDERKYCSTATUS = sENDERKYCSTATUS;
    }

    public String getSENDERKYCTYPE() {
        return mSENDERKYCTYPE;
    }

    public void setSENDERKYCTYPE(String sENDERKYCTYPE) {
        mSENDERKYCTYPE = sENDERKYCTYPE;
    }

    public String getSENDERLNAME() {
        return mSENDERLNAME;
    }

    public void setSENDERLNAME(String sENDERLNAME) {
        mSENDERLNAME = sENDERLNAME;
    }

    /**
     * The same null rule as the alternate number applies: a missing SENDER_MOBILENO gives null.
     */
    public Long getSENDERMOBILENO() {
        return mSENDERMOBILENO;
    }

    public void setSENDERMOBILENO(Long sENDERMOBILENO) {
        mSENDERMOBILENO = sENDERMOBILENO;
    }

    /**
     * The monthly balance follows the same Double rules as the available balance field.
     */
    public Double getSENDERMONTHLYBAL() {
        return mSENDERMONTHLYBAL;
    }

    public void setSENDERMONTHLYBAL(Double sENDERMONTHLYBAL) {
        mSENDERMONTHLYBAL = sENDERMONTHLYBAL;
    }

    public String getSENDERREGISTERDATE() {
        return mSENDERREGISTERDATE;
    }

    public void setSENDERREGISTERDATE(String sENDERREGISTERDATE) {
        mSENDERREGISTERDATE = sENDERREGISTERDATE;
    }

    public String getSENDERTITLE() {
        return mSENDERTITLE;
    }

    public void setSENDERTITLE(String sENDERTITLE) {
        mSENDERTITLE = sENDERTITLE;
    }

    /**
     * Can be null as well as true or false.
     */
    public Boolean getSENDERVERIFICATIONCODE() {
        return mSENDERVERIFICATIONCODE;
    }

    public void setSENDERVERIFICATIONCODE(Boolean sENDERVERIFICATIONCODE) {
        mSENDERVERIFICATIONCODE = sENDERVERIFICATIONCODE;
    }

    public String getSTATE() {
        return mSTATE;
    }

    /**
     * This is the last accessor pair; the record has no equals, hashCode or toString of its own,
     * so two parsed records compare by identity.
     */
    public void setSTATE(String sTATE) {
        mSTATE = sTATE;
    }
}
