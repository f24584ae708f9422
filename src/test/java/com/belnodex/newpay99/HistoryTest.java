/*
 * Checks the retailer's History screen tab by tab, the details screen a recharge row opens, and
 * the money-transfer hub's buttons. Before each test, recordTransactions writes a fixed set of
 * transactions, which the assertions expect as TXN1001 to TXN1006 in the order made, plus a
 * pending payment request TXN9 built by hand. The checks depend on that order and on the balances
 * it leaves. page() selects a tab and waits for its fragment's view, and tab() reads that page's
 * list through ReportsTest.list. The tab positions used are 0 recharge, 1 search, 2 statement, 3
 * transaction, 4 payment request, 5 load, 6 transfer and 7 AEPS.
 */
package com.belnodex.newpay99;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.belnodex.newpay99.Activities.Dashboard;
import com.belnodex.newpay99.Activities.HistoryActivity;
import com.belnodex.newpay99.Activities.MoneyTransferDashboard;
import com.belnodex.newpay99.Activities.TransactionDetails;
import com.belnodex.newpay99.Activities.ViewBeneficiary;
import com.belnodex.newpay99.aeps.helper.ApiForAeps;
import com.belnodex.newpay99.aeps.helper.ServiceCall;
import com.belnodex.newpay99.aeps.pojo.withdrawcashrequest.WithdrawcasgRequest;
import com.belnodex.newpay99.moneytransfer_money_art.activity.MoneyAddBeneficiaryMoneyMart;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;

import stubserver.FingerprintDevice;
import stubserver.Txn;
import stubserver.User;

import static com.belnodex.newpay99.ReportsTest.drawer;
import static com.belnodex.newpay99.ReportsTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The History screen's eight tabs, a transaction's details, and the money-transfer hub. */
public class HistoryTest extends ServerTest {

    /**
     * The recharge, transfer, AEPS, wallet and payment-request screens belong to other areas, so
     * the transactions are made through the server's own API here; the AEPS withdrawal through
     * the server's withdrawal route.
     */
    @Before
    public void recordTransactions() throws Exception {
        User retailer = server.users.get("9000000001"), distributor = server.users.get("9000000002");
        // TXN1001: a 100 recharge takes the retailer from 5000 to 4900.
        server.debit(retailer, "Recharge", "9876543210", "Airtel", 100, 0, "Recharge done");
        // TXN1002: 1000 plus 10 charges takes the balance to 3890.
        server.debit(retailer, "DMT-Prime", "123456789012", "Prime Money", 1000, 10, "IMPS");
        WithdrawcasgRequest withdrawal = new WithdrawcasgRequest();
        withdrawal.setUserName(retailer.UserName);
        withdrawal.setPassword("retail@1");
        withdrawal.setmBiomatricData(FingerprintDevice.capture(""));
        withdrawal.setmIIN("607094");
        withdrawal.setmAadhar("123456789012");
        withdrawal.setmAmount(500.0);
        withdrawal.setmMobileNumber("9876500000");
        // The withdrawal goes through the AEPS client with the retailer's credentials and becomes
        // TXN1003, the only AEPS row.
        ApiForAeps.createService(ServiceCall.class).getWithdrawal(withdrawal).execute();
        // The two sides of a 2000 top-up, TXN1004 and TXN1005, take the retailer from 3890 to
        // 5890. TXN1006 then pulls 300 back.
        server.debit(distributor, "Wallet", "9000000001", null, 2000, 0, "Top up");
        server.credit(retailer, "Wallet", "9000000002", null, 2000, 0, "Top up");
        server.debit(retailer, "Wallet", "9000000002", null, 300, 0, "Pulled back");
        // Added to the list directly, outside the server's numbering. Its id TXN9 is shown on tab
        // 4 as Request Id: 9.
        Txn request = new Txn();
        request.Id = "TXN9";
        request.UserName = retailer.UserName;
        request.Kind = "PaymentRequest";
        request.Status = "Pending";
        request.Amount = 5000;
        request.extra.put("PaymentMode", "IMPS");
        request.extra.put("RefNo", "UTR123");
        request.extra.put("BankName", "State Bank");
        server.txns.add(request);
    }

    /** Selects a tab and returns its page once shown. */
    private static View page(HistoryActivity history, int position) {
        ((TabLayout) history.findViewById(R.id.tabLayout)).getTabAt(position).select();
        ViewPager pager = history.findViewById(R.id.viewPager);
        // Asks the adapter for the fragment at this position so the test can wait on that
        // fragment's own view.
        final Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        waitFor(() -> page.getView() != null);
        return page.getView();
    }

    /** What a report tab shows once its report has answered. */
    static String tab(HistoryActivity history, int position) {
        return list(page(history, position), R.id.my_recycler_view);
    }

    @Test
    public void rechargeTabListsServiceTransactionsAndARowOpensItsDetails() {
        HistoryActivity history = drawer(R.id.nav_history, HistoryActivity.class);
        String shown = tab(history, 0);
        assertTrue(shown, shown.contains("Txn Id: TXN1002\nPrime Money 123456789012\nSuccess\n"));
        assertTrue(shown, shown.contains("Txn Id: TXN1001\nAirtel 9876543210\nSuccess\n"));
        // The recharge tab holds service transactions only, with no wallet top-ups and no AEPS
        // withdrawal.
        assertFalse(shown, shown.contains("Top up") || shown.contains("9876500000"));

        RecyclerView rows = history.findViewById(R.id.my_recycler_view);
        // Row 1 is the TXN1001 recharge, as the details checks below show.
        rows.getChildAt(1).performClick();
        TransactionDetails details = next(history, TransactionDetails.class);
        shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("100.00\nRecharge of Airtel 9876543210\nSuccess\nTXN1001\n"));
        // The details show the balance before and after this recharge, 5000 and 4900.
        assertTrue(shown, shown.contains("Old  ₹ 5000.00\nNew  ₹ 4900.00\n"));

