/*
 * Declares the Retrofit contract for the app's backend. Each method maps a relative POST path,
 * resolved against the base URL of the Retrofit instance that builds the proxy, to a typed
 * response. Most methods are form-encoded: each argument is sent under its @Field key, and nearly
 * every request carries UserName and Password, so the interface itself keeps no session state. The
 * report methods instead post a HashMap or request object as the body, serialized by the converter
 * configured on the Retrofit instance, and two BBPS lookups pass an Integer in the URL query.
 * Every method returns an unstarted Call that the caller runs with execute or enqueue; each Call
 * object can run only once, so a retry needs clone().
 */
package com.belnodex.newpay99.helper;

import com.belnodex.newpay99.aeps.pojo.balanceinformation.BalanceInformation;
import com.belnodex.newpay99.money_transfer_ez.pojo.ComissionReport.ComissionReport;
import com.belnodex.newpay99.money_transfer_ez.pojo.MoneyDeleteRecipientEkoEasyPay;
import com.belnodex.newpay99.money_transfer_ez.pojo.add_ben_account_verify.AccountVeryfyEz;
import com.belnodex.newpay99.money_transfer_ez.pojo.add_cutomer.MoneyEzAddCustomer;
import com.belnodex.newpay99.money_transfer_ez.pojo.addbene_ez.AddBeneEz;
import com.belnodex.newpay99.money_transfer_ez.pojo.check_balance.MoneyEzCheckCustomerBal;
import com.belnodex.newpay99.money_transfer_ez.pojo.check_customer.MoneyEzCheckCustomervalid;
import com.belnodex.newpay99.money_transfer_ez.pojo.history.EkoMoneyHistoryEasy_Pay;
import com.belnodex.newpay99.money_transfer_ez.pojo.master_ifsc.MasterIfsc;
import com.belnodex.newpay99.money_transfer_ez.pojo.money_transfer.MoneyTransferEkoEasy_Pay;
import com.belnodex.newpay99.money_transfer_ez.pojo.recipient_listezmoney.RecipientDetailsEzmoney;
import com.belnodex.newpay99.money_transfer_ez.pojo.refund_otp.RefundOTPEasy_Pay;
import com.belnodex.newpay99.money_transfer_ez.pojo.splitecommission.CommisionRes;
import com.belnodex.newpay99.money_transfer_ez.pojo.verify_customer.MoneyEzVerifyCustomer;
import com.belnodex.newpay99.pojo.CHeckUserResponse;
import com.belnodex.newpay99.pojo.GetOperatorByNum.GetOperatorByNum;
import com.belnodex.newpay99.pojo.InternalTransferRequest;
import com.belnodex.newpay99.pojo.VersionCheckRes;
import com.belnodex.newpay99.pojo.balance.GetBalance;
import com.belnodex.newpay99.pojo.bank_details.BankDetails;
import com.belnodex.newpay99.pojo.bbpsbilling.BBPSBilling;
import com.belnodex.newpay99.pojo.bbpscategory.BBPSCategory;
import com.belnodex.newpay99.pojo.bbpshistory.BBPSBillingHistory;
import com.belnodex.newpay99.pojo.bbpssubcategory.BBPSSubcategory;
import com.belnodex.newpay99.pojo.change_password.Changpassword;
import com.belnodex.newpay99.pojo.checkuserbyuserne.UserDetailsFromCheckUser;
import com.belnodex.newpay99.pojo.child_user_list.GetUserChild;
import com.belnodex.newpay99.pojo.city.Citys;
import com.belnodex.newpay99.pojo.commisionearn.CommisionEarn;
import com.belnodex.newpay99.pojo.commission_history.Commision;
import com.belnodex.newpay99.pojo.credit_summary_report.CreditReporttt;
import com.belnodex.newpay99.pojo.distributerpaymentstatement.DisPaymentstatement;
import com.belnodex.newpay99.pojo.dthActivate.DTHActivationS;
import com.belnodex.newpay99.pojo.dthActivate.DthMarkup;
import com.belnodex.newpay99.pojo.dth_activation.DTHActivationService;
import com.belnodex.newpay99.pojo.dthhistory.Dthhistory;
import com.belnodex.newpay99.pojo.dthoperator.DTHOperator;
import com.belnodex.newpay99.pojo.login.LoginCheck;
import com.belnodex.newpay99.pojo.news.NewsLine;
import com.belnodex.newpay99.pojo.operator.OperatorListServer;
import com.belnodex.newpay99.pojo.payment_request_history.PaymentRequestHistory;
import com.belnodex.newpay99.pojo.paymentload.PaymentLoadReport;
import com.belnodex.newpay99.pojo.recghargeplan_pojo.RechargePlan;
import com.belnodex.newpay99.pojo.recharge_history.RechargeHistory;
import com.belnodex.newpay99.pojo.recharge_response.RechargeResponse;
import com.belnodex.newpay99.pojo.scheme_add_user.Schemes;
import com.belnodex.newpay99.pojo.serviceauth.ServiceAuthResponse;
import com.belnodex.newpay99.pojo.state.State;
import com.belnodex.newpay99.pojo.transactionreport.TransactionReport;
import com.belnodex.newpay99.pojo.user_profile.UserDetails;
import com.belnodex.newpay99.pojo.userchildelist.UserChild;
import com.belnodex.newpay99.pojo.utility_bill.CheckUtilityBIll;
import com.belnodex.newpay99.pojo.wallet_report.CreditReport;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation at runtime from these annotations, so no method has a
 * body. Several paths are declared more than once with different arguments or response types, and
 * each declaration is independent, so editing one leaves its twins unchanged.
 */
