/*
 * Drives the distributor's screens in Robolectric against the stub server and checks both what
 * each screen shows and the server's users and txns afterwards. Every test logs in as the seed
 * distributor 9000000002 through dashboard(). It then reaches its screen with tile() or drawer(),
 * which both build on dashboard(). Transactions a report needs are written with server.debit,
 * credit or post before the screen opens, so its first load already includes them. The assertions
 * take 50000 as the distributor's seed balance, 5000 for child 9000000001 and 3000 for child
 * 9000000003.
 */
package com.belnodex.newpay99;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.belnodex.newpay99.Activities.AddUser;
import com.belnodex.newpay99.Activities.BillingHistory_Distributor;
import com.belnodex.newpay99.Activities.CommisionReport;
import com.belnodex.newpay99.Activities.DistAepsTransactionReport;
import com.belnodex.newpay99.Activities.DistributerDashboard;
import com.belnodex.newpay99.Activities.LoginActivity;
import com.belnodex.newpay99.Activities.PaymentDebitDistributer;
import com.belnodex.newpay99.Activities.PaymentLoadReportDistributer;
import com.belnodex.newpay99.Activities.Payment_Request;
import com.belnodex.newpay99.Activities.WalletSummaryFragment_Distributor;
import com.belnodex.newpay99.Activities.WalletTransfer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;
import stubserver.Txn;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DistributorTest extends ServerTest {

    /** Logs in as the seed distributor; returns the dashboard that the login opened. */
    private DistributerDashboard dashboard() {
        LoginActivity login = login("9000000002", "dist@1");
        // The dashboard is started only once the login call has answered, so the test waits for a
        // started activity before checking that the login screen closed itself.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(login.isFinishing());
        return next(login, DistributerDashboard.class);
    }

    /** Taps a dashboard tile and opens the screen it starts. */
    private <T extends Activity> T tile(int id, Class<T> type) {
        // Each call logs in afresh, so a test that opens two tiles works on two separate
        // dashboards, as the load-and-transfer report test does.
        DistributerDashboard dashboard = dashboard();
        dashboard.findViewById(id).performClick();
        return next(dashboard, type);
    }

    /**
     * Opens a screen from the navigation drawer. The menu item must be visible for a distributor.
     * Its selection is then handed straight to onNavigationItemSelected instead of tapping through
     * the drawer.
     */
    private <T extends Activity> T drawer(int id, Class<T> type) {
        DistributerDashboard dashboard = dashboard();
        MenuItem item = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().findItem(id);
        assertTrue(item.isVisible());
        dashboard.onNavigationItemSelected(item);
        return next(dashboard, type);
    }

    /**
     * Sets the text directly. setText still fires any TextWatcher on the field, which the
     * search-filter check further down relies on.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The rows of the screen's report once it has answered. */
    private static String rows(Activity a) {
        // The adapter is set only when the report has answered, so waiting for it is the signal
        // that the rows exist.
        RecyclerView list = a.findViewById(R.id.my_recycler_view);
        waitFor(() -> list.getAdapter() != null);
        // RecyclerView creates its row views only during layout. Without an exact measure and
        // layout here, texts would find no rows to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list);
    }

    /**
     * A spinner without an adapter has nothing to select, so callers wait on this before calling
     * setSelection.
     */
    private static void waitForSpinner(Activity a, int id) {
        Spinner spinner = a.findViewById(id);
        waitFor(() -> spinner.getAdapter() != null);
    }

    /**
     * Looks up the server's record by user name, so balance checks after a screen's call see the
     * server's current values.
     */
    private User user(String userName) {
        return server.users.get(userName);
    }

    private Txn lastTxn() {
        // Fails with an IndexOutOfBoundsException when no transaction has been recorded, since
        // size() - 1 is then -1.
        return server.txns.get(server.txns.size() - 1);
    }

    @Test
    public void distributorLoginOpensTheDashboardWithBannerAndNews() {
        DistributerDashboard dashboard = dashboard();
        TextView news = dashboard.findViewById(R.id.TxtNews);
        // The news line is filled by a later call, so the test waits for the text. The banner
        // pager is expected to hold four pages.
        waitFor(() -> news.getText().toString().startsWith("Welcome!"));
        assertEquals(4, ((ViewPager) dashboard.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void addUserCreatesAChildWhoCanLogIn() {
        // This tile opens AddUser on page 0, the add form. The dashdth tile in the next test opens
        // the same screen on page 1, the user list.
        AddUser add = tile(R.id.dashmobile, AddUser.class);
        assertEquals(0, ((ViewPager) add.findViewById(R.id.pager)).getCurrentItem());
        waitForSpinner(add, R.id.spinnerScheme);
        ((Spinner) add.findViewById(R.id.spinnerScheme)).setSelection(1);
        type(add, R.id.editOwnerName, "Naveen Stores");
        type(add, R.id.editMobile, "9000000009");
        type(add, R.id.editPassword, "new@9");
        type(add, R.id.editFirmName, "Naveen Stores");
        add.findViewById(R.id.btnAddUser).performClick();
        assertEquals("User Naveen Stores (9000000009) added", dialogMessage());
        // The new account's Parent must be the distributor who added it.
        assertEquals("9000000002", user("9000000009").Parent);
        ((ViewPager) add.findViewById(R.id.pager)).setCurrentItem(1);
        ListView users = add.findViewById(R.id.userList);
        // The count of 3 is the two seeded children plus the new one, which is why the new user is
        // read at index 2.
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getCount() == 3);
        assertTrue(users.getAdapter().getItem(2).toString().startsWith("Naveen Stores\n9000000009"));

        // Logging in with the password just set, and being stored as a Retailer, shows the server
        // kept the form's fields.
        login("9000000009", "new@9");
        waitFor(() -> "9000000009".equals(pref("userid")));
        assertEquals("Retailer", pref("UserType"));
    }

    @Test
    public void viewUsersListsTheChildren() {
        AddUser add = tile(R.id.dashdth, AddUser.class);
        assertEquals(1, ((ViewPager) add.findViewById(R.id.pager)).getCurrentItem());
        ListView users = add.findViewById(R.id.userList);
        waitFor(() -> users.getAdapter() != null);
        assertEquals(2, users.getAdapter().getCount());
        // Each row reads name, newline, mobile, three spaces, then the balance with two decimals.
        assertEquals("Ravi Retail\n9000000001   ₹ 5000.00", users.getAdapter().getItem(0));
        assertEquals("Sunil Shop\n9000000003   ₹ 3000.00", users.getAdapter().getItem(1));
    }

    @Test
    public void paymentRequestIsRecordedPendingWithoutMovingMoney() {
        Payment_Request request = tile(R.id.dashloan, Payment_Request.class);
        waitForSpinner(request, R.id.spinnerBank);
        ((Spinner) request.findViewById(R.id.spinnerBank)).setSelection(1);
        ((Spinner) request.findViewById(R.id.spinnerPaymentMode)).setSelection(2);
        type(request, R.id.editAmount, "25000");
        type(request, R.id.editRefNo, "UTR778899");
        request.findViewById(R.id.btnSubmit).performClick();
        // The typed 25000 comes back formatted as 25000.00. Spinner positions 1 and 2 yield the
        // HDFC Bank and NEFT values checked here.
        assertEquals("Payment request of 25000.00 sent to HDFC Bank", dialogMessage());
        Txn t = lastTxn();
        assertEquals("PaymentRequest", t.Kind);
        assertEquals("Pending", t.Status);
        assertEquals("NEFT", t.extra.get("PaymentMode"));
        assertEquals("UTR778899", t.extra.get("RefNo"));
        // A pending request leaves the distributor's balance at the seed 50000.
        assertEquals(50000, user("9000000002").MainBalance, 0.001);
    }

    @Test
    public void statementListsTheDistributorsMoves() {
        server.debit(user("9000000002"), "Wallet", "9000000001", null, 700, 0, "float");
        String rows = rows(tile(R.id.dashbbps, BillingHistory_Distributor.class));
        // The 700 debit written before opening shows as Debit:700.00 beside its remark.
        assertTrue(rows, rows.contains("Debit:700.00") && rows.contains("float"));
    }

    @Test
    public void paymentLoadAndTransferReportsListTheWalletMoves() {
        // One credit (remark load) and one debit (remark float) are recorded. Each report must
        // list its own kind and leave out the other.
        server.credit(user("9000000002"), "Wallet", "9000000099", null, 1000, 0, "load");
        server.debit(user("9000000002"), "Wallet", "9000000001", null, 300, 0, "float");
        String load = rows(tile(R.id.dashdthActivation, PaymentLoadReportDistributer.class));
        assertTrue(load, load.contains("load") && !load.contains("float"));
        String transfer = rows(tile(R.id.DashPaymentTrabsferReport, PaymentDebitDistributer.class));
        assertTrue(transfer, transfer.contains("float") && !transfer.contains("load"));
    }

    @Test
    public void commissionReportComputesFromTheChildrensTransactions() {
        // A child's 200 recharge must show in the distributor's commission report with its child,
        // kind, number, operator and a commission of 5.0.
        server.debit(user("9000000001"), "Recharge", "9876543210", "Airtel", 200, 0, "ok");
        String rows = rows(tile(R.id.dashCommitionReport, CommisionReport.class));
        assertTrue(rows, rows.contains("9000000001\nRecharge\nNumber: 9876543210\nAirtel\n"));
        assertTrue(rows, rows.contains("₹200.0\n5.0\n"));
    }

    @Test
    public void walletTransferMovesMoneyToTheChild() {
        WalletTransfer transfer = tile(R.id.dashwallettransfer, WalletTransfer.class);
        type(transfer, R.id.editChildUserName, "9000000001");
        transfer.findViewById(R.id.btnCheckUser).performClick();
        // The transfer fields appear only after the check call finds the child.
        waitFor(() -> transfer.findViewById(R.id.transferLayout).getVisibility() == View.VISIBLE);
        assertTrue(texts(transfer.findViewById(R.id.txtChildName)).startsWith("Ravi Retail (9000000001)"));
        type(transfer, R.id.editAmount, "500");
        type(transfer, R.id.editRemarks, "float");
        transfer.findViewById(R.id.btnTransfer).performClick();
        assertEquals("500.00 transferred to Ravi Retail (9000000001)", dialogMessage());
        // 50000 - 500 leaves 49500 for the distributor, and 5000 + 500 gives 5500 for the child.
        // The last record names the distributor as its counterpart number.
        assertEquals(49500, user("9000000002").MainBalance, 0.001);
        assertEquals(5500, user("9000000001").MainBalance, 0.001);
        assertEquals("9000000002", lastTxn().Number);
        assertEquals("Wallet", lastTxn().Kind);
    }

    @Test
    public void unknownUserAndTransferOverTheBalanceAreRefused() {
        WalletTransfer transfer = tile(R.id.dashwallettransfer, WalletTransfer.class);
        type(transfer, R.id.editChildUserName, "9999999999");
        transfer.findViewById(R.id.btnCheckUser).performClick();
        assertEquals("User not found", dialogMessage());
        // Clears the recorded dialogs so the next dialogMessage() reads the new dialog, not the
        // earlier "User not found" one.
        ShadowAlertDialog.reset();

        type(transfer, R.id.editChildUserName, "9000000003");
        transfer.findViewById(R.id.btnCheckUser).performClick();
        waitFor(() -> transfer.findViewById(R.id.transferLayout).getVisibility() == View.VISIBLE);
        // 60000 is above the distributor's 50000 balance.
        type(transfer, R.id.editAmount, "60000");
        transfer.findViewById(R.id.btnTransfer).performClick();
        assertEquals("Insufficient balance", dialogMessage());
        assertEquals(50000, user("9000000002").MainBalance, 0.001);
        assertEquals(3000, user("9000000003").MainBalance, 0.001);
        // Neither the unknown user nor the refused transfer may leave a transaction behind.
        assertTrue(server.txns.isEmpty());
    }

    @Test
    public void aepsReportListsTheChildrensAepsAndItsSearchFilters() {
        // Two AEPS withdrawals by different children with different numbers. The search text
        // "98123" matches only the first.
        server.post(user("9000000001"), StubServer.AEPS, true, "AEPS", "9812345678", "SBI", 1000, 0, "Cash withdrawal");
        server.post(user("9000000003"), StubServer.AEPS, true, "AEPS", "9822222222", "SBI", 400, 0, "Cash withdrawal");
        DistAepsTransactionReport report = drawer(R.id.nav_dist_aeps_report, DistAepsTransactionReport.class);
        RecyclerView list = report.findViewById(R.id.my_recycler_view);
        String rows = rows(report);
        assertTrue(rows, rows.contains("9812345678") && rows.contains("9822222222"));
        // The filter runs on text change alone, since no search button is pressed.
        type(report, R.id.search, "98123");
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void topUpHistoryListsTheChildrensTransactions() {
        server.debit(user("9000000003"), "Recharge", "9876500000", "Jio", 149, 0, "ok");
        String rows = rows(drawer(R.id.nav_dist_transaction_report, WalletSummaryFragment_Distributor.class));
        assertTrue(rows, rows.contains("9876500000") && rows.contains("149.00"));
    }

    @Test
    public void topUpHistoryShowsTheEmptyViewOnAServerError() {
        // Makes the report route answer with an error, after which the screen must show its empty
        // view.
        failRoute("Reports/DistTransactionReport");
        Activity report = drawer(R.id.nav_dist_transaction_report, WalletSummaryFragment_Distributor.class);
        waitFor(() -> report.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }
}
