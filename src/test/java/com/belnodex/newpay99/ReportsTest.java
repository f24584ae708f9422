/*
 * Checks the commission screen and the beneficiary list, and offers static helpers that other
 * tests reuse. drawer and openFromDrawer open a screen the way a navigation drawer tap does. list
 * waits until a RecyclerView has rows or its empty view shows, then lays out the list so its rows
 * exist before texts reads them.
 */
package com.belnodex.newpay99;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnodex.newpay99.Activities.MainActivity;
import com.belnodex.newpay99.Activities.ViewBeneficiary;
import com.belnodex.newpay99.Activities.ViewCommisionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** The commission slabs and the beneficiary list; its helpers serve HistoryTest's screens too. */
public class ReportsTest extends ServerTest {

    /** Logs in as the seeded retailer and opens a drawer entry from a MainActivity screen. */
    static <T extends Activity> T drawer(int item, Class<T> screen) {
        // Logs in the seeded retailer, whose data the screens load from the server.
        loggedIn("9000000001", "retail@1");
        return openFromDrawer(item, screen);
    }

    /** Opens a drawer entry from a MainActivity screen. */
    static <T extends Activity> T openFromDrawer(int item, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return next(main, screen);
    }

    /** The texts under root once the list has rows or the empty view shows. */
    static String list(View root, int listId) {
        final RecyclerView list = root.findViewById(listId);
        final View empty = root.findViewById(R.id.empty_view);
        // && binds tighter than ||, so the wait ends either when the empty view is visible or when
        // the list is visible with at least one item.
        waitFor(() -> empty != null && empty.getVisibility() == View.VISIBLE
                || list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // RecyclerView creates and binds its rows only during layout, so the list is measured 1080
        // wide and up to 8000 tall, then laid out at that height so all its rows are present.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return texts(root);
    }

    @Test
    public void commissionScreenShowsTheUsersSlabs() {
        ViewCommisionActivity screen = drawer(R.id.nav_my_commission, ViewCommisionActivity.class);
        // The slabs must show per operator and service, with the commission and surcharge values
        // as the screen formats them.
        String shown = list(screen.findViewById(R.id.frameLayout), R.id.my_recycler_view);
        assertTrue(shown, shown.contains("Airtel\nService Name : Mobile\n"));
        assertTrue(shown, shown.contains("Comm Per : 2.50"));
        assertTrue(shown, shown.contains("Capital Money 1-1000\nService Name : Capital Money\n"));
        assertTrue(shown, shown.contains("Sur Val : 10.00"));
    }

    @Test
    public void commissionScreenShowsTheEmptyViewOnAServerError() {
        failRoute("UserService/MyCommission");
        ViewCommisionActivity screen = drawer(R.id.nav_my_commission, ViewCommisionActivity.class);
        // A failed commission call must end in the empty view's text instead of a list.
        assertTrue(list(screen.findViewById(R.id.frameLayout), R.id.my_recycler_view).contains("No record found"));
    }

    @Test
    public void beneficiaryListShowsItsRows() {
        // started as MoneyTransferDashboard's "Select beneficiary" starts it
        ViewBeneficiary screen = Robolectric.buildActivity(ViewBeneficiary.class,
                new Intent(RuntimeEnvironment.getApplication(), ViewBeneficiary.class)).setup().get();
        String shown = list(screen.findViewById(R.id.frameLayout), R.id.RVBeneficiaryList);
        // The rows are matched exactly as the screen prints them.
        assertTrue(shown, shown.contains("ddddddddddd\nabcddkkklls\nllllllllll\n"));
        assertTrue(shown, shown.contains("Datacard") && shown.contains("DTH"));
    }
}