public interface ServiceCallApi {

    /**
     * Posts one form field, so an argument of "abc" becomes the body UserName=abc.
     * userCheckbyUserName posts to the same path but parses the reply into
     * UserDetailsFromCheckUser instead of CHeckUserResponse.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetUserDetailsByUserId")
    Call<CHeckUserResponse> CheckUsertransferBalace(@Field("UserName") String userid);


    // ----------------------- EAZY PAY ---------------------------------------//



    @FormUrlEncoded
    @POST("MoneyEzService/CheckCustomervalid")
    Call<MoneyEzCheckCustomervalid>getLoginDetails_EasyPay(@Field("UserName")String customerid, @Field("Password")String pass, @Field("Mobile")String number);


    /**
     * Creates a money-transfer customer, sending the third argument as CustName. Mobile is sent
     * again by most later MoneyEzService calls here, so the caller must reuse the same number.
     */
    @FormUrlEncoded
    @POST("MoneyEzService/GetAddCustomer")
    Call<MoneyEzAddCustomer> addNewCustomer_Easy_Pay(@Field("UserName") String CustomerName, @Field("Password") String pass, @Field("CustName") String lastname, @Field("Mobile") String Mobile);

    /**
     * Completes customer verification with the OTP. resendOTP_Easy_Pay sends the same VerifyRefId
     * key, so the caller must keep that value across a resend and this call.
     */
    @FormUrlEncoded
    @POST("MoneyEzService/GetVerifyCustomer")
    Call<MoneyEzVerifyCustomer> verifyCustomer_Easy_Pay(@Field("UserName") String CustomerName, @Field("Password") String pass, @Field("Mobile") String Mobile,
                                                         @Field("OTP")String  OTP, @Field("VerifyRefId")String  verifyRefId );

    /**
     * Form keys go on the wire exactly as written, and this call sends its user key as userName
     * with a lowercase u, unlike the other calls in this group.
     */
    @FormUrlEncoded
    @POST("MoneyEzService/GetMasteBankNameList")
    Call<MasterIfsc> GetMasterIfscEzPay(@Field("userName") String CustomerName, @Field("Password") String pass);


    /**
     * Shares the MoneyEzVerifyCustomer reply type with verifyCustomer_Easy_Pay but sends no OTP
     * field, so one handler can read both replies.
     */
    @FormUrlEncoded
    @POST("MoneyEzService/GetResendotpCustomer")
    Call<MoneyEzVerifyCustomer> resendOTP_Easy_Pay(@Field("UserName") String CustomerName, @Field("Password") String pass, @Field("Mobile") String Mobile, @Field("VerifyRefId")String verifyRefId );

    @FormUrlEncoded
    @POST("MoneyEzService/GetAddRecipientDetails")
    Call<AddBeneEz>addBeneficaryEko_EasyPay(@Field("UserName") String CustomerName, @Field("Password") String pass,
                                            @Field("Mobile") String Mobile, @Field("Bank_AcNo") String Bank_AcNo,
                                            @Field("IFSC") String IFSC,@Field("recipient_name") String recipient_name,
                                            @Field("recipient_mobile")String recipient_mobile);

    /**
     * Sends only credentials and Mobile; no date range or paging fields are sent.
     */
    @FormUrlEncoded
    @POST("MoneyEzService/GetAllRecipients")
    Call<RecipientDetailsEzmoney>getBeneficaryList_Easy_Pay(@Field("UserName") String CustomerName, @Field("Password") String pass, @Field("Mobile") String Mobile );