        details.findViewById(R.id.ImageShare).performClick();
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Status : Success\nTxtId : TXN1001\nOperatorName : Airtel"));

        // Retry starts the Dashboard and closes the details screen.
        details.findViewById(R.id.ButtonRetryPayment).performClick();
        assertEquals(Dashboard.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertTrue(details.isFinishing());
    }

    @Test
    public void searchTabListsTheTransactionsOfACustomersNumberOrNone() {
        HistoryActivity history = drawer(R.id.nav_history, HistoryActivity.class);
        final View search = page(history, 1);
        ((EditText) search.findViewById(R.id.fromDate)).setText("9876543210");
        String shown = list(search, R.id.new_my_recycler_view);
        assertTrue(shown, shown.contains("Airtel 9876543210"));
        assertFalse(shown, shown.contains("Prime Money"));
        ((EditText) search.findViewById(R.id.fromDate)).setText("9000000999");
        waitFor(() -> search.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        // For a number with no transactions, the empty view shows and the list is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.new_my_recycler_view).getVisibility());
    }

    @Test
    public void statementTransactionAndAepsTabsListTheirReports() {
        HistoryActivity history = drawer(R.id.nav_history, HistoryActivity.class);
        String shown = tab(history, 2);
        assertTrue(shown, shown.contains("Order Id:TXN1001\n"));
        // TXN1005's row shows the credit of 2000 moving the balance from 3890 to 5890.
        assertTrue(shown, shown.contains("Credit: 2000.00\nDebit:0.00\nOld Bal₹3890.0\nNew Bal:₹5890.0\n"));
        assertFalse(shown, shown.contains("TXN1003") || shown.contains("TXN9"));
        shown = tab(history, 3);
        assertTrue(shown, shown.contains("Order#:TXN1001") && shown.contains("Order#:TXN1002"));
        // The transaction tab leaves out the AEPS withdrawal TXN1003 and the wallet credit
        // TXN1005.
        assertFalse(shown, shown.contains("TXN1003") || shown.contains("TXN1005"));
        shown = tab(history, 7);
        assertTrue(shown, shown.contains("Order#:TXN1003\nAEPS\n9876500000\n"));
        // The Aadhaar number 123456789012 is masked down to its last four digits, 9012.
        assertTrue(shown, shown.contains("Aadhar No : XXXXXXXX9012"));
        assertFalse(shown, shown.contains("TXN1001"));
    }

    @Test
    public void paymentRequestLoadAndTransferTabsListTheirReports() {
        HistoryActivity history = drawer(R.id.nav_history, HistoryActivity.class);
        String shown = tab(history, 4);
        assertTrue(shown, shown.contains("Request Id: 9\nIMPS Ref No: UTR123\nPending\n"));
        shown = tab(history, 5);
        // The load tab lists the credit TXN1005 only, not the later pull-back.
        assertTrue(shown, shown.contains("OrderId:1005\nCredit User:\n9000000001\nDebit User:\n9000000002\n"));
        assertFalse(shown, shown.contains("Pulled back"));
        shown = tab(history, 6);
        // The transfer tab lists the debit TXN1006 and not the top-up.
        assertTrue(shown, shown.contains("OrderId:1006\nCredit User:\n9000000002\nDebit User:\n9000000001\n"));
        assertTrue(shown, shown.contains("Debit\nPulled back"));
        assertFalse(shown, shown.contains("Top up"));
    }

    /** Picks a date in the picker that a touch on the field opens, and taps OK. */
    private static void pick(Activity activity, View field, int year, int month, int day) {
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> activity.getFragmentManager().findFragmentByTag("Datepickerdialog") != null);
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // The picker's month is zero-based, so month 0 is January.
        picker.onDayOfMonthSelected(year, month, day);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        // Waiting for the dialog to close keeps a second pick from finding this picker by its tag.
        waitFor(() -> activity.getFragmentManager().findFragmentByTag("Datepickerdialog") == null);
    }

    @Test
    public void aDateRangeWithoutTransactionsShowsTheEmptyView() {
        HistoryActivity history = drawer(R.id.nav_history, HistoryActivity.class);
        // Opening tab 0 first makes the date fields found below belong to a page that is already
        // shown.
        tab(history, 0);
        pick(history, history.findViewById(R.id.fromDate), 2020, 0, 1);
        pick(history, history.findViewById(R.id.toDate), 2020, 0, 2);
        String shown = list(history.findViewById(R.id.viewPager), R.id.my_recycler_view);
        // Dates read month first, so January 2, 2020 shows as 01/02/2020. No recharge falls in
        // that range.
        assertTrue(shown, shown.contains("01/01/2020\n01/02/2020\nNo record found\n"));
        assertFalse(shown, shown.contains("Airtel"));
    }

    @Test
    public void moneyTransferHubOpensAddAndSelectBeneficiary() {
        MoneyTransferDashboard hub = drawer(R.id.nav_money_transfer, MoneyTransferDashboard.class);
        hub.findViewById(R.id.BtnAddBeneficiary).performClick();
        // Only the started intent's target is checked; the add-beneficiary screen is never built.
        assertEquals(MoneyAddBeneficiaryMoneyMart.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.BtnSelectBeneficiary).performClick();
        next(hub, ViewBeneficiary.class);
    }
}
