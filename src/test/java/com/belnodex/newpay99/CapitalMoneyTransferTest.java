/*
 * Exercises the Capital money transfer reached from the entry screen with From=Capital. It covers
 * looking up a known or new sender, registering with an OTP, adding and deleting beneficiaries,
 * splitting and paying a transfer, and the transfer history. The private steps chain the screens:
 * entry logs in and opens the entry screen, lookUp types a number and waits for the next activity,
 * list opens the known sender's loaded beneficiaries, and transferSheet fills the sheet of the
 * first row. Failure tests break named server routes before the tap that calls them and close each
 * "Server error" dialog through confirm. Balances, transactions and OTPs are read back from the
 * server object.
 */
package com.belnodex.newpay99;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.belnodex.newpay99.money_transfer_ez.MoneyAddBeneficiaryEkoEasy_Pay;
import com.belnodex.newpay99.money_transfer_ez.MoneyHistoryEkoEasy_Pay;
import com.belnodex.newpay99.money_transfer_ez.MoneyLoginActivityEkoEasy_Pay;
import com.belnodex.newpay99.money_transfer_ez.MoneyRegisterEkoEasy_Pay;
import com.belnodex.newpay99.money_transfer_ez.SenderInfoEz;
import com.belnodex.newpay99.money_transfer_ez.SplitTransfer;
import com.belnodex.newpay99.money_transfer_ez.ViewBeneficaryListActivityEkoEasy_Pay;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;
import java.util.concurrent.Callable;

import stubserver.StubServer;
import stubserver.Txn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Capital money transfer (MoneyEzService), from the money-transfer entry screen with From=Capital. */
public class CapitalMoneyTransferTest extends ServerTest {

    /**
     * SENDER is already on the server with Suresh Kumar as a beneficiary. NEW_SENDER is unknown
     * and therefore leads to registration.
     */
    private static final String SENDER = "9812345670", NEW_SENDER = "9811122233";