    /**
     * Amount travels as a String, so its formatting is entirely the caller's job. Passing null for
     * any argument drops that key from the form body, while an empty string sends the key with no
     * value.
     */
    @FormUrlEncoded
    @POST("MoneyEzService/GetSendMoney")
    Call<MoneyTransferEkoEasy_Pay> transferMoney_Easy_Pay(@Field("UserName") String CustomerName, @Field("Password") String pass, @Field("Mobile") String Mobile , @Field("Recipient_Id") String Recipient_Id, @Field("Amount") String Amount, @Field("Type") String Type,
                                                           @Field("BeneName") String BeneName, @Field("Accountno") String Accountno, @Field("IFSC") String IFSC,
                                                           @Field("TPin") String tpin );

    /**
     * Same path, the same ten field keys and the same response type as transferMoney_Easy_Pay, so
     * the server receives identical request shapes from both. Any bulk behaviour comes only from
     * how callers invoke it.
     */
    @FormUrlEncoded
    @POST("MoneyEzService/GetSendMoney")
    Call<MoneyTransferEkoEasy_Pay> transferMoney_Easy_Pay_bulk(@Field("UserName") String CustomerName, @Field("Password") String pass, @Field("Mobile") String Mobile , @Field("Recipient_Id") String Recipient_Id, @Field("Amount") String Amount, @Field("Type") String Type,
                                                                @Field("BeneName") String BeneName, @Field("Accountno") String Accountno, @Field("IFSC") String IFSC,
                                                                @Field("TPin") String tpin );


    /**
     * FromDate and ToDate are passed through as plain strings with no formatting here, so the
     * caller must supply whatever date format the server parses.
     */
    @FormUrlEncoded
    @POST("MoneyEzService/GetMoneyHistory")
    Call<EkoMoneyHistoryEasy_Pay> getMoneyHistory_Easy_Pay(@Field("UserName") String CustomerName, @Field("Password") String pass, @Field("Mobile") String Mobile,
                                                            @Field("FromDate") String FromDate, @Field("ToDate") String ToDate);

    /**
     * Checks an AccountNo and IFSC pair for the Mobile customer and needs no recipient id. That
     * means it can be called before addBeneficaryEko_EasyPay has created a recipient.
     */
    @FormUrlEncoded
    @POST("MoneyEzService/GetAccountVerify")
    Call<AccountVeryfyEz>validateBeneficiary_Easy_Pay(@Field("UserName") String CustomerName, @Field("Password") String pass, @Field("Mobile") String Mobile,
                                                       @Field("AccountNo") String AccountNo, @Field("IFSC") String IFSC);

    /**
     * Sends the recipient key as lowercase recipient_id, whereas the transfer calls send
     * Recipient_Id. Both spellings reach the server verbatim.
     */
    @FormUrlEncoded
    @POST("MoneyEzService/GetDeleteRecipientDetails")
    Call<MoneyDeleteRecipientEkoEasyPay>getDelete_Bene_EasyPay(@Field("UserName") String CustomerName, @Field("Password") String pass, @Field("Mobile") String Mobile, @Field("recipient_id") String recipient_id );

    /**
     * Looks up a transaction by the TRXNID key. The reply is parsed into RefundOTPEasy_Pay, the
     * same type the two refund calls use, so one handler can read all three.
     */
    @FormUrlEncoded
    @POST("MoneyEzService/GetTransactionInquiry")
    Call<RefundOTPEasy_Pay>checkTrransactionStatus_Easy_Pay(@Field("UserName") String CustomerName, @Field("Password") String pass, @Field("TRXNID") String TRXNID);

    /**
     * First refund step, sending only credentials and transaction_id.
     * verifyOTPForRefundTransaction_Easy_Pay posts to the same path, and on the wire the two steps
     * differ only by its extra client_ref_id and OTP fields.
     */
    @FormUrlEncoded
    @POST("MoneyEzService/GetRefundOTP")
    Call<RefundOTPEasy_Pay>getRefundOTP_Easy_Pay(@Field("UserName") String CustomerName, @Field("Password") String pass, @Field("transaction_id") String transaction_id);

    /**
     * Second refund step: the caller sends the same transaction_id as the OTP request, plus
     * client_ref_id and the OTP received. A null OTP would drop that key and leave the request
     * looking like the first step.
     */
    @FormUrlEncoded
    @POST("MoneyEzService/GetRefundOTP")
    Call<RefundOTPEasy_Pay>verifyOTPForRefundTransaction_Easy_Pay(@Field("UserName") String CustomerName, @Field("Password") String pass, @Field("transaction_id") String transaction_id,
                                                                   @Field("client_ref_id") String client_ref_id, @Field("OTP") String OTP);



