/*
 * Drives the AEPS withdrawal, internal transfer and statement screens under Robolectric against
 * the server object inherited from ServerTest. Each test logs the retailer in, opens a screen,
 * types into fields and taps views, then checks the screen text together with the server's users
 * and transactions. Fingerprint capture is answered by hand: the screen starts a capture intent
 * for result, and capture() builds a PID block from its PID_OPTIONS and hands it back. Replies are
 * awaited through waitFor with a condition on the resulting view, dialog or preference, and routes
 * passed to failRoute surface as Server error messages.
 */
package com.belnodex.newpay99;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.belnodex.newpay99.Activities.InternalTransfer;
import com.belnodex.newpay99.Activities.MainActivity;
import com.belnodex.newpay99.aeps.activities.AepsStatement;
import com.belnodex.newpay99.aeps.activities.BiomatricDevice;
import com.belnodex.newpay99.aeps.activities.WithdrawCash;
import com.belnodex.newpay99.aeps.activities.WithdrawCashStatus;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.FingerprintDevice;
import stubserver.StubServer;
import stubserver.Txn;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AepsTest extends ServerTest {

    /** Logs the retailer in and opens WithdrawCash the way the Dashboard's AEPS tile does. */
    private WithdrawCash withdrawCash() {
        loggedIn("9000000001", "retail@1");
        // setup() takes the activity through create, start and resume, which is where the bank
        // list request begins; the wait below holds until the spinner has a selection, that is,
        // until the list has arrived.
        final WithdrawCash screen = Robolectric.buildActivity(WithdrawCash.class).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((Spinner) screen.findViewById(R.id.spinner)).getSelectedItem() != null;
            }
        });
        return screen;
    }

    /**
     * setText notifies the field's text watchers, which is how typing a mobile number sets off the
     * customer lookup in the tests below.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * EditText extends TextView, so this reads input fields and labels alike.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Answers the capture that the screen starts with the stand-in's PID block. */
    private static void capture(Activity screen, String errCode) {
        // Consumes the screen's pending start for result; when nothing was started this is null
        // and the next line throws.
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        // The intent must carry the RD capture action, so a wrong action fails the test before any
        // PID block is built.
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", capture.intent.getAction());
        // errCode "0" yields a successful capture and "720" a failed one in the tests below; the
        // screen's options string is passed on as it came.
        String pid = FingerprintDevice.capture(capture.intent.getStringExtra("PID_OPTIONS"), errCode);
        // The result goes back as RESULT_OK even for a failed capture, so the screen has to read
        // any failure from the PID_DATA content itself.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", pid));
    }

    private static void install(String rdService) {
        // Registers the package with the shadow PackageManager so a lookup by that package name
        // finds it installed.
        PackageInfo info = new PackageInfo();
        info.packageName = rdService;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = rdService;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Compares with equals each time the condition is checked, so only an exact match passes,
     * never a prefix.
     */
    private static void waitForText(final Activity screen, final int id, final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(text(screen, id));
            }
        });
    }

    @Test
    public void banksThenCustomerLookupAndRegistration() {
        WithdrawCash screen = withdrawCash();
        Spinner banks = screen.findViewById(R.id.spinner);
        // Three banks are listed, and the first one is selected by default.
        assertEquals(3, banks.getCount());
        assertEquals("State Bank of India", banks.getSelectedItem().toString());

        // A registered mobile number; the lookup fills the customer name field.
        type(screen, R.id.edit_textMobileNumber, "9800000001");
        waitForText(screen, R.id.edit_textCustomerName, "Asha Kumari");

        // An unregistered number: the lookup sets an error on the name layout and shows the
        // add-user icon instead of filling in a name.
        type(screen, R.id.edit_textMobileNumber, "9811111111");
        final TextInputLayout nameLayout = screen.findViewById(R.id.txtUserNameLayout);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return nameLayout.getError() != null;
            }
        });
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgAddUser).getVisibility());
        // Registration sends the name typed here together with the mobile number already in the
        // field.
        type(screen, R.id.edit_textCustomerName, "Kiran Devi");
        screen.findViewById(R.id.imgAddUser).performClick();
        waitForToast("Customer registered successfully");
        // Clearing the name first proves that the name shown next comes from a fresh lookup of the
        // same number, not from leftover text.
        type(screen, R.id.edit_textCustomerName, "");
        type(screen, R.id.edit_textMobileNumber, "9811111111");
        waitForText(screen, R.id.edit_textCustomerName, "Kiran Devi");
    }

    @Test
    public void mantraChosenThenBalanceEnquiry() {
        WithdrawCash screen = withdrawCash();
        // A touch-down on the device field opens the device picker for result, which the test
        // reads back with request code 1.
        screen.findViewById(R.id.edit_textBiomatricDevice).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        // Builds the picker from the very intent the screen sent, so it sees the same extras.
        BiomatricDevice picker = Robolectric.buildActivity(BiomatricDevice.class, pick.intent).setup().get();
        ListView devices = picker.findViewById(R.id.deviceList);
        // Position 1 is the second device in the list; choosing it makes the picker set a result
        // and finish.
        devices.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities on its own, so the picker's result
        // code and intent are handed to the screen by hand.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Mantra", text(screen, R.id.edit_textBiomatricDevice));

        // Installs the RD service package for the chosen device before the capture is requested.
        install("com.mantra.rdservice");
        type(screen, R.id.edit_textMobileNumber, "9800000001");
        waitFor(new Callable<Boolean>() { // the PID options from HashGeneration have come
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // A 12-digit number in the Aadhaar field; the balance enquiry then starts a capture that
        // capture() answers with success.
        type(screen, R.id.edit_textAddharNumber, "123456789012");
        screen.findViewById(R.id.checkBalanceInfo).performClick();
        capture(screen, "0");
        // The customer's balance of 8000.00; the withdrawal receipt test later shows 7000.00,
        // which is this 8000 less the 1000 withdrawn.
        waitForText(screen, R.id.edit_textcustbal, "8000.00");
    }

    /** The Morpho form filled for a 1000 withdrawal from a linked account, before the tap on Withdraw. */
    private WithdrawCash withdrawalForm() {
        WithdrawCash screen = withdrawCash();
        // Installs a second RD service package; unlike the balance test, no device is chosen
        // through the picker here.
        install("com.scl.rdservice");
        type(screen, R.id.edit_textMobileNumber, "9800000001");
        waitForText(screen, R.id.edit_textCustomerName, "Asha Kumari");
        type(screen, R.id.edit_textAddharNumber, "123456789012");
        // Each tap on the 500 button adds 500: 0 + 500 + 500 gives 1000, shown as "1000.0" from a
        // double.
        screen.findViewById(R.id.fiveHundred).performClick();
        screen.findViewById(R.id.fiveHundred).performClick();
        assertEquals("1000.0", text(screen, R.id.edit_textWithdrawAmount));
        // Ticks the terms box; withdrawChecksTheFormBeforeTheCapture taps it again to untick it.
        screen.findViewById(R.id.checkboxIagree).performClick();
        return screen;
    }

    @Test
    public void morphoWithdrawalShowsTheReceipt() {
        final WithdrawCash screen = withdrawalForm();
        screen.findViewById(R.id.btn_withdraw).performClick();
        capture(screen, "0");
        // On success the screen finishes itself and opens the receipt.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        WithdrawCashStatus receipt = next(screen, WithdrawCashStatus.class);
        // The newest transaction on the server is the one this withdrawal created.
        Txn txn = server.txns.get(server.txns.size() - 1);
        assertEquals("AEPS", txn.Kind);
        assertEquals(StubServer.AEPS, txn.Wallet);
        // The retailer's AEPS wallet goes from 1500 to 2500, credited with the 1000 withdrawn; the
        // 0.001 delta allows for double rounding.
        assertEquals(2500, server.users.get("9000000001").AEPSBalance, 0.001);
        assertEquals("Transaction Successful", text(receipt, R.id.message));
        assertEquals("Amount transfered:1000.00", text(receipt, R.id.AmountTransfer));
        // The customer's balance after the withdrawal: 8000 less 1000.
        assertEquals("Current Balance:7000.00", text(receipt, R.id.CurrentBalance));
        // The receipt shows the id the server gave the transaction.
        assertEquals("Txn Id:" + txn.Id, text(receipt, R.id.TransactionId));
        receipt.findViewById(R.id.imgclose).performClick();
        assertTrue(receipt.isFinishing());
    }

    @Test
    public void failedCaptureRefusesTheWithdrawal() {
        WithdrawCash screen = withdrawalForm();
        screen.findViewById(R.id.btn_withdraw).performClick();
        // Error code 720 makes the capture fail; the message shown carries that code and the
        // device's error text.
        capture(screen, "720");
        assertEquals("Biometric capture failed (720): Capture failed", dialogMessage());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) { // no spinner left behind the message
            assertFalse(dialog instanceof android.app.ProgressDialog && dialog.isShowing());
        }
        // No transaction reached the server and the AEPS wallet keeps its starting 1500, so the
        // failed capture stopped the withdrawal before it was sent.
        assertTrue(server.txns.isEmpty());
        assertEquals(1500, server.users.get("9000000001").AEPSBalance, 0.001);
    }

    @Test
    public void withdrawChecksTheFormBeforeTheCapture() {
        WithdrawCash screen = withdrawalForm();
        // Drops starts recorded while the form was built, so the null check at the end sees only
        // what the Withdraw taps start.
        shadowOf(screen).clearNextStartedActivities();
        // An empty amount trips the first check, before the terms box is looked at.
        type(screen, R.id.edit_textWithdrawAmount, "");
        screen.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("Enter Amount", ((TextView) screen.findViewById(R.id.edit_textWithdrawAmount)).getError().toString());
        type(screen, R.id.edit_textWithdrawAmount, "1000");
        // The box was already ticked by withdrawalForm, so this tap unticks it and the terms check
        // fails next.
        screen.findViewById(R.id.checkboxIagree).performClick();
        screen.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("Please agree tearms and conditions", ((TextView) screen.findViewById(R.id.checkboxIagree)).getError().toString());
        // Neither refused tap started the capture activity.
        assertEquals(null, shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void bankListAndOptionsServerErrorsAreShown() {
        // Both routes fail before the screen is built, since the screen asks for the bank list as
        // soon as it starts.
        failRoute("DmtWDServices/BankNameList");
        failRoute("DmtWDServices/HashGeneration");
        loggedIn("9000000001", "retail@1");
        // Built directly rather than through withdrawCash(), which waits for a selected bank that
        // never comes here.
        WithdrawCash screen = Robolectric.buildActivity(WithdrawCash.class).setup().get();
        waitForToast("Server error");
        assertEquals(0, ((Spinner) screen.findViewById(R.id.spinner)).getCount());
        // Clears recorded toasts, so the next wait needs a new Server error toast rather than the
        // one already shown.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_withdraw).performClick(); // no PID options yet: they are fetched
        waitForToast("Server error");
        // The progress dialog of the failed options fetch is closed after the error.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aWithdrawalServerErrorShowsAMessage() {
        // Only the withdrawal route fails; the lookup and options requests made by withdrawalForm
        // still answer.
        failRoute("DmtWDServices/WithdrawalBalance");
        WithdrawCash screen = withdrawalForm();
        screen.findViewById(R.id.btn_withdraw).performClick();
        capture(screen, "0");
        assertEquals("Server error", dialogMessage());
        // The screen stays open on a server error, unlike the successful path where it finishes.
        assertFalse(screen.isFinishing());
    }

    /** The retailer's MainActivity with the drawer item tapped; returns the screen it opens. */
    private static <T extends Activity> T fromDrawer(int item, Class<T> type) {
        loggedIn("9000000001", "retail@1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Calls the activity's navigation handler directly with the menu item rather than opening
        // the drawer and tapping it.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        return next(main, type);
    }

    @Test
    public void internalTransferMovesTheAepsWalletToTheMainWallet() {
        InternalTransfer screen = fromDrawer(R.id.nav_internal_transfer, InternalTransfer.class);
        assertEquals("Aeps wallet :1500.00", text(screen, R.id.walletBal));
        // Moves 600: the AEPS wallet goes from 1500 to 900 and the main wallet from 5000 to 5600.
        type(screen, R.id.editText_enterNumber, "600");
        screen.findViewById(R.id.internaltransferbutton).performClick();
        waitFor(new Callable<Boolean>() { // the balances are fetched again after the answer
            public Boolean call() {
                return "900.00".equals(pref("aeps"));
            }
        });
        // The answer is the second-to-last dialog shown; the last one is the spinner of the
        // balance fetch that follows it.
        AlertDialog answer = (AlertDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        assertEquals("Rs 600.00 transferred to the main wallet", shadowOf(answer).getMessage().toString());
        assertEquals("5600.00", pref("Wallet_Main_Balance"));
        User user = server.users.get("9000000001");
        assertEquals(5600, user.MainBalance, 0.001);
        // This single transfer leaves two Internal entries on the server for the retailer.
        assertEquals(2, server.txnsOf("9000000001", "", "", "Internal").size());
    }

    @Test
    public void internalTransferRefusesALoneDotAndShowsServerErrors() {
        InternalTransfer screen = fromDrawer(R.id.nav_internal_transfer, InternalTransfer.class);
        // A lone dot is no amount, so the screen refuses it before sending any request.
        type(screen, R.id.editText_enterNumber, ".");
        screen.findViewById(R.id.internaltransferbutton).performClick();
        assertEquals("Enter amount", ((EditText) screen.findViewById(R.id.editText_enterNumber)).getError().toString());

        failRoute("RGUSER/GetUserBalance"); // the transfer goes through, the balances do not come
        type(screen, R.id.editText_enterNumber, "600");
        screen.findViewById(R.id.internaltransferbutton).performClick();
        waitFor(() -> { // the transfer's, then the balances' spinner
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof android.app.ProgressDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
        // The same second-to-last pick as in the test above, the last dialog here being the
        // balance fetch's spinner.
        AlertDialog answer = (AlertDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        assertEquals("Rs 600.00 transferred to the main wallet", shadowOf(answer).getMessage().toString());
        // The label still reads 1500.00 because the balance fetch failed, although the server
        // already moved 600 and holds 900.
        assertEquals("Aeps wallet :1500.00", text(screen, R.id.walletBal));

        // The field still holds 600, so this tap sends a second transfer, which now fails.
        failRoute("Userservice/InternalTransfer");
        screen.findViewById(R.id.internaltransferbutton).performClick();
        assertEquals("Server error", dialogMessage());
        // Still 900: the failed second transfer moved nothing.
        assertEquals(900, server.users.get("9000000001").AEPSBalance, 0.001);
    }

    @Test
    public void statementListsTheAepsWalletForTheDates() {
        // Records one AEPS credit of 1000 before the screen opens, taking the wallet from 1500 to
        // 2500, the balances the first row must show.
        server.post(server.users.get("9000000001"), StubServer.AEPS, true, "AEPS", "9800000001", "State Bank of India", 1000, 0, "Cash withdrawal");
        final AepsStatement screen = fromDrawer(R.id.nav_aeps_statement, AepsStatement.class);
        final RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // RecyclerView creates child views only during layout, and nothing lays it out
                // here, so each check measures and lays it out before counting rows.
                list.measure(0, 0);
                list.layout(0, 0, 1000, 2000);
                return list.getChildCount() == 1;
            }
        });
        // The asserts match only the start and end of the row's joined text, so the fields in
        // between go unchecked.
        String row = texts(list.getChildAt(0));
        assertTrue(row, row.startsWith("OrderId:1001\nClosing Bal:2500.0\nOpening Bal:1500.0\n"));
        assertTrue(row, row.endsWith("₹1000.0\nCredit\nCash withdrawal\n"));

        // Sets the from and to fields to the same day through the date picker fragment that a
        // touch on each field opens.
        for (int id : new int[]{R.id.fromDate, R.id.toDate}) {
            screen.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            // The picker is added by a fragment transaction; running the pending transactions
            // makes it findable by tag at once.
            screen.getFragmentManager().executePendingTransactions();
            DatePickerDialog picker = (DatePickerDialog) screen.getFragmentManager().findFragmentByTag("Datepickerdialog");
            // Months are zero-based in this listener, so month 0 is January.
            picker.getOnDateSetListener().onDateSet(picker, 2020, 0, 1);
            // Dismissing removes this picker before the next field opens its own under the same
            // tag.
            picker.dismiss();
        }
        assertEquals("01/01/2020", text(screen, R.id.toDate));
        // The credit recorded above falls outside the chosen day, so the search returns no rows
        // and the empty view shows.
        screen.findViewById(R.id.search1).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE;
            }
        });
    }
}
