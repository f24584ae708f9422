/*
 * Declares the Retrofit endpoints for remittance: remitter validation, OTP and creation; adding,
 * validating, verifying and removing recipients; money transfer; a commission report; and the bank
 * list. Each of the fifteen methods is a POST whose path is resolved against the base URL of the
 * Retrofit instance that creates the service. Each returns a Call that the caller must execute or
 * enqueue, and request objects become the body through that instance's converter.
 */
package com.belnodex.newpay99.moneytransfer_money_art.help;

import com.belnodex.newpay99.money_transfer_ez.pojo.ComissionReport.ComissionReport;
import com.belnodex.newpay99.money_transfer_ez.pojo.add_cutomer.MoneyEzAddCustomer;
import com.belnodex.newpay99.money_transfer_ez.pojo.splitecommission.CommisionRes;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.addbene.AddBeneRequest;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.addbene.ConfirmAddBene;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.banklist.MoneyArtBankList;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.benelistveryfi.VeryFiBENERequest;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.beneremove.RemoveConfirm;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.beneremove.RemoveRecipientRequest;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.benevalidate.BeneValidateRequest;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.login.LoginRequest;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.login.LoginResponse_MoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.moneytransfer.MoneyResponse;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.moneytransfer.MoneyTransferRequest;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.recipientcreation.RecipientCreationResponce;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.register.RemitterCreationRequest;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServiceCall_MoneyArt {

    @POST("Domesticrestapi/RemitterValidate")
    Call<LoginResponse_MoneyArt> getLoginMoneyArt(@Body LoginRequest myRequest); // for Login

    /**
     * Uses the same request and response types as getLoginMoneyArt; only the path differs.
     */
    @POST("Domesticrestapi/RemitterSendOtp")
    Call<LoginResponse_MoneyArt> getsendOTPMoneyArt(@Body LoginRequest myRequest); // for send otp

    @POST("Domesticrestapi/RemitterCreation")
    Call<MoneyEzAddCustomer> getRemitterCreation(@Body RemitterCreationRequest myRequest); // for add customer

    @POST("Domesticrestapi/RecipientValidate")
    Call<RecipientCreationResponce> getRecipientValidate(@Body VeryFiBENERequest myRequest); // for Beneficary VeryFiFied

    /**
     * Same path as getResendOtpRecipientVerification below, but with a typed body instead of a
     * string map.
     */
    @POST("Domesticrestapi/ResendOtpRecipientVerification")
    Call<RecipientCreationResponce> getRecipientVerificationResendOTPnew(@Body BeneValidateRequest myRequest);

    /**
     * Two methods post to RecipientVerification, this one with BeneValidateRequest and
     * getRecipientVerification with ConfirmAddBene; both decode the reply as
     * RecipientCreationResponce.
     */
    @POST("Domesticrestapi/RecipientVerification")
    Call<RecipientCreationResponce> getRecipientVerificationnew(@Body BeneValidateRequest myRequest);

    @POST("Domesticrestapi/RecipientVerify")
    Call<RecipientCreationResponce> getRecipientValidateAddTime(@Body VeryFiBENERequest myRequest);

    @POST("Domesticrestapi/RecipientVerification")
    Call<RecipientCreationResponce> getRecipientVerification(@Body ConfirmAddBene myRequest);

    @POST("Domesticrestapi/RecipientCreation")
    Call<RecipientCreationResponce> addBeneficaryMoneyArt(@Body AddBeneRequest myRequest); // for add bene

    /**
     * The map's keys and values become the body fields as the converter encodes them, so the
     * caller chooses the field names.
     */
    @POST("Domesticrestapi/ResendOtpRecipientVerification")
    Call<RecipientCreationResponce> getResendOtpRecipientVerification(@Body HashMap<String, String> params);

    @POST("Domesticrestapi/MoneyTransfer")
    Call<MoneyResponse> transferMoneyArt(@Body MoneyTransferRequest myRequest); // for MoneyTransfer

    /**
     * The only endpoint under UserService; its request and response types come from the
     * money_transfer_ez package.
     */
    @POST("UserService/MyCommission")
    Call<CommisionRes> getCommission(@Body ComissionReport myRequest); // for commission

    /**
     * Decodes to MoneyResponse, the same type that the transfer and confirm-removal calls use.
     */
    @POST("Domesticrestapi/RemoveRecipient")
    Call<MoneyResponse> getRemoveRecipient(@Body RemoveRecipientRequest myRequest); // for remove recipient

    @POST("Domesticrestapi/AllBankName")
    Call<List<MoneyArtBankList>> GetMasterIfsc();

    @POST("Domesticrestapi/ConfirmRemoveRecipient")
    Call<MoneyResponse> getRemoveRecipientConfirm(@Body RemoveConfirm myRequest); // for confirm remove recipient
}