    /**
     * Sends just credentials and Mobile, the same three fields as getBeneficaryList_Easy_Pay but
     * to a different path and reply type.
     */
    @FormUrlEncoded
    @POST("MoneyEzService/CheckCustomerBal")
    Call<MoneyEzCheckCustomerBal>getLogin_CheckBalanace_EasyPay(@Field("UserName") String CustomerName, @Field("Password") String pass, @Field("Mobile") String Mobile);

    @POST("operatorServices/GetOperatorName")
    Call<OperatorListServer> getoperatorlist();

    /**
     * Sixteen form fields, all Strings. Customer_Amount and Customer_TAmount are sent separately,
     * so any total is worked out by the caller before this call and is not derived here.
     */
    @FormUrlEncoded
    @POST("UserCollecation/GetOperatorActivation")
    Call<DTHActivationS> dthActivation(@Field("UserName") String  UserName,
                                       @Field("Password") String  Password,
                                       @Field("Service_Provider") String  Service_Provider,
                                       @Field("First_Name") String  First_Name,
                                       @Field("Last_Name") String  Last_Name,
                                       @Field("Customer_Mobile") String  Customer_Mobile,
                                       @Field("Customer_Plans") String  Customer_Plans,
                                       @Field("Customer_Amount") String  Customer_Amount,
                                       @Field("Customer_TAmount") String  Customer_TAmount,
                                       @Field("Customer_State") String  Customer_State,
                                       @Field("Customer_City") String  Customer_City,
                                       @Field("Customer_Pincode") String  Customer_Pincode,
                                       @Field("FreeTopup") String  FreeTopup,
                                       @Field("Email_ID") String  Email_ID,
                                       @Field("Address") String  Address,
                                       @Field("RechargeMode") String  RechargeMode
    );
    /**
     * Takes the same four arguments as dthActivationReport and parses into the same Dthhistory
     * type, but posts to the History path rather than the Report path.
     */
    @FormUrlEncoded
    @POST("UsersReports/GetOperatorActivationHistory")
    Call<Dthhistory>dthActivationHistory(@Field("UserName") String  UserName,
                                         @Field("Password") String  Password,
                                         @Field("FromDate") String  FromDate,
                                         @Field("ToDate") String  ToDate
    );
    /**
     * Sends only credentials; the DthMarkup reply is read independently of the activation request.
     */
    @FormUrlEncoded
    @POST("UserCollecation/GetDthMarkup")
    Call<DthMarkup>getDthMarkup(@Field("UserName") String  UserName,
                                @Field("Password") String  Password
    );

    /**
     * Fetches the profile using only UserName and Password.
     */
    @FormUrlEncoded
    @POST("UserService/GetUserProfileDetails")
    Call<UserDetails>getUserInfo(@Field("UserName") String  UserName,
                                 @Field("Password") String  Password
    );
    /**
     * Sends IMEINO alongside the credentials. getLoginInfonew posts the same three keys to a
     * different path, and both parse into LoginCheck.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetLoginDetails")
    Call<LoginCheck> getLoginInfo(@Field("UserName") String  UserName,@Field("Password") String  Password,@Field("IMEINO") String  IMEINO);

    /**
     * Same three keys and the same LoginCheck reply as getLoginInfo, posted to GetLoginDetailsnew.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetLoginDetailsnew")
    Call<LoginCheck> getLoginInfonew(@Field("UserName") String  UserName,@Field("Password") String  Password,@Field("IMEINO") String  IMEINO);

    /**
     * Adds OTP to the three login fields, so the caller must keep the UserName, Password and
     * IMEINO it used to start the login.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetLoginOTPVerify")
    Call<LoginCheck> getLoginOtpVeryfi(@Field("UserName") String  UserName,@Field("Password") String  Password,@Field("IMEINO") String  IMEINO,@Field("OTP") String  OTP);

    /**
     * Sends only UserName and Password; IMEINO is not part of the resend request.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetLoginReSendOTP")
    Call<LoginCheck> getLoginResendOtp(@Field("UserName") String  UserName,@Field("Password") String  Password);

    /**
     * Sends a single Data field whose content is chosen entirely by the caller.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetSoftversionId")
    Call<VersionCheckRes> versionCode(@Field("Data") String data);


    /**
     * ServiceID is the only field; no credentials are sent.
     */
    @FormUrlEncoded
    @POST("RechargeplanService/GetActivationOperator")
    Call<DTHOperator> getDTHOperator(@Field("ServiceID") String  ServiceID);

