/*
 * Unlike the Status and Remarks replies, this one carries Data, Message and StatusCode keys; Gson
 * fills Data with PaymentLoadReportDatum rows, the same row type CreditReport uses.
 */
package com.belnodex.newpay99.pojo.paymentload;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentLoadReport {

	@SerializedName("Data")
	private List<PaymentLoadReportDatum> mData;
	@SerializedName("Message")
	private String mMessage;
	/**
	 * Boxed Long, so a reply without StatusCode leaves this null.
	 */
	@SerializedName("StatusCode")
	private Long mStatusCode;

	public List<PaymentLoadReportDatum> getData() {
		return mData;
	}

	public void setData(List<PaymentLoadReportDatum> data) {
		mData = data;
	}

	public String getMessage() {
		return mMessage;
	}

	public void setMessage(String message) {
		mMessage = message;
	}

	public Long getStatusCode() {
		return mStatusCode;
	}

	public void setStatusCode(Long statusCode) {
		mStatusCode = statusCode;
	}

}
