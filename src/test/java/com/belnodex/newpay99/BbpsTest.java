/*
 * Drives the bill-payment screen end to end against the stub server. A retailer logs in, picks a
 * category and a biller from list dialogs, fills the single parameter field the biller asks for
 * and fetches a bill, then pays it with a customer mobile and a TPIN. fetchBill must run before
 * pay, because pay waits for the bill section that the fetch makes visible. The tests check the
 * result dialog, the wallet balance and transaction the server records, the balance-refresh
 * broadcast and the screen finishing, and also the no-bill, server-error and wrong-TPIN paths.
 */
package com.belnodex.newpay99;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import stubserver.Txn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BbpsTest extends ServerTest {

    /** Waits for the list dialog that the last tap opened and picks the named row. */
    private static void pick(String name) {
        // ProgressDialog is itself an AlertDialog, so without the instanceof check a loading
        // spinner shown while the list is fetched would end the wait before the list dialog
        // appears.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog);
            }
        });
        // Rows are matched on their exact text and the first match is clicked; a name that is not
        // in the list fails the test instead of silently picking nothing.
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        for (int i = 0; i < dialog.getItems().length; i++) {
            if (dialog.getItems()[i].toString().equals(name)) {
                dialog.clickOnItem(i);
                return;
            }
        }
        throw new AssertionError(name + " not in the list");
    }

    /** Logs in, opens the screen as the Dashboard does, picks category and biller, fetches the bill. */
    private BBPsCategory fetchBill(String consumerNumber) {
        loggedIn("9000000001", "retail@1");
        final BBPsCategory screen = Robolectric.buildActivity(BBPsCategory.class,
                new Intent(RuntimeEnvironment.getApplication(), BBPsCategory.class)).setup().get();
        screen.findViewById(R.id.editTextCategory).performClick();
        pick("Electricity");
        screen.findViewById(R.id.editTextBiller).performClick();
        pick("Sunrise Power Distribution");
        final ViewGroup params = screen.findViewById(R.id.paramLayout);
        // The parameter fields are added only after the biller is chosen, so waiting for exactly
        // one child keeps the cast and the hint check below from running on an empty layout.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return params.getChildCount() == 1;
            }
        });
        assertEquals("Consumer Number", ((EditText) params.getChildAt(0)).getHint().toString());
        ((EditText) params.getChildAt(0)).setText(consumerNumber);
        screen.findViewById(R.id.buttonGetBill).performClick();
        return screen;
    }

    /** Waits for the bill, enters the customer's mobile and pays with the TPIN. */
    private static void pay(final BBPsCategory screen, String tpin) {
        // The bill section turns visible only once the fetch has answered, so tapping Pay earlier
        // would act on a bill that has not loaded yet.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.findViewById(R.id.billingLinearLayout).getVisibility() == View.VISIBLE;
            }
        });
        ((EditText) screen.findViewById(R.id.editTextMobile)).setText("9888800001");
        screen.findViewById(R.id.buttonPay).performClick();
        // The TPIN prompt's content view is read as the EditText itself, and its positive button
        // submits the payment.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(tpin);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void categoryBillerBillAndPayment() {
        // A one-element array lets the anonymous receiver set a flag that the test method reads
        // after the payment.
        final boolean[] refreshed = new boolean[1];
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshed[0] = true;
            }
        }, new IntentFilter("BalanceRefrsh"));
        BBPsCategory screen = fetchBill("5500112233");
        pay(screen, "1234");
        assertEquals("Bill of Rs 845.50 paid for 5500112233 (Sunrise Power Distribution). Txn id TXN1001", dialogMessage());
        assertTrue(texts(screen.findViewById(R.id.textViewBill)).contains("Consumer: Kiran Rao"));
        // The wallet starts at 5000, as wrongTpinIsRefused confirms, so paying 845.50 leaves 5000
        // - 845.50 = 4154.50.
        assertEquals(4154.50, server.users.get("9000000001").MainBalance, 0.001);
        Txn txn = server.txns.get(0);
        assertEquals("BBPS 5500112233 845.5 Kiran Rao", txn.Kind + " " + txn.Number + " " + txn.Amount + " " + txn.extra.get("ConsumerName"));
        assertTrue(refreshed[0]);
        // Tapping OK on the result dialog closes the screen; the main looper is idled so the
        // finish posted by that click has run before isFinishing is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownConsumerNumberHasNoBill() {
        BBPsCategory screen = fetchBill("5500000000");
        // This consumer number has no bill on the server, so the bill section stays GONE and
        // nothing can be paid.
        assertEquals("No bill found for consumer number 5500000000", dialogMessage());
        assertEquals(View.GONE, screen.findViewById(R.id.billingLinearLayout).getVisibility());
    }

    @Test
    public void aServerErrorOnThePaymentIsShown() {
        BBPsCategory screen = fetchBill("5500112233");
        // The route is failed only after the bill is fetched, so the fetch succeeds and only the
        // payment call gets the server error.
        failRoute("Recharge/bbpsbillpay");
        pay(screen, "1234");
        assertEquals("Server error", dialogMessage());
    }

    @Test
    public void wrongTpinIsRefused() {
        pay(fetchBill("5500112233"), "9999");
        assertEquals("Invalid TPIN", dialogMessage());
        // A refused TPIN must leave the 5000 wallet and the transaction list untouched.
        assertEquals(5000, server.users.get("9000000001").MainBalance, 0.001);
        assertTrue(server.txns.isEmpty());
    }
}