    /**
     * Uses the same ServiceID key as getDTHOperator but a different path and reply type.
     */
    @FormUrlEncoded
    @POST("RechargeplanService/GetActivationService")
    Call<DTHActivationService> getDTHActivationService(@Field("ServiceID") String  ServiceID);


    /**
     * Seven form fields. A null Circle or OPTID drops that key entirely rather than sending it
     * blank, and the reply uses the shared RechargeResponse type.
     */
    @FormUrlEncoded
    @POST("Recharge/GetAllRecharge")
    Call<RechargeResponse> doRecharge(@Field("UserName") String  UserName,
                                      @Field("Password") String  Password,
                                      @Field("Amount") String  Amount,
                                      @Field("MobileNumber") String  MobileNumber,
                                      @Field("OPTID") String  OPTID,
                                      @Field("Circle") String  Circle,
                                      @Field("TPIN") String  TPIN

    );

    /**
     * Sends the lowercase key number and no credentials.
     */
    @FormUrlEncoded
    @POST("RechargeplanService/GetCircleOperatorByNum")
    Call<GetOperatorByNum> getOperatorByNumber(@Field("number") String  number);

    /**
     * getOrderHistory is identical in path, keys and reply type.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetLastTransaction")
    Call<RechargeHistory> getRechargeHistory(@Field("UserName") String  UserName,
                                             @Field("Password") String  Password,
                                             @Field("FromDate") String  FromDate,
                                             @Field("ToDate") String  ToDate
    );
    /**
     * Identical in path, keys and reply type to getOrderHistoryById.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetTransactionByMobileNo")
    Call<RechargeHistory> getRechargeHistoryById(@Field("UserName") String  UserName,
                                                 @Field("Password") String  Password,
                                                 @Field("MobileNo") String  MobileNo);

    /**
     * Duplicate of getRechargeHistory on the wire; the only difference is the Java method name
     * callers use.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetLastTransaction")
    Call<RechargeHistory> getOrderHistory(@Field("UserName") String  UserName,
                                          @Field("Password") String  Password,
                                          @Field("FromDate") String  FromDate,
                                          @Field("ToDate") String  ToDate
    );
    /**
     * Duplicate of getRechargeHistoryById on the wire.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetTransactionByMobileNo")
    Call<RechargeHistory> getOrderHistoryById(@Field("UserName") String  UserName,
                                              @Field("Password") String  Password,
                                              @Field("MobileNo") String  MobileNo);

    /**
     * Takes the same four arguments as dthActivationHistory and both parse into Dthhistory; only
     * the path differs.
     */
    @FormUrlEncoded
    @POST("UsersReports/GetOperatorActivationReport")
    Call<Dthhistory> dthActivationReport(@Field("UserName") String  UserName,
                                         @Field("Password") String  Password,
                                         @Field("FromDate") String  FromDate,
                                         @Field("ToDate") String  ToDate
    );

    /**
     * The single argument goes out under the UserName key, and the reply reuses RechargeResponse.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetForgotPassword")
    Call<RechargeResponse> forgetPassword(@Field("UserName") String  MobileNo);

    /**
     * Sends only credentials; the reply is parsed into ServiceAuthResponse.
     */
    @FormUrlEncoded
    @POST("ServiceAuthorization/GetServiceAuth")
    Call<ServiceAuthResponse> serviceauth(@Field("UserName") String  UserName,@Field("Password") String  Password);

    /**
     * The second argument is sent as TPin and the third as NewTPin. No Password field is included
     * in this request.
     */
    @FormUrlEncoded
    @POST("RGUSER/ChangeTPin")
    Call<Changpassword> changeTpin(@Field("UserName") String  UserId, @Field("TPin") String confirmtPin, @Field("NewTPin") String Newpin);

    /**
     * The second argument is sent as Password and the third as NewPassword. Both this call and
     * changeTpin parse into Changpassword.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetChangePassword")
    Call<Changpassword> changePassword(@Field("UserName") String  UserId, @Field("Password") String password, @Field("NewPassword") String newPassword);


    /**
     * Date-ranged report parsed into CreditReport. getCreditHistory uses a different path and the
     * separate CreditReporttt type.
     */
    @FormUrlEncoded
    @POST("UserService/GetPaymentReport")
    Call<CreditReport>getWalletReport(@Field("UserName") String  UserName,
                                      @Field("Password") String  Password,
                                      @Field("FromDate") String  FromDate,
                                      @Field("ToDate") String  ToDate
    );

