/*
 * Drives the Prime money-transfer screens in Robolectric against the test server from ServerTest,
 * then checks both what the screens show and what the server recorded. Each test reaches the
 * screen it needs through entry: list() for a known remitter, or register() for a new number. The
 * private steps build on one another: started waits for the next launched activity, loaded waits
 * until the list's progress bar is gone, and row renders adapter rows to find one by its leading
 * name. Server state is read back through remitter, server.txns and server.users. Error tests call
 * failRoute on a route before the action that calls it, then read the toast or dialog that
 * follows.
 */
package com.belnodex.newpay99;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.money_transfer_ez.MoneyLoginActivityEkoEasy_Pay;
import com.belnodex.newpay99.moneytransfer_money_art.activity.MoneyAddBeneficiaryMoneyMart;
import com.belnodex.newpay99.moneytransfer_money_art.activity.MoneyRegisterMoneyArt;
import com.belnodex.newpay99.Activities.HistoryActivity;
import com.belnodex.newpay99.moneytransfer_money_art.activity.OTPActivity;
import com.belnodex.newpay99.moneytransfer_money_art.activity.SenderInfoMoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.activity.SplitTransferMoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.activity.ViewBeneficaryListActivityMoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.help.ServiceCall_MoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.login.LoginRequest;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.login.LoginResponse_Data;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Txn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Prime money transfer (Domesticrestapi), from the money-transfer entry screen with From=Prime. */
public class PrimeMoneyTransferTest extends ServerTest {

    /**
     * REMITTER already exists on the server and leads to the beneficiary list; NEW_REMITTER does
     * not, so entry with it leads to the registration screen.
     */
    private static final String REMITTER = "9876543210", NEW_REMITTER = "9123456789";

    @Test
    public void knownRemitterSeesBeneficiariesLimitsAndSenderInfo() {
        ViewBeneficaryListActivityMoneyArt list = list();
        // Logging in the remitter stores its server id in preferences under this key, which later
        // screens read back.
        assertEquals("RM1001", pref("MoneyArtRemitterID"));
        // The header lines are matched character for character, so any change to the screen's
        // wording breaks this check.
        String header = texts(list.findViewById(R.id.limits));
        assertTrue(header, header.contains("Amit Kumar") && header.contains("Total Limit is : ₹ 25000")
                && header.contains("Remainng Limit is : ₹ 20000"));
        // texts(...) gives every text in the row followed by a newline, as the expected string
        // shows; Suresh Kumar's row carries no action labels.
        assertEquals("Suresh Kumar\n30123456789\nState Bank of India\n", texts(row(list, "Suresh Kumar")));
        // Meena Devi's row ends with both action labels, which the validate and activate tests
        // below click.
        assertTrue(texts(row(list, "Meena Devi")).endsWith("Validate \nActivate with OTP\n"));

        shadowOf(list).clickMenuItem(R.id.action_info);
        SenderInfoMoneyArt info = next(list, SenderInfoMoneyArt.class);
        // Sender info must show the same limits as the list header: 20000 available out of 25000.
        assertEquals("20000", text(info, R.id.txtAvailableLimit));
        assertEquals("25000", text(info, R.id.kyclimit));
        // The bar shows the remaining share of the limit: 20000 / 25000 × 100 = 80.
        assertEquals(80, ((ProgressBar) info.findViewById(R.id.stats_progressbar)).getProgress());
    }

    @Test
    public void newRemitterRegistersWithTheResentOtp() {
        // register() returns with the OTP card showing and one toast already shown for the first
        // OTP.
        MoneyRegisterMoneyArt register = register();
        setText(register, R.id.editTextEnterOtp, "1");
        // Resending must clear the half-typed OTP; the wait on the next line counts the first
        // toast plus the resend's toast, which makes two.
        register.findViewById(R.id.resendOTP).performClick();
        assertEquals("", text(register, R.id.editTextEnterOtp));
        waitFor(() -> ShadowToast.shownToastCount() == 2);

        // lastOtp returns the newest OTP issued for this operation and number, so this checks that
        // the resent OTP is the one accepted.
        setText(register, R.id.editTextEnterOtp, server.lastOtp("RemitterCreation " + NEW_REMITTER));
        register.findViewById(R.id.verifyOtpBtn).performClick();
        AlertDialog done = supportDialog();
        assertEquals("Remitter registered", text(done, android.R.id.message));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The success dialog's positive button starts the beneficiary list for the newly
        // registered remitter.
        ViewBeneficaryListActivityMoneyArt list = loaded(started(register, ViewBeneficaryListActivityMoneyArt.class));
        assertTrue(texts(list.findViewById(R.id.limits)).contains("Kiran Rao"));
        // The pincode typed into editNumber must reach the server's remitter record.
        assertEquals("560001", String.valueOf(remitter(NEW_REMITTER).getPinCode()));
    }

