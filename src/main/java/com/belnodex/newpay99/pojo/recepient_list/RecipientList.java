/*
 * Describes one payee as Gson parses it from a recipient list: identity and contact fields, bank
 * account and IFSC details, channel codes, and verification and OTP flags. It implements
 * Serializable, so an instance can be written whole by Java serialization, and every field is a
 * String or an Integer, both of which are serializable. The accessors only read and write fields,
 * so no value is checked or converted here.
 */
package com.belnodex.newpay99.pojo.recepient_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecipientList implements Serializable {

    /**
     * recipient_id is a String, so ids must be compared with equals rather than ==.
     */
    @SerializedName("recipient_id")
    @Expose
    private String recipientId;
    @SerializedName("recipient_mobile")
    @Expose
    private String recipientMobile;
    @SerializedName("recipient_name")
    @Expose
    private String recipientName;
    @SerializedName("recipient_id_type")
    @Expose
    private String recipientIdType;
    /**
     * allowed_channel is a String while channel and available_channel are Integers, so the three
     * cannot be compared without converting one side.
     */
    @SerializedName("allowed_channel")
    @Expose
    private String allowedChannel;
    /**
     * The flags come in two types: is_self_account and is_otp_required are Strings, while
     * is_rblbc_recipient, ifsc_status and is_verified are Integers. Compare the String flags with
     * a String and the Integer flags with an Integer, since "1".equals(1) is false.
     */
    @SerializedName("is_self_account")
    @Expose
    private String isSelfAccount;
    @SerializedName("is_rblbc_recipient")
    @Expose
    private Integer isRblbcRecipient;
    /**
     * The account number and IFSC are kept as Strings, so a value sent as "0012" stays "0012"
     * instead of losing its leading zeros.
     */
    @SerializedName("account")
    @Expose
    private String account;
    @SerializedName("ifsc_status")
    @Expose
    private Integer ifscStatus;
    @SerializedName("bank")
    @Expose
    private String bank;
    @SerializedName("channel")
    @Expose
    private Integer channel;
    @SerializedName("available_channel")
    @Expose
    private Integer availableChannel;
    @SerializedName("ifsc")
    @Expose
    private String ifsc;
    @SerializedName("account_type")
    @Expose
    private String accountType;

    /**
     * Boxed Integers stay null when the key is absent, so unboxing getIsVerified() into an int
     * throws NullPointerException. An absent String flag is likewise null, not empty.
     */
    @SerializedName("is_verified")
    @Expose
    private Integer isVerified;
    @SerializedName("is_otp_required")
    @Expose
    private String isOtpRequired;


    public Integer getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(Integer isVerified) {
        this.isVerified = isVerified;
    }

    public String getIsOtpRequired() {
        return isOtpRequired;
    }

    public void setIsOtpRequired(String isOtpRequired) {
        this.isOtpRequired = isOtpRequired;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public void setRecipientMobile(String recipientMobile) {
        this.recipientMobile = recipientMobile;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientIdType() {
        return recipientIdType;
    }

    public void setRecipientIdType(String recipientIdType) {
        this.recipientIdType = recipientIdType;
    }

    public String getAllowedChannel() {
        return allowedChannel;
    }

    public void setAllowedChannel(String allowedChannel) {
        this.allowedChannel = allowedChannel;
    }

    public String getIsSelfAccount() {
        return isSelfAccount;
    }

    public void setIsSelfAccount(String isSelfAccount) {
        this.isSelfAccount = isSelfAccount;
    }

    public Integer getIsRblbcRecipient() {
        return isRblbcRecipient;
    }

    public void setIsRblbcRecipient(Integer isRblbcRecipient) {
        this.isRblbcRecipient = isRblbcRecipient;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Integer getIfscStatus() {
        return ifscStatus;
    }

    public void setIfscStatus(Integer ifscStatus) {
        this.ifscStatus = ifscStatus;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public Integer getAvailableChannel() {
        return availableChannel;
    }

    public void setAvailableChannel(Integer availableChannel) {
        this.availableChannel = availableChannel;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

}