    @Test
    public void knownSenderSeesBeneficiariesLimitAndSenderInfo() {
        ViewBeneficaryListActivityEkoEasy_Pay list = list();
        assertEquals("Anil Kumar", pref("registered_username"));
        assertEquals("20000.00", pref("UserRemaingLimit"));
        String screen = texts(list.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Welcome , Anil Kumar") && screen.contains("Remainng Limit is : 20000.00")
                && screen.contains("Suresh Kumar\n30123456789\nState Bank of India\n"));

        shadowOf(list).clickMenuItem(R.id.action_info);
        SenderInfoEz info = next(list, SenderInfoEz.class);
        String shown = texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("hiAnil Kumar,your full limits") && shown.contains("20000.00"));
        assertEquals(80, ((ProgressBar) info.findViewById(R.id.stats_progressbar)).getProgress());
    }

    @Test
    public void newSenderRegistersWithTheResentOtpAfterAWrongOne() {
        MoneyRegisterEkoEasy_Pay register = next(lookUp(NEW_SENDER), MoneyRegisterEkoEasy_Pay.class);
        assertEquals(NEW_SENDER, ((TextView) register.findViewById(R.id.editNumber)).getText().toString());
        ((EditText) register.findViewById(R.id.editFirstName)).setText("Neha Gupta");
        register.findViewById(R.id.btnRegister).performClick();
        // The OTP card turns visible only after the register call answers, so the resend and
        // verify taps wait for it.
        waitFor(visible(register.findViewById(R.id.card2)));

        register.findViewById(R.id.resendOTP).performClick();
        waitForToast("OTP sent again to " + NEW_SENDER);
        String otp = server.lastOtp("Capital " + NEW_SENDER);
        ((EditText) register.findViewById(R.id.editTextEnterOtp)).setText(otp.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.verifyOtpBtn).performClick();
        dialogWith("Invalid OTP");
        // A refused OTP must not move on to the beneficiary list.
        assertNull(shadowOf(register).getNextStartedActivity());

        ((EditText) register.findViewById(R.id.editTextEnterOtp)).setText(otp);
        register.findViewById(R.id.verifyOtpBtn).performClick();
        dialogWith("Sender Neha Gupta registered");
        ViewBeneficaryListActivityEkoEasy_Pay list = next(register, ViewBeneficaryListActivityEkoEasy_Pay.class);
        waitFor(loaded(list));
        assertTrue(texts(list.findViewById(R.id.limits)).contains("Welcome , Neha Gupta"));
        // Looking the same number up again now leads straight to the beneficiary list, which shows
        // the registration was kept on the server.
        next(lookUp(NEW_SENDER), ViewBeneficaryListActivityEkoEasy_Pay.class);
    }

    @Test
    public void addsABeneficiaryWithTheBanksIfscAndTheVerifiedName() {
        ViewBeneficaryListActivityEkoEasy_Pay list = list();
        shadowOf(list).clickMenuItem(R.id.action_add_ben);
        final MoneyAddBeneficiaryEkoEasy_Pay add = next(list, MoneyAddBeneficiaryEkoEasy_Pay.class);
        final Spinner banks = add.findViewById(R.id.spinnerMasterBankList);
        // The bank list arrives asynchronously, and the spinner gets an adapter only once it has.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return banks.getAdapter() != null;
            }
        });
        assertEquals("Axis Bank", banks.getAdapter().getItem(0).toString());
        // Selecting the second bank fills its master IFSC; idling the looper lets the selection
        // listener run before the field is read.
        banks.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("BARB0000001", text(add, R.id.edIfscCode));

        ((EditText) add.findViewById(R.id.edBankAccountNumber)).setText("912010012345678");
        ((EditText) add.findViewById(R.id.edIfscCode)).setText("UTIB0000456");
        add.findViewById(R.id.btnAddBeneficary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A first tap with the name still empty only brings up the "Enter Beneficiary Name"
        // prompt.
        assertTrue(texts(add.getWindow().getDecorView()).contains("Enter Beneficiary Name"));

        add.findViewById(R.id.txtValidate).performClick();
        // Validate asks the server for the account holder's name and fills it in; the wait ends
        // once the field reads Kavita Sharma.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(add, R.id.edBeneficiaryName).equals("Kavita Sharma");
            }
        });
        add.findViewById(R.id.btnAddBeneficary).performClick();
        confirm("Beneficiary Kavita Sharma added");
        ViewBeneficaryListActivityEkoEasy_Pay again = next(add, ViewBeneficaryListActivityEkoEasy_Pay.class);
        waitFor(listShown(again));
        assertTrue(texts(again.findViewById(R.id.listView)).contains("Kavita Sharma\n912010012345678\nAxis Bank\n"));
    }

    @Test
    public void longPressDeletesABeneficiary() {
        ViewBeneficaryListActivityEkoEasy_Pay list = list();
        // The long press goes to the adapter-built row view, whose listener asks for confirmation
        // before deleting.
        row(list).performLongClick();
        confirm("Do you want to delete This ?");
        dialogWith("Beneficiary Suresh Kumar deleted");
        waitFor(loaded(list));
        // With its only beneficiary gone, the list view is hidden once the reload has answered.
        assertEquals(View.GONE, list.findViewById(R.id.listView).getVisibility());
    }

    @Test
    public void transferIsSplitChargedDebitedAndListedInTheHistory() {
        ViewBeneficaryListActivityEkoEasy_Pay list = list();
        final boolean[] refreshed = {false};
        LocalBroadcastManager.getInstance(list).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                refreshed[0] = true;
            }
        }, new IntentFilter("BalanceRefrsh"));
        // 3000 is within the 5000 wallet, so the sheet goes on to start SplitTransfer. The sheet
        // shows the beneficiary's IFSC and the started intent carries the sender's mobile.
        View sheet = transferSheet(list, "3000");
        assertEquals("SBIN0001234", ((TextView) sheet.findViewById(R.id.editIFSCCode)).getText().toString());
        assertEquals(SENDER, shadowOf(list).peekNextStartedActivity().getStringExtra("mobile_no"));
        final SplitTransfer split = next(list, SplitTransfer.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(split, R.id.textViewTotalAmount).length() > 0;
            }
        });
        // The surcharge for 3000 is 30, so the total is 3000 + 30 = 3030.
        assertEquals("₹ 30", text(split, R.id.totalSurcharge));
        assertEquals("₹ 3030", text(split, R.id.textViewTotalAmount));
        assertEquals("SBIN0001234(IMPS)", text(split, R.id.beneIFSCCode));

        split.findViewById(R.id.proceedTotransfer).performClick();
        dialogWith("IMPS of Rs 3000.00 to Suresh Kumar (30123456789) done, charge Rs 30.00");
        assertTrue(refreshed[0]);
        Txn txn = server.txns.get(server.txns.size() - 1);
        assertEquals("DMT-Capital", txn.Kind);
        // The debit covers both amount and charge: 3030 lies between the opening and closing
        // balance, and 5000 - 3030 = 1970 is left in the wallet.
        assertEquals(3030, txn.OpeningBalance - txn.ClosingBalance, 0.001);
        assertEquals(SENDER, txn.extra.get("Remitter"));
        assertEquals(1970, server.users.get("9000000001").MainBalance, 0.001);

        shadowOf(list).clickMenuItem(R.id.action_history);
        // The history screen is started asynchronously, so next() may read it only after this
        // wait.
        waitFor(started(list));
        MoneyHistoryEkoEasy_Pay history = next(list, MoneyHistoryEkoEasy_Pay.class);
        RecyclerView rows = history.findViewById(R.id.my_recycler_view);
        ((EditText) history.findViewById(R.id.EditSearch)).setText(txn.Id);
        // The RecyclerView is measured and laid out by hand at 1000 by 1000 pixels so that it
        // binds row views whose text can be read; without a layout pass it has no children.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 1000);
        String row = texts(rows);
        assertTrue(row, row.contains("Txn Id : " + txn.Id) && row.contains("Suresh Kumar (30123456789)")
                && row.contains("₹ 3000.00") && row.contains("Success"));
        ((EditText) history.findViewById(R.id.EditSearch)).setText("TXN0");
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void amountOverTheWalletBalanceIsRefused() {
        ViewBeneficaryListActivityEkoEasy_Pay list = list();
        transferSheet(list, "6000");
        // 6000 is more than the 5000 wallet, so the sheet refuses it before any screen starts or
        // any transaction is recorded.
        dialogWith("Entered Amount is greater than Wallet Balance");
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(server.txns.isEmpty());
    }

    @Test
    public void transferOpensInACommaDecimalLocale() {
        // Under a German locale numbers format with a decimal comma. The balance stored at login
        // and the typed amount must still be read correctly for SplitTransfer to open.
        Locale.setDefault(Locale.GERMANY);
        ViewBeneficaryListActivityEkoEasy_Pay list;
        try {
            list = list(); // the login stores the balance
            transferSheet(list, "3000");
        } finally {
            // The default locale is process-wide, so it is restored even when a step throws, which
            // keeps later tests in the US format.
            Locale.setDefault(Locale.US);
        }
        next(list, SplitTransfer.class);
    }

    @Test
    public void fullPartsAreChargedByThe4001To5000SlabAndAFailedChargeLookUpIsShown() {
        // The wallet is raised to 20000 so that a 7000 transfer passes the balance check.
        server.users.get("9000000001").MainBalance = 20000;
        ViewBeneficaryListActivityEkoEasy_Pay list = list();
        // The first attempt runs with the charge lookup failing, and SplitTransfer reports that as
        // a toast.
        failRoute("UserService/MyCommission");
        transferSheet(list, "7000");
        next(list, SplitTransfer.class);
        waitForToast("Server error");

        // A 5000 part costs 25 + 0.5% in the 4001-5000 slab; the 5001-25000 slab would give 100 + 1%.
        final JsonArray slabs = StubServer.load("commission.json").getAsJsonArray("slabs");
        // Raising the fixed charge of the 5001-25000 slab to 100 makes a wrong slab choice show in
        // the total.
        for (JsonElement slab : slabs) {
            if (slab.getAsJsonObject().get("OperatorName").getAsString().equals("Capital Money 5001-25000")) {
                slab.getAsJsonObject().addProperty("ServiceChargeVal", 100);
            }
        }
        // Serves the edited slabs for the second attempt.
        server.route("UserService/MyCommission", req -> StubServer.obj("StatusCode", "1", "Data", slabs));
        transferSheet(list, "7000");
        final SplitTransfer split = next(list, SplitTransfer.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(split, R.id.textViewTotalAmount).length() > 0;
            }
        });
        // 7000 is paid in parts. The 5000 part costs 25 + 0.5% of 5000 = 50, which leaves 20 for
        // the rest, and its fixed charge of 25 is shown. Under the 5001-25000 slab the 5000 part
        // alone would cost 100 + 50 = 150.
        assertEquals("₹ 70", text(split, R.id.totalSurcharge));
        assertTrue(texts(split.getWindow().getDecorView()).contains("SCharge:25.0"));
    }

    @Test
    public void lookUpsShowAServerError() {
        // Each route is broken just before the number that triggers a lookup is typed. Every
        // lookup must end in a dismissed "Server error" without starting a screen.
        failRoute("MoneyEzService/CheckCustomerBal");
        MoneyLoginActivityEkoEasy_Pay entry = entry("Capital");
        ((EditText) entry.findViewById(R.id.otpET)).setText(SENDER);
        confirm("Server error");
        failRoute("MoneyEzService/CheckCustomervalid");
        ((EditText) entry.findViewById(R.id.otpET)).setText(NEW_SENDER);
        confirm("Server error");
        assertNull(shadowOf(entry).getNextStartedActivity());

        failRoute("Domesticrestapi/RemitterValidate");
        // The Prime entry screen has its own number field and its own validation route.
        MoneyLoginActivityEkoEasy_Pay prime = entry("Prime");
        ((EditText) prime.findViewById(R.id.EditMoneyArt)).setText(SENDER);
        confirm("Server error");
        assertNull(shadowOf(prime).getNextStartedActivity());
    }

    @Test
    public void registrationShowsAServerError() {
        // This sender registers before any route fails, so its OTP card is open for the resend and
        // verify taps further down.
        MoneyRegisterEkoEasy_Pay register = next(lookUp(NEW_SENDER), MoneyRegisterEkoEasy_Pay.class);
        ((EditText) register.findViewById(R.id.editFirstName)).setText("Neha Gupta");
        register.findViewById(R.id.btnRegister).performClick();
        waitFor(visible(register.findViewById(R.id.card2)));
        // A second unknown number opens a fresh registration form, whose register tap then hits
        // the broken route.
        MoneyRegisterEkoEasy_Pay other = next(lookUp("9811122244"), MoneyRegisterEkoEasy_Pay.class);
        failRoute("MoneyEzService/GetAddCustomer");
        failRoute("MoneyEzService/GetResendotpCustomer");
        failRoute("MoneyEzService/GetVerifyCustomer");

        ((EditText) other.findViewById(R.id.editFirstName)).setText("Ravi Verma");
        // Each button's call fails against its broken route, and the error dialog is closed before
        // the next tap.
        serverErrorOn(other.findViewById(R.id.btnRegister));
        serverErrorOn(register.findViewById(R.id.resendOTP));
        ((EditText) register.findViewById(R.id.editTextEnterOtp)).setText("123456");
        serverErrorOn(register.findViewById(R.id.verifyOtpBtn));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void addingABeneficiaryShowsAServerError() {
        ViewBeneficaryListActivityEkoEasy_Pay list = list();
        // All three routes are broken before the add screen opens, so even its bank list load
        // fails and shows "No Master IFSC Found".
        failRoute("MoneyEzService/GetMasteBankNameList");
        failRoute("MoneyEzService/GetAccountVerify");
        failRoute("MoneyEzService/GetAddRecipientDetails");
        shadowOf(list).clickMenuItem(R.id.action_add_ben);
        MoneyAddBeneficiaryEkoEasy_Pay add = next(list, MoneyAddBeneficiaryEkoEasy_Pay.class);
        confirm("No Master IFSC Found");

        ((EditText) add.findViewById(R.id.edBankAccountNumber)).setText("912010012345678");
        ((EditText) add.findViewById(R.id.edIfscCode)).setText("UTIB0000456");
        serverErrorOn(add.findViewById(R.id.txtValidate));
        ((EditText) add.findViewById(R.id.edBeneficiaryName)).setText("Kavita Sharma");
        serverErrorOn(add.findViewById(R.id.btnAddBeneficary));
        // None of the failures may lead back to the beneficiary list.
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    // ---- steps ----

    /** Opens the Capital entry screen and types the sender's number. */
    private MoneyLoginActivityEkoEasy_Pay lookUp(String mobile) {
        // The Capital entry hides the Prime fields. Typing the number alone triggers the lookup,
        // and the wait ends once that lookup has started the next screen.
        MoneyLoginActivityEkoEasy_Pay entry = entry("Capital");
        assertEquals(View.GONE, entry.findViewById(R.id.primeLayout).getVisibility());
        ((EditText) entry.findViewById(R.id.otpET)).setText(mobile);
        waitFor(started(entry));
        return entry;
    }

    /** Logs in and opens the entry screen as the Dashboard's Capital or Prime tile does. */
    private MoneyLoginActivityEkoEasy_Pay entry(String from) {
        // A "Popup" preference of "True" is taken as a session already open, so a second entry
        // within the same test reuses it instead of logging in again.
        if (!"True".equals(pref("Popup"))) {
            loggedIn("9000000001", "retail@1");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyLoginActivityEkoEasy_Pay.class)
                .putExtra("From", from);
        return Robolectric.buildActivity(MoneyLoginActivityEkoEasy_Pay.class, intent).setup().get();
    }

    /** The known sender's beneficiary list, loaded. */
    private ViewBeneficaryListActivityEkoEasy_Pay list() {
        // The wait for an adapter ensures the beneficiaries have arrived before any row is read.
        ViewBeneficaryListActivityEkoEasy_Pay list = next(lookUp(SENDER), ViewBeneficaryListActivityEkoEasy_Pay.class);
        waitFor(listShown(list));
        return list;
    }

    /** Taps the first beneficiary and fills the transfer sheet (IMPS, TPIN 1234); returns its view. */
    private View transferSheet(ViewBeneficaryListActivityEkoEasy_Pay list, String amount) {
        // Idling after the click lets the transfer sheet fragment be added, so the first fragment
        // read below is that DialogFragment.
        row(list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((DialogFragment) list.getSupportFragmentManager().getFragments().get(0)).getView();
        ((EditText) sheet.findViewById(R.id.editAmount)).setText(amount);
        ((EditText) sheet.findViewById(R.id.ediTPIN)).setText("1234");
        sheet.findViewById(R.id.btnTransfer).performClick();
        return sheet;
    }

    /**
     * Builds the first row through the adapter rather than reading a laid-out child, so it works
     * without the ListView ever being drawn. Clicks reach the listeners the adapter sets on that
     * view.
     */
    private static View row(ViewBeneficaryListActivityEkoEasy_Pay list) {
        ListView rows = list.findViewById(R.id.listView);
        return rows.getAdapter().getView(0, null, rows);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A dialog showing the text, once it has appeared. */
    private static Dialog dialogWith(final String text) {
        // A one-element array carries the match out of the anonymous Callable.
        final Dialog[] found = {null};
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Every shown dialog is scanned and the last one that is showing and contains the
                // text wins, so dialogs from earlier steps that have since closed are skipped.
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                        found[0] = d;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Taps the positive button of the dialog showing the text. */
    private static void confirm(String text) {
        // button1 is the platform id of an AlertDialog's positive button. Idling afterwards lets
        // the click's follow-up, such as a screen start or a reload, run before the caller goes
        // on.
        dialogWith(text).findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button and closes the "Server error" dialog that its failed call shows. */
    private static void serverErrorOn(View button) {
        button.performClick();
        confirm("Server error");
    }

    /**
     * peek leaves the intent in place, so a later next() or getNextStartedActivity can still take
     * it.
     */
    private static Callable<Boolean> started(final Activity activity) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        };
    }

    private static Callable<Boolean> visible(final View view) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE;
            }
        };
    }

    /** The list's reload has answered. */
    private static Callable<Boolean> loaded(final ViewBeneficaryListActivityEkoEasy_Pay list) {
        // The progress bar is hidden again when the reload call answers.
        return new Callable<Boolean>() {
            public Boolean call() {
                return list.findViewById(R.id.progressabr).getVisibility() == View.GONE;
            }
        };
    }

    private static Callable<Boolean> listShown(final ViewBeneficaryListActivityEkoEasy_Pay list) {
        // The list gets an adapter only after the beneficiaries arrive.
        return new Callable<Boolean>() {
            public Boolean call() {
                return ((ListView) list.findViewById(R.id.listView)).getAdapter() != null;
            }
        };
    }
}
