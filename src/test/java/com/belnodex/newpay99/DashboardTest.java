/*
 * Opens the dashboard that a successful login starts and checks what it shows and what it
 * launches. It covers the main and AEPS balances with the news line, the one-time popup, the
 * screen and extra each tile starts, the balance update after a recharge, the AEPS refusal and
 * logout, and the state left when the balance and news calls fail. dashboard() is the shared entry
 * point: it logs in, asserts that the login intent targets Dashboard, builds the dashboard from
 * that intent and waits until both balance and news have loaded.
 */
package com.belnodex.newpay99;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.TextView;

import com.belnodex.newpay99.Activities.DTHServices;
import com.belnodex.newpay99.Activities.Dashboard;
import com.belnodex.newpay99.Activities.HistoryActivity;
import com.belnodex.newpay99.Activities.LoginActivity;
import com.belnodex.newpay99.Activities.MobileRecharge;
import com.belnodex.newpay99.Activities.OperatorActivity;
import com.belnodex.newpay99.aeps.activities.WithdrawCash;
import com.belnodex.newpay99.money_transfer_ez.MoneyLoginActivityEkoEasy_Pay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends ServerTest {

    /** Logs in and opens the dashboard that the login screen starts, once its balances show. */
    private static Dashboard dashboard(String userName, String password) {
        Intent intent = loggedIn(userName, password);
        assertEquals(Dashboard.class.getName(), intent.getComponent().getClassName());
        final Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, intent).setup().get();
        // Balance and news arrive asynchronously. The wait needs the "M : ₹ " prefix and a
        // non-empty news line, so the assertions below see loaded values.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return dashboard.mTxtBalance.getText().toString().startsWith("M : ₹ ")
                        && !((TextView) dashboard.findViewById(R.id.TxtNews)).getText().toString().isEmpty();
            }
        });
        return dashboard;
    }

    @Test
    public void retailerSeesBalancesNewsAndTheOneTimePopup() {
        Dashboard dashboard = dashboard("9000000001", "retail@1");
        assertEquals("M : ₹ 5000.00", dashboard.mTxtBalance.getText().toString());
        assertEquals("A : ₹ 1500.00", dashboard.mtextAEPSBalance.getText().toString());
        assertTrue(((TextView) dashboard.findViewById(R.id.TxtNews)).getText().toString().startsWith("Welcome!"));
        // The popup with the dashboard image has been shown, and the Popup preference now reads
        // "False".
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dashboardImage) != null);
        assertEquals("False", pref("Popup"));
    }

    @Test
    public void eachTileOpensItsScreen() {
        Dashboard dashboard = dashboard("9000000001", "retail@1");
        // Each row holds the tile id, the expected screen, and an extra key with its expected
        // value, or null where no extra is checked.
        Object[][] tiles = {
                {R.id.dashmobile, MobileRecharge.class, null, null},
                {R.id.dashdth, OperatorActivity.class, "operator_TYPE", "2"},
                {R.id.dashloan, OperatorActivity.class, "operator_TYPE", "3"},
                {R.id.dashbbps, BBPsCategory.class, null, null},
                {R.id.dashdthActivation, DTHServices.class, "CallFrom", ""},
                {R.id.dashmoneytransfer, MoneyLoginActivityEkoEasy_Pay.class, "From", "Prime"},
                {R.id.dashmoneytransferCapital, MoneyLoginActivityEkoEasy_Pay.class, "From", "Capital"},
                {R.id.dashaeps, WithdrawCash.class, null, null},
        };
        for (Object[] tile : tiles) {
            dashboard.findViewById((Integer) tile[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent its own tile started.
            Intent intent = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), intent.getComponent().getClassName());
            if (tile[2] != null) {
                assertEquals(tile[3], intent.getStringExtra((String) tile[2]));
            }
        }
    }

    @Test
    public void aRechargeLowersTheMainBalanceInTheHeader() {
        final Dashboard dashboard = dashboard("9000000001", "retail@1");
        dashboard.findViewById(R.id.dashmobile).performClick();
        final MobileRecharge recharge = next(dashboard, MobileRecharge.class);
        ((EditText) recharge.findViewById(R.id.EdittextNumber)).setText("9810012345");
        // The operator field is filled asynchronously from the typed number, and the recharge
        // waits for it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) recharge.findViewById(R.id.edittextOperator)).getText().length() > 0;
            }
        });
        ((EditText) recharge.findViewById(R.id.EdittextAmount)).setText("100");
        recharge.findViewById(R.id.mbtnRecharge).performClick();
        // The TPIN confirmation is the latest dialog, and paybill submits it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.entertpin)).setText("1234");
        confirm.findViewById(R.id.paybill).performClick();
        // The wallet started at 5000, so a 100 recharge must bring the header to 5000 - 100 =
        // 4900.00; the stored balance preference must match.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return dashboard.mTxtBalance.getText().toString().equals("M : ₹ 4900.00");
            }
        });
        assertEquals("4900.00", pref("Wallet_Main_Balance"));

        // The history reached from the drawer then lists the recharge as Airtel with Success.
        HistoryActivity history = ReportsTest.openFromDrawer(R.id.nav_history, HistoryActivity.class);
        assertTrue(HistoryTest.tab(history, 0).contains("Airtel 9810012345\nSuccess\n"));
    }

    @Test
    public void aUserWithoutAepsIsRefusedAndLogoutEndsTheSession() {
        Dashboard dashboard = dashboard("9000000003", "retail@3");
        dashboard.findViewById(R.id.dashaeps).performClick();
        assertEquals("Sorry you are not authorized to use this service, contact with administrator", dialogMessage());

        // Logout is triggered by calling the navigation handler directly with the drawer menu's
        // item. It must start the login screen and clear the stored user id.
        dashboard.onNavigationItemSelected(((NavigationView) dashboard.findViewById(R.id.nav_view))
                .getMenu().findItem(R.id.nav_logout));
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", pref("userid"));
    }

    @Test
    public void aFailingBalanceOrNewsLeavesTheDashboardAsItWas() {
        Intent intent = loggedIn("9000000001", "retail@1");
        final int[] asked = {0};
        // Both routes throw and count each request, so the wait below ends once both calls have
        // been made.
        for (String path : new String[]{"RGUSER/GetUserBalance", "UserService/GetUserNews"}) {
            server.route(path, req -> {
                asked[0]++;
                throw new IllegalStateException("server error");
            });
        }
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, intent).setup().get();
        waitFor(() -> asked[0] == 2);
        // The extra half second gives the failed answers time to be handled before the state is
        // checked.
        final long until = System.currentTimeMillis() + 500; // both answers handled
        waitFor(() -> System.currentTimeMillis() > until);
        // After the failures the news line stays empty and no progress dialog is left showing.
        assertEquals("", ((TextView) dashboard.findViewById(R.id.TxtNews)).getText().toString());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }
}
