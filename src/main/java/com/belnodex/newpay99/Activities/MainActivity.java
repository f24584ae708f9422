/*
 * Lays out the shared shell: a toolbar with a drawer toggle, the navigation drawer, and a frame
 * that subclasses fill with their own views after calling onCreate. It reads the session from
 * preferences to show the owner name, the main and AEPS balances, and either the retailer or the
 * distributor menu group. Drawer items open their screen, or log out by clearing preferences and
 * restarting at login in a fresh task. The latest created or resumed instance is kept in a static
 * field.
 */
package com.belnodex.newpay99.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.helper.PrefUtils;

/**
 * Base of the dashboards and of the screens opened from the drawer: a toolbar with the two
 * balances, the drawer with the owner's name, and {@link #frameLayout} for the screen's own views.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate and again in onResume, so it points at the MainActivity screen most recently
     * shown.
     */
    private static MainActivity instance;

    protected PrefUtils prefs;
    protected Context mContext;
    /**
     * Subclasses inflate into this after super.onCreate; before that call it is null.
     */
    protected FrameLayout frameLayout;
    public TextView mTxtBalance;
    public TextView mtextAEPSBalance;
    DrawerLayout drawerLayout;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        mContext = this;
        frameLayout = findViewById(R.id.frameLayout);
        mTxtBalance = findViewById(R.id.TxtBalance);
        mtextAEPSBalance = findViewById(R.id.TxtAEPSBalance);
        drawerLayout = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Exactly one group is visible: a stored type of "Distributor" shows the distributor
        // group, and any other value, including none, shows the retailer group.
        boolean distributor = "Distributor".equals(PrefUtils.getFromPrefs(this, "UserType", ""));
        navigationView.getMenu().setGroupVisible(R.id.group_retailer, !distributor);
        navigationView.getMenu().setGroupVisible(R.id.group_distributor, distributor);
        ((TextView) navigationView.getHeaderView(0).findViewById(R.id.TxtOwnerName))
                .setText(PrefUtils.getFromPrefs(this, "OwnerName", ""));
        String balance = PrefUtils.getFromPrefs(this, "Wallet_Main_Balance", "");
        // Shows "M : " followed by the Rs string and the stored text, for example 250.00; with no
        // stored balance, only the prefix and the Rs string appear.
        mTxtBalance.setText("M : " + getString(R.string.Rs) + " " + balance);
        mtextAEPSBalance.setText("A : " + getString(R.string.Rs) + " " + PrefUtils.getFromPrefs(this, "aeps", ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes this screen current again when it returns after another MainActivity screen was on
        // top.
        instance = this;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes for every item, including items that open nothing.
        drawerLayout.closeDrawer(Gravity.START);
        Class<?> screen = null;
        switch (item.getItemId()) {
            case R.id.nav_logout:
                PrefUtils.clear(this);
                Intent intent = new Intent(this, LoginActivity.class);
                // Clearing the task removes every screen behind login, so Back cannot return to a
                // logged-in screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return true;

            case R.id.nav_electricity:
                screen = Electricity.class;
                break;

            case R.id.nav_dth_history:
                screen = DthActivationHistory.class;
                break;

            case R.id.nav_internal_transfer:
                screen = InternalTransfer.class;
                break;
            case R.id.nav_aeps_statement:
                screen = com.belnodex.newpay99.aeps.activities.AepsStatement.class;
                break;

            case R.id.nav_history:
                screen = HistoryActivity.class;
                break;
            case R.id.nav_my_commission:
                screen = ViewCommisionActivity.class;
                break;
            case R.id.nav_money_transfer:
                screen = MoneyTransferDashboard.class;
                break;

            case R.id.nav_dist_aeps_report:
                screen = DistAepsTransactionReport.class;
                break;
            case R.id.nav_dist_transaction_report:
                screen = WalletSummaryFragment_Distributor.class;
                break;
        }
        // Items without a case leave screen null and only close the drawer.
        if (screen != null) {
            startActivity(new Intent(this, screen));
        }
        return true;
    }
}
