package com.belnodex.newpay99.Activities;

import com.belnodex.newpay99.pojo.paymentload.PaymentLoadReport;

import java.util.HashMap;

import retrofit2.Call;

/**
 * The payment transfer report: PaymentLoadReportFragment's screen and rows on the transfer path.
 */
public class PaymentDebitFragment extends PaymentLoadReportFragment {

    @Override
    Call<PaymentLoadReport> report(HashMap<String, String> body) {
        return service.getPaymentTransferReport(body);
    }
}