    @Test
    public void wrongOtpIsRefused() {
        MoneyRegisterMoneyArt register = register();
        String otp = server.lastOtp("RemitterCreation " + NEW_REMITTER);
        // Chooses whichever of the two codes differs from the real OTP, so the entered code is
        // wrong in every case.
        setText(register, R.id.editTextEnterOtp, otp.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.verifyOtpBtn).performClick();
        assertEquals("Invalid OTP", dialogMessage());
        // The OTP card stays visible so the user can try again, and no remitter is created on the
        // server.
        assertEquals(View.VISIBLE, register.findViewById(R.id.card2).getVisibility());
        assertNull(remitter(NEW_REMITTER));
    }

    @Test
    public void addBeneficiaryPicksTheBankAndChecksTheAccount() {
        ViewBeneficaryListActivityMoneyArt list = list();
        shadowOf(list).clickMenuItem(R.id.action_add_ben);
        MoneyAddBeneficiaryMoneyMart add = next(list, MoneyAddBeneficiaryMoneyMart.class);
        final Spinner banks = add.findViewById(R.id.spinnerMasterBankList);
        // The bank spinner fills only after the bank list arrives from the server, so the test
        // waits for its adapter.
        waitFor(() -> banks.getAdapter() != null);
        assertEquals("Axis Bank", banks.getAdapter().getItem(0).toString());
        // Choosing the third bank must fill its IFSC code into the form by itself.
        banks.setSelection(2);
        waitFor(() -> text(add, R.id.edIfscCode).equals("ICIC0000001"));

        setText(add, R.id.edBankAccountNumber, "000401234567");
        // Validate asks the server for the account holder and writes the returned name into the
        // beneficiary name field.
        add.findViewById(R.id.txtValidate).performClick();
        waitFor(() -> text(add, R.id.edBeneficiaryName).equals("Rahul Verma"));
        add.findViewById(R.id.btnAddBeneficary).performClick();
        // After the add, a fresh list is started; the new row is not yet validated, so it still
        // shows both action labels.
        ViewBeneficaryListActivityMoneyArt added = loaded(started(add, ViewBeneficaryListActivityMoneyArt.class));
        assertEquals("Rahul Verma\n000401234567\nICICI Bank\nValidate \nActivate with OTP\n",
                texts(row(added, "Rahul Verma")));
    }

    @Test
    public void validateSavedBeneficiary() {
        ViewBeneficaryListActivityMoneyArt list = list();
        row(list, "Meena Devi").findViewById(R.id.txtverifiy).performClick();
        assertEquals("Account verified: Meena Devi", dialogMessage());
        // Recipients are kept in server order, Suresh Kumar first, so Meena Devi is at index 1.
        assertTrue(remitter(REMITTER).getRecipients().get(1).getIsValidate());
    }

    @Test
    public void activateBeneficiaryWithOtp() {
        ViewBeneficaryListActivityMoneyArt list = list();
        row(list, "Meena Devi").findViewById(R.id.TxtOTPVeryfi).performClick();
        OTPActivity otp = started(list, OTPActivity.class);
        otp.findViewById(R.id.resendOTP).performClick();
        // Waits until a second toast has shown, which follows the resend.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        // RP2002 is the server id of Meena Devi's recipient entry, so the OTP issued to activate
        // her is read back here.
        setText(otp, R.id.editTextEnterOtp, server.lastOtp("RecipientVerification RP2002"));
        otp.findViewById(R.id.verifyOtpBtn).performClick();
        ViewBeneficaryListActivityMoneyArt after = loaded(started(otp, ViewBeneficaryListActivityMoneyArt.class));
        assertEquals("Beneficiary activated", ShadowToast.getTextOfLatestToast());
        // An activated row must no longer offer activation.
        assertFalse(texts(row(after, "Meena Devi")).contains("Activate with OTP"));
    }