    /**
     * Form-encoded request whose reply is Commision. getMyEarnings also parses into Commision but
     * posts a map body to UserService/MyCommission.
     */
    @FormUrlEncoded
    @POST("UserService/GetCommissionReport")
    Call<Commision>getCommissionHistory(@Field("UserName") String  UserName,
                                        @Field("Password") String  Password,
                                        @Field("FromDate") String  FromDate,
                                        @Field("ToDate") String  ToDate
    );

    /**
     * The map is serialized whole by the Retrofit converter, so its keys and values are set by the
     * caller and checked by nothing here. A null map makes Retrofit throw before any request is
     * sent.
     */
    @POST("Reports/DistTransactionReport")
    Call<TransactionReport>getWalletHistory(@Body HashMap<String, String> params);


    /**
     * Map body like getWalletHistory, but the reply is parsed into DisPaymentstatement, the type
     * getpaymentHistoryRetailer also returns.
     */
    @POST("Reports/DistStatementReport")
    Call<DisPaymentstatement>getLedgerHistory(@Body HashMap<String, String> params);

    /**
     * PaymentLoadReport is also the reply type of getAepsStatement and getPaymentTransferReport,
     * so those three replies are read through the same fields.
     */
    @POST("Reports/PaymentLoadReport")
    Call<PaymentLoadReport>getPaymentLoadReport(@Body HashMap<String, String> params);

    /**
     * TransactionReport is shared by four report paths here, this one included, so a change to
     * that pojo affects all of them.
     */
    @POST("Reports/TransactionReport")
    Call<TransactionReport>getWalletHistoryRetailer(@Body HashMap<String, String> params);

    /**
     * Same map body convention and TransactionReport reply as the other transaction reports.
     */
    @POST("Reports/AEPSTransactionReport")
    Call<TransactionReport>getAepsTransactionReport(@Body HashMap<String, String> params);


    /**
     * Returns PaymentLoadReport rather than a statement type, matching getPaymentLoadReport.
     */
    @POST("Reports/AepsStatement")
    Call<PaymentLoadReport>getAepsStatement(@Body HashMap<String, String> params);

    /**
     * Another TransactionReport reply; only the path differs from getAepsTransactionReport.
     */
    @POST("Reports/DistAEPSTransactionReport")
    Call<TransactionReport>getDistAepsTranactionReport(@Body HashMap<String, String> params);


    /**
     * Map body; the reply is parsed into CommisionEarn, which no other method here returns.
     */
    @POST("Reports/CommissionReport")
    Call<CommisionEarn>getMyCommision(@Body HashMap<String, String> params);

    /**
     * Parses into PaymentLoadReport, like getPaymentLoadReport and getAepsStatement.
     */
    @POST(" Reports/PaymentTransferReport")
    Call<PaymentLoadReport>getPaymentTransferReport(@Body HashMap<String, String> params);


    /**
     * Shares DisPaymentstatement with getLedgerHistory, so both replies are read through the same
     * fields.
     */
    @POST("reports/StatementReport")
    Call<DisPaymentstatement>getpaymentHistoryRetailer(@Body HashMap<String, String> params);

    /**
     * One of three declarations for UserService/MyCommission. This one form-encodes credentials,
     * getMyEarnings posts a map and getCommission posts a ComissionReport object. The request
     * encoding and the reply type differ for each.
     */
    @FormUrlEncoded
    @POST("UserService/MyCommission")
    Call<ComissionReport>getCommissionReport(@Field("UserName") String  UserName,
                                             @Field("Password") String  Password
                                       );

    /**
     * Posts an InternalTransferRequest object serialized by the converter, and parses the reply as
     * BalanceInformation.
     */
    @POST("Userservice/InternalTransfer")
    Call<BalanceInformation> getInternalTransfer(@Body InternalTransferRequest request);




    /**
     * Same path as getCommissionReport, but the body is a caller-built map and the reply is parsed
     * into Commision.
     */
    @POST("UserService/MyCommission")
    Call<Commision> getMyEarnings(@Body HashMap<String, String> params);

    /**
     * The ComissionReport type that getCommissionReport parses its reply into is reused here as
     * the request body. The reply is parsed into CommisionRes.
     */
    @POST("UserService/MyCommission")
    Call<CommisionRes> getCommission(@Body ComissionReport commissionReport);

    /**
     * Sends lowercase circle and operator keys with no credentials; getplan is identical on the
     * wire.
     */
    @FormUrlEncoded
    @POST("RechargeplanService/GetRechargePlans")
    Call<RechargePlan> getRechargePlans(@Field("circle") String  circle,
                                        @Field("operator") String  operator
    );

