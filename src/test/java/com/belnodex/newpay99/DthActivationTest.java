/*
 * Walks a retailer through DTH activation in Robolectric and then checks the stub server's balance
 * and transactions. The path is: log in, open the DTH services list, tap its first tile (Airtel),
 * pick a set-top box from a list dialog, fill the customer form, and confirm twice. The helpers
 * nest, with activate() calling openForm(), which calls tapAirtel(), so a test can stop at any
 * stage. Error tests call failRoute before that path to make one lookup answer with an error.
 * Fields that open a list dialog respond to a touch rather than a click, so pickFrom sends an
 * ACTION_UP event and waits for a new dialog before choosing its first row.
 */
package com.belnodex.newpay99;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belnodex.newpay99.Activities.DTHServices;
import com.belnodex.newpay99.Activities.DthActivationHistory;
import com.belnodex.newpay99.Activities.MainActivity;
import com.belnodex.newpay99.Adapter.DTHActivationDashboard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import stubserver.Txn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DthActivationTest extends ServerTest {

    @Test
    public void tileServiceFormActivationDebitsRecordsAndShowsTheResult() {
        DTHActivationDashboard form = activate("9000000001", "retail@1");
        assertEquals("DTH activation request accepted, ref TXN1001", dialogMessage());
        // The 5000 seed balance, minus the 1599 package amount and the 25 charge, leaves 3376.
        assertEquals(5000 - 1599 - 25, server.users.get("9000000001").MainBalance, 0.001);
        Txn t = server.txns.get(0);
        assertEquals("DTH", t.Kind);
        assertEquals("9876543210", t.Number);
        assertEquals("Airtel HD Box + Value Pack 1 month", t.Operator);
        assertEquals("Asha", t.extra.get("First_Name"));
        assertEquals("Bengaluru", t.extra.get("CityName"));
        // After a successful activation the form hides its info layout and its button.
        assertEquals(View.GONE, form.findViewById(R.id.layout_info).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.button).getVisibility());
    }

    @Test
    public void theDrawersHistoryListsTheActivation() {
        activate("9000000001", "retail@1");
        dialogMessage();
        // Built directly rather than through a login; the session stored by loggedIn during
        // activate() is still in place.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_dth_history));
        final DthActivationHistory history = next(main, DthActivationHistory.class);
        final RecyclerView list = history.findViewById(R.id.my_recycler_view);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        // Both specs 0 are UNSPECIFIED with size 0. The layout that follows gives the list its
        // bounds so its rows get created.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals(1, list.getAdapter().getItemCount());
        // Tapping View Details adds the customer name, city, state and charges to the row's texts
        // read next.
        row.findViewById(R.id.txtViewDetails).performClick();
        String shown = texts(row);
        assertTrue(shown, shown.contains("Ref id \n1001\nSet top box \nAirtel Digital TV HD Box\nPackage \nAirtel HD Box + Value Pack 1 month\n"
                + "Amount \n1599.00\nMobile \n9876543210\nStatus \nSuccess\nView Details\nAsha Rao\nBengaluru,Karnataka\n"));
        assertTrue(shown, shown.contains("Charges:25.0\nActivation request accepted\n"));
    }

    @Test
    public void activationIsRefusedWhenTheBalanceIsShort() {
        // 1000 is below the 1624 total that activate() confirms.
        server.users.get("9000000001").MainBalance = 1000;
        activate("9000000001", "retail@1");
        assertEquals("Insufficient balance", dialogMessage());
        assertEquals(1000, server.users.get("9000000001").MainBalance, 0.001);
        assertTrue(server.txns.isEmpty());
    }

    @Test
    public void serverErrorsOnTheLookupsShowAMessage() {
        failRoute("RechargeplanService/GetActivationService");
        loggedIn("9000000001", "retail@1");
        DTHServices services = tapAirtel();
        waitForToast("Server error");
        // openForm's success path waits for this screen to finish, so staying open shows the
        // failed lookup stopped it.
        assertFalse(services.isFinishing());
    }

    @Test
    public void aMarkupServerErrorLeavesThePriceEmpty() {
        failRoute("UserCollecation/GetDthMarkup");
        final DTHActivationDashboard form = openForm("9000000001", "retail@1");
        pickFrom(form, R.id.edit_settopbox);
        waitForToast("No markup is set");
        // Only the markup call fails, so the package is still filled while the price stays empty.
        assertEquals("Airtel HD Box + Value Pack 1 month", text(form, R.id.edit_package));
        assertEquals("", text(form, R.id.edit_price));
    }

    @Test
    public void anActivationServerErrorShowsAMessage() {
        failRoute("UserCollecation/GetOperatorActivation");
        activate("9000000001", "retail@1");
        assertEquals("Server error", dialogMessage());
        assertTrue(server.txns.isEmpty());
    }

    /** Opens the DTH services screen and taps the Airtel tile. */
    private static DTHServices tapAirtel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTHServices.class).putExtra("CallFrom", "");
        DTHServices services = Robolectric.buildActivity(DTHServices.class, intent).setup().get();
        // The tile list is the frame layout's first child. It is measured and laid out so that its
        // first tile exists to click.
        RecyclerView tiles = (RecyclerView) ((FrameLayout) services.findViewById(R.id.frameLayout)).getChildAt(0);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 1000);
        tiles.getChildAt(0).performClick();
        return services;
    }

    /** Logs in and taps the Airtel tile; returns the activation form it opens. */
    private DTHActivationDashboard openForm(String user, String password) {
        loggedIn(user, password);
        final DTHServices services = tapAirtel();
        // The services screen finishes once the tile's lookups succeed, and the form is the
        // activity it started.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return services.isFinishing();
            }
        });
        DTHActivationDashboard form = next(services, DTHActivationDashboard.class);
        assertEquals("Airtel", text(form, R.id.dthActivationServiceName));
        return form;
    }

    /** Logs in, taps the Airtel tile, fills the form (first box, first state) and confirms. */
    private DTHActivationDashboard activate(String user, String password) {
        final DTHActivationDashboard form = openForm(user, password);
        pickFrom(form, R.id.edit_settopbox);
        // The price is filled only after the markup call answers, so the next assertions wait for
        // it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !text(form, R.id.edit_price).isEmpty();
            }
        });
        assertEquals("Airtel HD Box + Value Pack 1 month", text(form, R.id.edit_package));
        // 1624.0 is the 1599 package amount plus the 25 charge.
        assertEquals("1624.0", text(form, R.id.edit_price));
        form.findViewById(R.id.btn_procced).performClick();
        type(form, R.id.edit_firstName, "Asha");
        type(form, R.id.edit_lastName, "Rao");
        type(form, R.id.edit_cmobile_id, "9876543210");
        type(form, R.id.edit_email_id, "asha@mail.example");
        // Picking the first state fills the city by a further call, which the test waits for
        // before typing the rest.
        pickFrom(form, R.id.edit_cust_state_id);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !text(form, R.id.edit_cust_city_id).isEmpty();
            }
        });
        type(form, R.id.edit_cust_pin_id, "560001");
        type(form, R.id.edit_cust_adress_id, "12 MG Road");
        form.findViewById(R.id.btn_submit_id).performClick();
        // The confirmation dialog's total must match the form's price before it is accepted. Its
        // positive alert button then sends the activation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("1624.0", ((TextView) confirm.findViewById(R.id.txtTotale)).getText().toString());
        confirm.findViewById(R.id.btn_procced).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return form;
    }

    /** Taps a field that opens a list dialog (at once or after a call) and picks its first entry. */
    private static void pickFrom(DTHActivationDashboard form, int field) {
        // Remembered so the wait below can tell the dialog this touch opens from one shown
        // earlier.
        final Dialog before = ShadowDialog.getLatestDialog();
        // MotionEvent.obtain takes the down time, event time, action, x, y and meta state, here
        // all zero except ACTION_UP.
        form.findViewById(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != before;
            }
        });
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.rv)).performItemClick(null, 0, 0);
        // Runs the work the item click posted to the main looper, so the field's value is set when
        // this helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(DTHActivationDashboard form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    private static String text(DTHActivationDashboard form, int field) {
        return ((TextView) form.findViewById(field)).getText().toString();
    }
}