    @Test
    public void deleteBeneficiaryWithOtp() {
        ViewBeneficaryListActivityMoneyArt list = list();
        // A long click asks for confirmation; the positive button requests a delete OTP and opens
        // OTPActivity.
        row(list, "Suresh Kumar").performLongClick();
        supportDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OTPActivity otp = started(list, OTPActivity.class);
        setText(otp, R.id.editTextEnterOtp, server.lastOtp("ConfirmRemoveRecipient RP2001"));
        otp.findViewById(R.id.verifyOtpBtn).performClick();
        ViewBeneficaryListActivityMoneyArt after = loaded(started(otp, ViewBeneficaryListActivityMoneyArt.class));
        assertEquals("Beneficiary deleted", ShadowToast.getTextOfLatestToast());
        // Only one row remains, and on the server Meena Devi moves up to index 0.
        assertEquals(1, ((ListView) after.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals("Meena Devi", remitter(REMITTER).getRecipients().get(0).getName());
    }

    @Test
    public void transferSplitsWithPrimeChargesAndDebitsWalletAndLimit() {
        // The retailer's wallet is raised to 20000 so it can cover the 7056 this transfer costs.
        server.users.get("9000000001").MainBalance = 20000;
        // One-element array so the anonymous receiver can set a flag the test can read.
        final boolean[] refreshed = {false};
        Context app = RuntimeEnvironment.getApplication();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshed[0] = true;
            }
        }, new IntentFilter("BalanceRefrsh"));
        ViewBeneficaryListActivityMoneyArt list = list();
        row(list, "Suresh Kumar").performClick();
        // The transfer sheet is a dialog whose layout arrives after the click, so the test waits
        // for its button to exist.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnTransfer) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The IFSC comes from the tapped beneficiary.
        assertEquals("SBIN0001234", text(sheet, R.id.editIFSCCode));
        setText(sheet, R.id.editAmount, "7000");
        setText(sheet, R.id.ediTPIN, "1234");
        sheet.findViewById(R.id.btnTransfer).performClick();

        final SplitTransferMoneyArt split = started(list, SplitTransferMoneyArt.class);
        // The total is the amount plus the Prime surcharge: 7000 + 56 = 7056.
        waitFor(() -> text(split, R.id.textViewTotalAmount).equals("₹ 7056"));
        assertEquals("₹ 56", text(split, R.id.totalSurcharge));
        // The 7000 is shown as two split parts.
        assertEquals(2, ((RecyclerView) split.findViewById(R.id.RVsplitAmount)).getAdapter().getItemCount());
        split.findViewById(R.id.proceedTotransfer).performClick();
        assertEquals("Rs 7000.00 sent to Suresh Kumar, Ref TXN1001", text(supportDialog(), android.R.id.message));

        // The newest server transaction must record the account, the amount, the charge and IMPS
        // as the mode.
        Txn t = server.txns.get(server.txns.size() - 1);
        assertEquals("DMT-Prime 30123456789 7000.0 56.0 IMPS",
                t.Kind + " " + t.Number + " " + t.Amount + " " + t.Charge + " " + t.Remarks);
        // The wallet pays amount plus charge: 20000 − 7056 = 12944.
        assertEquals(20000 - 7056, server.users.get("9000000001").MainBalance, 0.001);
        // The remitter's limit drops by the amount alone: 20000 − 7000 = 13000.
        assertEquals(13000, (int) remitter(REMITTER).getAvailableLimit());
        // A successful transfer must send the BalanceRefrsh broadcast.
        assertTrue(refreshed[0]);

