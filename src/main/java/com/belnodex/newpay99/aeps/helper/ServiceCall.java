/*
 * Declares Retrofit endpoints for a token request, bank list, customer search and registration,
 * hash generation, balance enquiry and withdrawal, each returning a Call that the caller must
 * execute or enqueue. Paths are relative to the base URL of the Retrofit instance that builds it.
 */
package com.belnodex.newpay99.aeps.helper;

import com.belnodex.newpay99.aeps.pojo.CustomerSearch;
import com.belnodex.newpay99.aeps.pojo.balanceinformation.BalanceInformation;
import com.belnodex.newpay99.aeps.pojo.banklistresponse.BankList;
import com.belnodex.newpay99.aeps.pojo.customerinfo.SearchCustomer;
import com.belnodex.newpay99.aeps.pojo.rdhash.RDHASH;
import com.belnodex.newpay99.aeps.pojo.withdrawcashrequest.WithdrawcasgRequest;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServiceCall {
    /**
     * Sends no body; its whole query string is fixed in the annotation, and the reply is decoded
     * as a String.
     */
    @POST("authenticate?username=USERNAME_PLACEHOLDER&Password=PASSWORD_PLACEHOLDER")
    Call<String> getTokenResponce();

    @POST("DmtWDServices/BankNameList")
    Call<BankList> getBankList(@Body HashMap<String, String> body);

    @POST("DmtWDServices/CustomerSearch")
    Call<CustomerSearch> getSerchCustomer(@Body HashMap<String, String> body);

    @POST("DmtWDServices/CustomerRegistration")
    Call<SearchCustomer> addCustomer(@Body HashMap<String, String> body);

    @POST("DmtWDServices/HashGeneration")
    Call<RDHASH> getRDHASH(@Body HashMap<String, String> body);

    @POST("DmtWDServices/BalanceInformation")
    Call<BalanceInformation> getBalanceInformation(@Body HashMap<String, String> body);


    @POST("DmtWDServices/WithdrawalBalance")
    Call<BalanceInformation> getWithdrawal(@Body WithdrawcasgRequest body);


}
