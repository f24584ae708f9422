/*
 * Tests the mobile recharge, DTH and electricity bill screens against the test server by checking
 * result dialogs, recorded transactions and the retailer's wallet. The seeded wallet starts at
 * 5000, as wrongTpinIsRefused shows, so a successful payment leaves 5000 minus its amount. tapRow
 * waits for a list to fill and then clicks a row by its item text. pickOperator carries out the
 * operator-list round trip by hand. confirm fills the TPIN dialog and returns the result message.
 */
package com.belnodex.newpay99;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belnodex.newpay99.Activities.DatacardRecharge;
import com.belnodex.newpay99.Activities.Electricity;
import com.belnodex.newpay99.Activities.MainActivity;
import com.belnodex.newpay99.Activities.MobileRecharge;
import com.belnodex.newpay99.Activities.OperatorActivity;
import com.belnodex.newpay99.Fragments.ThreeeGFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import stubserver.Txn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RechargeTest extends ServerTest {

    /**
     * Sets, rather than reads, the text of an EditText on the activity.
     */
    private static void text(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the row with this text once the list has loaded. */
    private static void tapRow(final ListView list, String row) {
        // Rows come from the server, so the helper waits until the adapter has at least one item.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches on the prefix of the item's string form, so a plan row can be found by its
            // leading price, such as "₹ 719".
            if (String.valueOf(list.getAdapter().getItem(i)).startsWith(row)) {
                // Clicks with no row view, passing the position as the item id too.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(row + " not in the list");
    }

    /** Opens the screen's operator list, taps the row and hands the pick back to the screen. */
    private static void pickOperator(Activity screen, String row) {
        screen.findViewById(R.id.edittextOperator).performClick();
        // Tapping the operator field starts OperatorActivity; that intent is taken off the queue
        // and used to build the list screen.
        Intent request = shadowOf(screen).getNextStartedActivity();
        OperatorActivity operators = Robolectric.buildActivity(OperatorActivity.class, request).setup().get();
        // Sets a calling activity so the list screen can return its pick as a result.
        shadowOf(operators).setCallingActivity(new ComponentName(screen, screen.getClass()));
        tapRow(operators.findViewById(R.id.list), row);
        // Feeds the operator screen's result code and intent back to the screen as the reply to
        // its own request.
        shadowOf(screen).receiveResult(request, shadowOf(operators).getResultCode(), shadowOf(operators).getResultIntent());
    }

    /** Enters the TPIN in the conformation dialog and confirms; returns the result dialog's message. */
    private static String confirm(String tpin) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.entertpin)).setText(tpin);
        dialog.findViewById(R.id.paybill).performClick();
        return dialogMessage();
    }

    private MobileRecharge mobile() {
        loggedIn("9000000001", "retail@1");
        final MobileRecharge screen = Robolectric.buildActivity(MobileRecharge.class).setup().get();
        // Typing the number starts an operator lookup; the wait below ends once it has filled in
        // Airtel.
        text(screen, R.id.EdittextNumber, "9810012345");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(screen.findViewById(R.id.edittextOperator)).equals("Airtel\n");
            }
        });
        return screen;
    }

    @Test
    public void mobileRechargeWithAPickedPlan() {
        final int[] refreshes = {0};
        // Counts BalanceRefrsh broadcasts; exactly one is expected after the recharge.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes[0]++;
            }
        }, new IntentFilter("BalanceRefrsh"));
        final MobileRecharge screen = mobile();
        assertEquals("Delhi NCR\n", texts(screen.findViewById(R.id.txtCircle)));
        screen.findViewById(R.id.text).performClick();
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(2).select();
        final ListFragment[] tab = new ListFragment[1];
        // The tab's fragment and its view appear later, so each poll scans the fragment manager
        // again.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof ThreeeGFragment && fragment.getView() != null) {
                        tab[0] = (ListFragment) fragment;
                    }
                }
                return tab[0] != null;
            }
        });
        tapRow(tab[0].getListView(), "₹ 719");
        // Picking the plan fills its price into the amount field.
        assertEquals("719\n", texts(screen.findViewById(R.id.EdittextAmount)));

        screen.findViewById(R.id.mbtnRecharge).performClick();
        String message = confirm("1234");
        Txn txn = server.txns.get(0);
        // The result message must carry the server's transaction id and the number.
        assertTrue(message, message.contains(txn.Id) && message.contains("9810012345"));
        assertEquals("Recharge 9810012345 Airtel 719.0", txn.Kind + " " + txn.Number + " " + txn.Operator + " " + txn.Amount);
        // The circle resolved during the number lookup is sent along with the recharge.
        assertEquals("5", txn.extra.get("Circle"));
        // 5000 − 719 = 4281.
        assertEquals(4281, server.users.get("9000000001").MainBalance, 0.001);
        assertEquals(1, refreshes[0]);

        // A number whose look-up fails keeps nothing of the one before: Recharge asks for an operator.
        text(screen, R.id.EdittextNumber, "9123456780");
        // A failed lookup shows a toast and clears both the operator and the circle.
        waitForToast("Operator not found for 9123456780");
        final EditText operator = screen.findViewById(R.id.edittextOperator);
        assertEquals("", operator.getText().toString());
        assertEquals("", texts(screen.findViewById(R.id.txtCircle)));
        text(screen, R.id.EdittextAmount, "100");
        screen.findViewById(R.id.mbtnRecharge).performClick();
        // Without an operator, Recharge puts an error on the field instead of going on.
        assertEquals("Select operator", operator.getError().toString());
        pickOperator(screen, "Jio");
        assertEquals("Jio", operator.getText().toString());
        // Picking an operator by hand fills the field and clears its error.
        assertNull(operator.getError());
    }

    /** Picks Tata Sky in the DTH operator list and asks a recharge of 350 to 1234567890. */
    private static void tataSky() {
        // operator_TYPE "2" opens the DTH operator list.
        OperatorActivity operators = Robolectric.buildActivity(OperatorActivity.class,
                new Intent().putExtra("operator_TYPE", "2")).setup().get();
        tapRow(operators.findViewById(R.id.list), "Tata Sky");
        // Tapping an operator in this list starts DatacardRecharge directly.
        DatacardRecharge screen = next(operators, DatacardRecharge.class);
        text(screen, R.id.EdittextNumber, "1234567890");
        text(screen, R.id.EdittextAmount, "350");
        screen.findViewById(R.id.mbtnRecharge).performClick();
    }

    /** Opens Electricity from the drawer and asks the bill of an Eastern Power consumer. */
    private static Electricity askBill() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Picks the drawer entry the way a tap would, then takes the Electricity screen that
        // MainActivity starts.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view))
                .getMenu().findItem(R.id.nav_electricity));
        Electricity screen = next(main, Electricity.class);
        pickOperator(screen, "Eastern Power (ER)");

        screen.findViewById(R.id.editTextCycle).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, 3, 3);
        text(screen, R.id.edSubscriberId, "1100223344");
        // Asks the server for the bill; the billing section appears once the reply comes back.
        screen.findViewById(R.id.buttonGetBillingDetails).performClick();
        return screen;
    }

    @Test
    public void dthThroughTheOperatorList() {
        loggedIn("9000000001", "retail@1");
        tataSky();
        assertTrue(confirm("1234").startsWith("Recharge of Rs 350.00 to 1234567890 (Tata Sky)"));
        // The operator's code goes to the server with the transaction.
        assertEquals("TS", server.txns.get(0).extra.get("OperatorCode"));
        // 5000 − 350 = 4650.
        assertEquals(4650, server.users.get("9000000001").MainBalance, 0.001);
    }

    @Test
    public void electricityBillFetchedAndPaid() {
        loggedIn("9000000001", "retail@1");
        Electricity screen = askBill();
        final View bill = screen.findViewById(R.id.billingLinearLayout);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return bill.getVisibility() == View.VISIBLE;
            }
        });
        // The due amount is shown with two decimals.
        assertEquals("845.00", ((TextView) screen.findViewById(R.id.textViewDewAmount)).getText().toString());

        screen.findViewById(R.id.buttonProceedToPay).performClick();
        assertTrue(confirm("1234").startsWith("Bill of Rs 845.00 paid for 1100223344"));
        Txn txn = server.txns.get(0);
        // The bill payment is recorded as BBPS, with the operator code and the consumer name from
        // the fetched bill.
        assertEquals("BBPS ER Asha Verma", txn.Kind + " " + txn.extra.get("OperatorCode") + " " + txn.extra.get("ConsumerName"));
        // 5000 − 845 = 4155.
        assertEquals(4155, server.users.get("9000000001").MainBalance, 0.001);
    }

    @Test
    public void wrongTpinIsRefused() {
        MobileRecharge screen = mobile();
        text(screen, R.id.EdittextAmount, "100");
        screen.findViewById(R.id.mbtnRecharge).performClick();
        assertEquals("Invalid TPIN", confirm("9999"));
        // A wrong TPIN records no transaction and leaves the wallet at 5000.
        assertTrue(server.txns.isEmpty());
        assertEquals(5000, server.users.get("9000000001").MainBalance, 0.001);
    }

    @Test
    public void emptyNumberIsRefused() {
        loggedIn("9000000001", "retail@1");
        MobileRecharge screen = Robolectric.buildActivity(MobileRecharge.class).setup().get();
        text(screen, R.id.EdittextAmount, "100");
        // Records the last dialog so the check below shows that no confirmation dialog opened.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.mbtnRecharge).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        // Without a number, the field gets an error.
        assertEquals("Enter number", ((EditText) screen.findViewById(R.id.EdittextNumber)).getError().toString());
    }

    @Test
    public void serverErrorsOfRechargesAndABillLookupAreShown() {
        // Recharge failures show up in the result dialog; the bill lookup failure shows as a toast
        // and keeps the billing section hidden.
        failRoute("Recharge/GetAllRecharge");
        failRoute("RGUSER/GetUtilityBillPayValidate");
        MobileRecharge mobile = mobile();
        text(mobile, R.id.EdittextAmount, "100");
        mobile.findViewById(R.id.mbtnRecharge).performClick();
        // The failing route serves the mobile recharge here and the DTH recharge below.
        assertEquals("Server error", confirm("1234"));

        tataSky();
        assertEquals("Server error", confirm("1234"));

        Electricity screen = askBill();
        waitForToast("Server error");
        assertEquals(View.GONE, screen.findViewById(R.id.billingLinearLayout).getVisibility());
    }
}