        // Clears activities still queued from the list so that the drawer step below finds the
        // history screen as the next started one.
        shadowOf(list).clearNextStartedActivities();
        HistoryActivity history = ReportsTest.openFromDrawer(R.id.nav_history, HistoryActivity.class);
        // The first history tab must list the transfer's reference together with the bank and
        // account.
        assertTrue(HistoryTest.tab(history, 0).contains("TXN1001\nState Bank of India 30123456789\n"));
    }

    @Test
    public void listShowsServerErrorsAndRedrawsRecycledRows() {
        ViewBeneficaryListActivityMoneyArt list = list();
        ListView view = list.findViewById(R.id.listView);
        // Passing Meena Devi's row as the recycled view for position 0 checks that the adapter
        // redraws all of it with Suresh Kumar's data, leaving none of her action labels behind.
        View recycled = view.getAdapter().getView(0, row(list, "Meena Devi"), view);
        assertEquals("Suresh Kumar\n30123456789\nState Bank of India\n", texts(recycled));

        failRoute("Domesticrestapi/ResendOtpRecipientVerification");
        // Records the toast count so toastAfter waits only for new toasts.
        int shown = ShadowToast.shownToastCount();
        row(list, "Meena Devi").findViewById(R.id.TxtOTPVeryfi).performClick();
        assertEquals("Server error", toastAfter(shown));
        failRoute("Domesticrestapi/RemoveRecipient");
        row(list, "Suresh Kumar").performLongClick();
        supportDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // shown + 1 skips the error toast already raised by the activation attempt.
        assertEquals("Server error", toastAfter(shown + 1));

        failRoute("Domesticrestapi/RemitterValidate");
        // A new list built while remitter validation fails must finish loading and show its empty
        // view.
        ViewBeneficaryListActivityMoneyArt failed =
                loaded(Robolectric.buildActivity(ViewBeneficaryListActivityMoneyArt.class).setup().get());
        assertEquals(View.VISIBLE, failed.findViewById(R.id.txtEmptyView).getVisibility());
    }

    @Test
    public void otpScreenShowsServerErrors() {
        ViewBeneficaryListActivityMoneyArt list = list();
        row(list, "Meena Devi").findViewById(R.id.TxtOTPVeryfi).performClick();
        OTPActivity validate = started(list, OTPActivity.class);
        // Both routes fail only after OTPActivity has started, so the screen opens first and then
        // its resend and verify calls fail.
        failRoute("Domesticrestapi/ResendOtpRecipientVerification");
        failRoute("Domesticrestapi/RecipientVerification");
        int shown = ShadowToast.shownToastCount();
        validate.findViewById(R.id.resendOTP).performClick();
        assertEquals("Server error", toastAfter(shown));
        setText(validate, R.id.editTextEnterOtp, "123456");
        validate.findViewById(R.id.verifyOtpBtn).performClick();
        assertEquals("Server error", toastAfter(shown + 1));

        row(list, "Suresh Kumar").performLongClick();
        supportDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OTPActivity delete = started(list, OTPActivity.class);
        failRoute("Domesticrestapi/ConfirmRemoveRecipient");
        // The count is taken again because the delete flow may have shown toasts of its own.
        shown = ShadowToast.shownToastCount();
        setText(delete, R.id.editTextEnterOtp, "123456");
        delete.findViewById(R.id.verifyOtpBtn).performClick();
        assertEquals("Server error", toastAfter(shown));
    }

    @Test
    public void addBeneficiaryShowsServerErrors() {
        ViewBeneficaryListActivityMoneyArt list = list();
        // With the bank list failing, the fields, IFSC included, are typed by hand instead of
        // filled from the spinner.
        failRoute("Domesticrestapi/AllBankName");
        failRoute("Domesticrestapi/RecipientCreation");
        shadowOf(list).clickMenuItem(R.id.action_add_ben);
        MoneyAddBeneficiaryMoneyMart add = next(list, MoneyAddBeneficiaryMoneyMart.class);
        setText(add, R.id.edBeneficiaryName, "Rahul Verma");
        setText(add, R.id.edBankAccountNumber, "000401234567");
        setText(add, R.id.edIfscCode, "ICIC0000001");
        int shown = ShadowToast.shownToastCount();
        add.findViewById(R.id.btnAddBeneficary).performClick();
        assertEquals("Server error", toastAfter(shown));
    }

    @Test
    public void registrationShowsServerError() {
        MoneyRegisterMoneyArt register = register();
        failRoute("Domesticrestapi/RemitterCreation");
        setText(register, R.id.editTextEnterOtp, "123456");
        register.findViewById(R.id.verifyOtpBtn).performClick();
        // A failed registration reports its error in a dialog, not a toast.
        assertEquals("Server error", dialogMessage());
    }

    @Test
    public void transferWithACommaLocaleShowsServerErrors() {
        ViewBeneficaryListActivityMoneyArt list = list();
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma, which the amount handling on the
        // transfer screens must survive.
        Locale.setDefault(Locale.GERMANY); // after the login has stored the balance
        try {
            // With the commission lookup failing, opening the split screen raises the first error
            // toast.
            failRoute("UserService/MyCommission");
            row(list, "Suresh Kumar").performClick();
            waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnTransfer) != null);
            Dialog sheet = ShadowDialog.getLatestDialog();
            setText(sheet, R.id.editAmount, "7000");
            setText(sheet, R.id.ediTPIN, "1234");
            int shown = ShadowToast.shownToastCount();
            sheet.findViewById(R.id.btnTransfer).performClick();

            SplitTransferMoneyArt split = started(list, SplitTransferMoneyArt.class);
            assertEquals("Server error", toastAfter(shown));
            // Points requests at port 1 on the local machine, so the proceed call fails to
            // connect.
            ApiServiceGenerator.BASE_URL = "http://127.0.0.1:1/";
            split.findViewById(R.id.proceedTotransfer).performClick();
            assertEquals("Server error", toastAfter(shown + 1));
            // After the failed call the proceed button must be enabled again so the user can
            // retry.
            assertTrue(split.findViewById(R.id.proceedTotransfer).isEnabled());
        } finally {
            // Restores the locale so later tests run with the default.
            Locale.setDefault(locale);
        }
    }

    // ---- steps ----

    /** Logs the retailer in and types the remitter's number on the entry screen (From=Prime). */
    private MoneyLoginActivityEkoEasy_Pay entry(String mobile) {
        // Each entry begins with the seeded retailer logged in.
        loggedIn("9000000001", "retail@1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyLoginActivityEkoEasy_Pay.class);
        // The From=Prime extra selects the Prime flow on the shared money-transfer entry screen.
        MoneyLoginActivityEkoEasy_Pay entry = Robolectric.buildActivity(MoneyLoginActivityEkoEasy_Pay.class,
                intent.putExtra("From", "Prime")).setup().get();
        // Entering the number makes the screen decide between the beneficiary list and
        // registration, which started() then waits for.
        setText(entry, R.id.EditMoneyArt, mobile);
        return entry;
    }

    private ViewBeneficaryListActivityMoneyArt list() {
        return loaded(started(entry(REMITTER), ViewBeneficaryListActivityMoneyArt.class));
    }

    /** A new number, with name and pincode sent: the OTP card shows and the first OTP is out. */
    private MoneyRegisterMoneyArt register() {
        // Name and pincode are typed before Register; the OTP card and the OTP toast must appear
        // before the OTP steps can run.
        MoneyRegisterMoneyArt register = started(entry(NEW_REMITTER), MoneyRegisterMoneyArt.class);
        setText(register, R.id.editFirstName, "Kiran Rao");
        setText(register, R.id.editNumber, "560001");
        register.findViewById(R.id.btnRegister).performClick();
        assertEquals(View.VISIBLE, register.findViewById(R.id.card2).getVisibility());
        waitForToast("OTP sent to " + NEW_REMITTER);
        return register;
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // Activity starts can follow asynchronous server replies, so this polls until one is
        // queued before next() takes it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    private static ViewBeneficaryListActivityMoneyArt loaded(final ViewBeneficaryListActivityMoneyArt list) {
        // The list is only usable once its progress bar is GONE, after the remitter and
        // beneficiaries have loaded.
        waitFor(() -> list.findViewById(R.id.progressabr).getVisibility() == View.GONE);
        return list;
    }

    /** The list row that shows the name (made by the screen's adapter), or null. */
    private static View row(Activity list, String name) {
        ListView view = list.findViewById(R.id.listView);
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Each row is built fresh with no recycled view; the name must be the row's whole
            // first text, because a newline follows it in the match.
            View row = view.getAdapter().getView(i, null, view);
            if (texts(row).startsWith(name + "\n")) {
                return row;
            }
        }
        return null;
    }

    /** The remitter as the server now holds it (RemitterValidate), or null. */
    private static LoginResponse_Data remitter(String mobile) {
        // Sends the same login request the app sends, with the retailer's credentials, so the
        // answer reflects the server's current remitter record.
        LoginRequest request = new LoginRequest();
        request.setUserName("9000000001");
        request.setPassword("retail@1");
        request.setMobileNumber(mobile);
        try {
            // Runs the call synchronously; an IOException is turned into an AssertionError so that
            // the test fails.
            return ApiServiceGenerator.createService(ServiceCall_MoneyArt.class).getLoginMoneyArt(request)
                    .execute().body().getData();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the first toast shown after the given count of toasts. */
    private static String toastAfter(int shown) {
        // Polls until the toast count passes the snapshot, then returns the newest toast.
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    private static AlertDialog supportDialog() {
        // Waits for a showing AlertDialog, since the dialog may open only after a server reply.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** A text view of an activity or a dialog. */
    private static TextView view(Object screen, int id) {
        // Casts to TextView, so it also serves EditText fields, whether the view lives in an
        // activity or a dialog.
        return (TextView) (screen instanceof Dialog ? ((Dialog) screen).findViewById(id)
                : ((Activity) screen).findViewById(id));
    }

    private static String text(Object screen, int id) {
        return view(screen, id).getText().toString();
    }

    private static void setText(Object screen, int id, String text) {
        view(screen, id).setText(text);
    }
}
