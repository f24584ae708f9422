/*
 * Holds one row of a payment or balance report as Gson parses it, with each annotated JSON key
 * feeding its own field and the accessors only passing values through. Several keys differ only in
 * case or spelling, and each of them is a separate field. Which getter returns data therefore
 * depends on exactly which key the server sends.
 */
package com.belnodex.newpay99.pojo.paymentload;

import com.google.gson.annotations.SerializedName;

public class PaymentLoadReportDatum{

	@SerializedName("Amount")
	private Double mAmount;
	/**
	 * "ClosingBalnce" and the "ClosingBalance" key further down fill different fields:
	 * getClosingBalnce returns the first and getMcloseBal returns the second.
	 */
	@SerializedName("ClosingBalnce")
	private Double mClosingBalnce;
	@SerializedName("CreditUser")
	private String mCreditUser;
	@SerializedName("DebitUser")
	private String mDebitUser;
	@SerializedName("OpeningBalance")
	private Double mOpeningBalance;
	@SerializedName("OrderId")
	private Long mOrderId;
	@SerializedName("PaymentType")
	private String mPaymentType;
	/**
	 * Gson matches keys case-sensitively, so "remarks" fills mRemarks (read by getRemarks) and
	 * "Remarks" fills mRemarkss (read by getmRemarkss). A response that sends only one of them
	 * leaves the other null.
	 */
	@SerializedName("remarks")
	private String mRemarks;
	@SerializedName("Remarks")
	private String mRemarkss;
	@SerializedName("TransactionType")
	private String mTransactionType;
	@SerializedName("TxnDate")
	private String mTxnDate;
	@SerializedName("TxnTime")
	private String mTxnTime;
	/**
	 * "TransactionDate" is stored apart from TxnDate and TxnTime. None of the three is parsed into
	 * a date type, so parsing and formatting stay with the caller.
	 */
	@SerializedName("TransactionDate")
	private String TransactionDate;
	@SerializedName("ClosingBalance")
	private Double mcloseBal;



	public Double getMcloseBal() {
		return mcloseBal;
	}

	public void setMcloseBal(Double mcloseBal) {
		this.mcloseBal = mcloseBal;
	}

	public String getmRemarkss() {
		return mRemarkss;
	}

	public void setmRemarkss(String mRemarkss) {
		this.mRemarkss = mRemarkss;
	}

	public String getTransactionDate() {
		return TransactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		TransactionDate = transactionDate;
	}

	public Double getAmount(){
		return mAmount;
	}

	public void setAmount(Double amount){
		mAmount = amount;
	}

	public Double getClosingBalnce(){
		return mClosingBalnce;
	}

	public void setClosingBalnce(Double closingBalnce){
		mClosingBalnce = closingBalnce;
	}

	public String getCreditUser(){
		return mCreditUser;
	}

	public void setCreditUser(String creditUser){
		mCreditUser = creditUser;
	}

	public String getDebitUser(){
		return mDebitUser;
	}

	public void setDebitUser(String debitUser){
		mDebitUser = debitUser;
	}

	public Double getOpeningBalance(){
		return mOpeningBalance;
	}

	public void setOpeningBalance(Double openingBalance){
		mOpeningBalance = openingBalance;
	}

	public Long getOrderId(){
		return mOrderId;
	}

	public void setOrderId(Long orderId){
		mOrderId = orderId;
	}

	public String getPaymentType(){
		return mPaymentType;
	}

	public void setPaymentType(String paymentType){
		mPaymentType = paymentType;
	}

	public String getRemarks(){
		return mRemarks;
	}

	public void setRemarks(String remarks){
		mRemarks = remarks;
	}

	public String getTransactionType(){
		return mTransactionType;
	}

	public void setTransactionType(String transactionType){
		mTransactionType = transactionType;
	}

	public String getTxnDate(){
		return mTxnDate;
	}

	public void setTxnDate(String txnDate){
		mTxnDate = txnDate;
	}

	public String getTxnTime(){
		return mTxnTime;
	}

	public void setTxnTime(String txnTime){
		mTxnTime = txnTime;
	}

}