    /**
     * Duplicate of getRechargePlans: same path, keys and RechargePlan reply.
     */
    @FormUrlEncoded
    @POST("RechargeplanService/GetRechargePlans")
    Call<RechargePlan> getplan(@Field("circle") String  circle,
                               @Field("operator") String  operator
    );

    /**
     * Sends only credentials; the reply is parsed into GetBalance.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetUserBalance")
    Call<GetBalance> getUserBalance(@Field("UserName") String  UserName, @Field("Password") String  Password);

    /**
     * Sends only credentials; the reply is parsed into BankDetails.
     */
    @FormUrlEncoded
    @POST("UserService/GetBanksList")
    Call<BankDetails> getbankList(@Field("UserName") String  UserName, @Field("Password") String  Password);

    /**
     * Ten form fields. A null cheque or reference argument omits that key from the body, while an
     * empty string sends the key with no value, and the server sees these two cases differently.
     */
    @FormUrlEncoded
    @POST("UserService/GetPaymentRequest")
    Call<RechargeResponse> getPaymentRequest(@Field("UserName") String  UserName,
                                             @Field("Password") String  Password,
                                             @Field("DepositbankId") String  DepositbankId,
                                             @Field("Amount") String  Amount,
                                             @Field("PaymentMode") String  PaymentMode,
                                             @Field("RefNo") String  RefNo,
                                             @Field("PaymentDate") String  PaymentDate,
                                             @Field("ChequeNo") String  ChequeNo,
                                             @Field("ChequeDate") String  ChequeDate,
                                             @Field("Remarks") String  Remarks
    );

    /**
     * Uses the keys From and To, not the FromDate and ToDate keys the other date-ranged calls
     * send.
     */
    @FormUrlEncoded
    @POST("UserService/GetPayRequestHistory")
    Call<PaymentRequestHistory> getpaymentRequestHistory(@Field("UserName") String  UserName,
                                                         @Field("Password") String  Password,
                                                         @Field("From") String  From,
                                                         @Field("To") String  To
    );
    /**
     * getUserChildList posts the same request but parses the reply into GetUserChild instead of
     * UserChild.
     */
    @FormUrlEncoded
    @POST("UserService/GetUserAllChild")
    Call<UserChild> userchildList(@Field("UserName") String  UserName, @Field("Password") String  Password);

    /**
     * Same path and fields as userchildList; only the response pojo differs.
     */
    @FormUrlEncoded
    @POST("UserService/GetUserAllChild")
    Call<GetUserChild> getUserChildList(@Field("UserName") String  UserName, @Field("Password") String  Password);

    /**
     * Sends only credentials; the reply is parsed into Schemes.
     */
    @FormUrlEncoded
    @POST("UserService/GetUserSchemes")
    Call<Schemes> getUserScheme(@Field("UserName") String  UserName, @Field("Password") String  Password);

    /**
     * Thirteen form fields, sending both UserName/Password and CurrentUserName/CurrentUserId. The
     * reply reuses the generic RechargeResponse, which is also used by recharge,
     * forgotten-password, payment-request and wallet-transfer calls.
     */
    @FormUrlEncoded
    @POST("UserService/AddNewUser")
    Call<RechargeResponse> addUser(@Field("UserName") String  UserName,
                                   @Field("Password") String  Password,
                                   @Field("OwnerName") String  OwnerName,
                                   @Field("CurrentUserName") String  CurrentUserName,
                                   @Field("CurrentUserId") String  CurrentUserId,
                                   @Field("MobileNo") String  MobileNo,
                                   @Field("PanCard") String  PanCard,
                                   @Field("FirmName") String  FirmName,
                                   @Field("Area") String  Area,
                                   @Field("Address") String  Address,
                                   @Field("SchemeId") String  SchemeId,
                                   @Field("SchemeAmount") String  SchemeAmount,
                                   @Field("UserType") String  UserType
    );



    /**
     * Date-ranged report parsed into CreditReporttt, a different type from getWalletReport's
     * CreditReport.
     */
    @FormUrlEncoded
    @POST("ReportsServices/GetPaymentCreditReport")
    Call<CreditReporttt> getCreditHistory(@Field("UserName") String  UserName,
                                          @Field("Password") String  Password,
                                          @Field("FromDate") String  FromDate,
                                          @Field("ToDate") String  ToDate

                                        );

    /**
     * Sends only credentials; the reply is parsed into NewsLine.
     */
    @FormUrlEncoded
    @POST("UserService/GetUserNews")
    Call<NewsLine> getlatstnew(@Field("UserName") String  UserName, @Field("Password") String  Password);




    /**
     * Six form fields. The reply type CheckUtilityBIll is the same one payBBPSBillURL returns, so
     * the validation reply and the payment reply share one parser.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetUtilityBillPayValidate")
    Call<CheckUtilityBIll> validateUtilityBill(@Field("UserName") String  UserName,
                                               @Field("Password") String  Password,
                                               @Field("OperatorCode") String  OperatorCode,
                                               @Field("Number") String  Number,
                                               @Field("BillUnit") String  BillUnit,
                                               @Field("CycleNo") String  CycleNo
    );


    /**
     * Sixteen form fields. Param1 to Param3 are always declared as three separate keys, but any
     * one passed as null is dropped from the body.
     */
    @FormUrlEncoded
    @POST("Recharge/bbpsbillpay")
    Call<CheckUtilityBIll> payBBPSBillURL(@Field("UserName") String  UserName,
                                          @Field("Password") String  Password,
                                          @Field("Number") String  Number,
                                          @Field("Amount") String  Amount,
                                          @Field("Mode") String  Mode,
                                          @Field("Param1") String  Param1,
                                          @Field("Param2") String  Param2,
                                          @Field("Param3") String  Param3,
                                          @Field("CustomerMobileNo") String  CustomerMobileNo,
                                          @Field("OperatorCode") String  OperatorCode,
                                          @Field("CircleCode") String  CircleCode,
                                          @Field("Duedate") String  Duedate,
                                          @Field("Billdate") String  Billdate,
                                          @Field("ConsumerName") String  ConsumerName,
                                          @Field("Billernumber") String  Billernumber,
                                          @Field("TPin") String  Tpin);

    /**
     * Date-ranged form request; the reply is parsed into BBPSBillingHistory.
     */
    @FormUrlEncoded
    @POST("ReportsServices/GetBBPSReport")
    Call<BBPSBillingHistory> bbpshistory(@Field("UserName") String  UserName,
                                         @Field("Password") String  Password,
                                         @Field("FromDate") String  FromDate,
                                         @Field("ToDate") String  ToDate
    );

    /**
     * Takes no parameters, so Retrofit posts an empty body with no credentials.
     */
    @POST("OperatorServices/Categories")
    Call<BBPSCategory> getBBPSCatagaryURL();

    @POST("OperatorServices/SubCategories")
    Call<BBPSSubcategory> getBBPSServiceURL(@Query("category") Integer id);

    /**
     * Works like getBBPSServiceURL: getBBPSUnit(12) posts to
     * OperatorServices/GetBillerparams?billerid=12.
     */
    @POST("OperatorServices/GetBillerparams")
    Call<BBPSBilling> getBBPSUnit(@Query("billerid") Integer id);



    /**
     * Annotation order does not matter to Retrofit. Keys follow parameter order, so
     * ("u","p","d","100","x") sends UserName=u&Password=p&DrUserName=d&Amount=100&Remarks=x.
     */
    @POST("UserService/GetWallettowalletdr")
    @FormUrlEncoded
    Call<RechargeResponse> GetWallettowalletdr(@Field("UserName") String userName,
                                            @Field("Password") String Pin,
                                            @Field("DrUserName") String totalAmount,
                                            @Field("Amount") String payMode,
                                            @Field("Remarks") String mobileNumber);

    Call<LoginCheck> getUserName(String userName);

    /**
     * Counterpart of GetWallettowalletdr that sends CrUserName instead of DrUserName. For example,
     * ("u","p","c","50","r") sends UserName=u&Password=p&CrUserName=c&Amount=50&Remarks=r.
     */
    @FormUrlEncoded
    @POST("UserService/GetWallettowalletcr")
    Call<RechargeResponse> transferBalace(@Field("UserName") String userName,
                                            @Field("Password") String Pin,
                                            @Field("CrUserName") String totalAmount,
                                            @Field("Amount") String payMode,
                                            @Field("Remarks") String mobileNumber);
    /**
     * Same path and single UserName field as CheckUsertransferBalace, but the reply is parsed into
     * UserDetailsFromCheckUser.
     */
    @POST("RGUSER/GetUserDetailsByUserId")
    @FormUrlEncoded
    Call<UserDetailsFromCheckUser> userCheckbyUserName(@Field("UserName") String userName);



    /**
     * Sends the single argument under the StateId key with no credentials.
     */
    @FormUrlEncoded
    @POST("RechargeplanService/GetCitiesName")
    Call<Citys>get_city(@Field("StateId")String  UserId);


    /**
     * Takes no parameters, so Retrofit posts an empty body; the reply is parsed into State.
     */
    @POST("RechargeplanService/GetStatesName")
    Call<State> stateall();




}
