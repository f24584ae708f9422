/*
 * Home screen that inflates its layout into the parent activity's frameLayout, routes eight
 * service tiles to their screens, and shows the main and AEPS wallet balances in the parent's
 * header. On creation it starts two asynchronous Retrofit requests, one for the balance and one
 * for the news ticker. Both requests send the stored "userid" and "password" preferences. It also
 * shows a one-time image popup while the "Popup" preference reads "True". A local broadcast named
 * "BalanceRefrsh" is registered in onCreate and unregistered in onDestroy, and each one re-runs
 * the balance fetch. The loan payment screen sends this broadcast after every server reply, so the
 * header totals update without reopening the dashboard.
 */
package com.belnodex.newpay99.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belnodex.newpay99.BBPsCategory;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.aeps.activities.WithdrawCash;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.money_transfer_ez.MoneyLoginActivityEkoEasy_Pay;
import com.belnodex.newpay99.pojo.balance.GetBalance;
import com.belnodex.newpay99.pojo.news.NewsLine;

import retrofit2.Call;
import retrofit2.Callback;
import java.util.Locale;

import retrofit2.Response;

public class Dashboard extends MainActivity implements View.OnClickListener {

    Context mContext;
    Toolbar toolbar;
    /**
     * Tile containers; onClick maps each one to a target screen by its view id.
     */
    LinearLayout mDashMobile, mDashDth, mDashLoan, mDashBBPS, mDashMoneyTransfer, mDashDthActivation, mdashaeps, mdashmoneytransferCapital;
    PrefUtils prefs;

    /**
     * Retrofit service, rebuilt by getnews and getUserBalance each time they run, so whichever
     * call ran last owns it.
     */
    ServiceCallApi resCallApi;
    TextView mTxtNews;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into MainActivity's frameLayout instead of calling setContentView, so the
        // parent's drawer and the header views that UpdateBalance writes to stay on screen.
        getLayoutInflater().inflate(R.layout.activity_dashboard, frameLayout);
        bindView();
        // Each "BalanceRefrsh" broadcast received from here on triggers a fresh balance request.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("BalanceRefrsh"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate; without it LocalBroadcastManager would keep
        // delivering to, and holding, the destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                mMessageReceiver);
    }

    private void bindView() {
        mContext = this;
        mDashMobile = findViewById(R.id.dashmobile);
        mDashDth = findViewById(R.id.dashdth);
        mDashLoan = findViewById(R.id.dashloan);
        mDashBBPS = findViewById(R.id.dashbbps);
        mDashMoneyTransfer = findViewById(R.id.dashmoneytransfer);
        mDashDthActivation = findViewById(R.id.dashdthActivation);
        mdashaeps = findViewById(R.id.dashaeps);
        mdashmoneytransferCapital = findViewById(R.id.dashmoneytransferCapital);
        mTxtNews = findViewById(R.id.TxtNews);
        // A single-line marquee TextView scrolls only while selected; the news callback selects it
        // again after replacing the text.
        mTxtNews.setSelected(true);
        mdashaeps.setOnClickListener(this);
        mdashmoneytransferCapital.setOnClickListener(this);
        mDashMobile.setOnClickListener(this);
        mDashDth.setOnClickListener(this);
        mDashLoan.setOnClickListener(this);
        mDashBBPS.setOnClickListener(this);
        mDashMoneyTransfer.setOnClickListener(this);
        mDashDthActivation.setOnClickListener(this);

        // The balance and news requests run in parallel, and their replies can arrive in either
        // order.
        getUserBalance();

        getnews(mTxtNews);
        // An absent preference returns "", so no popup appears. getdailog writes "False", which
        // limits the popup to one showing until something sets the flag to "True" again.
        if (PrefUtils.getFromPrefs(mContext, "Popup", "").equals("True")) {
            getpopup();
        }
    }

    private void getpopup() {
        getdailog();
    }

    private void getnews(final TextView mTxtNews) {
        resCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        // Missing credentials default to "", and the request is still sent with empty strings.
        Call<NewsLine> newsCall = resCallApi.getlatstnew(PrefUtils.getFromPrefs(mContext, "userid", ""), PrefUtils.getFromPrefs(mContext, "password", ""));
        newsCall.enqueue(new Callback<NewsLine>() {
            @Override
            public void onResponse(Call<NewsLine> call, Response<NewsLine> response) {
                // A non-2xx reply or an empty body gives null here, and the ticker keeps its
                // layout text; network failures are ignored the same way in onFailure.
                if (response.body() == null) {
                    return;
                }
                // The news data is parsed as HTML, so markup in the server text renders as styling
                // instead of appearing literally.
                mTxtNews.setText(Html.fromHtml(response.body().getData()));
                mTxtNews.setSelected(true);
            }

            @Override
            public void onFailure(Call<NewsLine> call, Throwable t) {

            }
        });
    }

    /**
     * Builds an untitled, non-cancellable dialog, so Back and outside taps do nothing; only the
     * close text dismisses it.
     */
    private void getdailog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.loginstartdailog);
        ImageView mdashboardImage = dialog.findViewById(R.id.dashboardImage);

        // Disk and memory caching are both disabled, so every showing downloads the current image;
        // if loading fails, the launcher icon is shown.
        Glide.with(mContext).load("http://admin.portal.example/Images/PopUpImg/PopUp.jpg")
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .error(R.mipmap.ic_launcher)
                .into(mdashboardImage);
        TextView text = (TextView) dialog.findViewById(R.id.TxtClose);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        // The flag is cleared before show(), so the popup is treated as seen even if it never
        // becomes visible.
        prefs.saveToPrefs(mContext, "Popup", "False");
        dialog.show();
    }

    private void getUserBalance() {
        // A new dialog is created per call and captured by the callback, so overlapping refreshes
        // each dismiss their own spinner.
        final ProgressDialog progressDialog = CustomProgressDialog.create(Dashboard.this);
        progressDialog.show();
        resCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<GetBalance> balanceCall = resCallApi.getUserBalance(PrefUtils.getFromPrefs(mContext, "userid", ""), PrefUtils.getFromPrefs(mContext, "password", ""));
        balanceCall.enqueue(new Callback<GetBalance>() {
            @Override
            public void onResponse(Call<GetBalance> call, Response<GetBalance> response) {
                // The spinner is dismissed on both the response and failure paths, so it never
                // stays on screen after the request ends.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                GetBalance balanceResponse = response.body();

                // Only a status exactly equal to "Success" updates the display; any other status
                // or a null body leaves the shown balances unchanged without any message.
                if (balanceResponse != null && balanceResponse.getStatus().equals("Success")) {
                    // Both values pass through new Double and are then unboxed into
                    // UpdateBalance's double parameters.
                    UpdateBalance(new Double(balanceResponse.getData().getMainBalance()), new Double(balanceResponse.getData().getAEPSBalance()));
                }
            }

            @Override
            public void onFailure(Call<GetBalance> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Writes both balances to MainActivity's header with two decimals, for example 1234.5 becomes
     * "M : " + the rupee string + " 1234.50". Only the main balance is saved, and it is formatted
     * with Locale.US so the stored text always uses '.' as the decimal point, even where the
     * on-screen default locale would use ','.
     */
    private void UpdateBalance(double totalBalance, double aepsbalance) {
        // Only mTxtBalance is null-checked; the AEPS text view is assumed to exist whenever it
        // does.
        if (MainActivity.getInstance().mTxtBalance != null) {
            MainActivity.getInstance().mTxtBalance.setText("M : " + mContext.getResources().getString(R.string.Rs) + " " + String.format("%.2f", totalBalance));
            MainActivity.getInstance().mtextAEPSBalance.setText("A : " + mContext.getResources().getString(R.string.Rs) + " " + String.format("%.2f", aepsbalance));
        }
        prefs.saveToPrefs(mContext, "Wallet_Main_Balance", String.format(Locale.US, "%.2f", totalBalance));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and only a second press reaches the parent's back
        // handling.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        Intent mIntent;
        // DTH and loan tiles share OperatorActivity and differ only in "operator_TYPE" ("2" and
        // "3"); both money transfer tiles open the same activity and differ only in "From"
        // ("Prime" and "Capital").
        switch (v.getId()) {
            case R.id.dashmobile:
                mIntent = new Intent(mContext, MobileRecharge.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.dashdth:
                mIntent = new Intent(mContext, OperatorActivity.class);
                mIntent.putExtra("operator_TYPE", "2");
                mContext.startActivity(mIntent);
                break;
            case R.id.dashdthActivation:
                mIntent = new Intent(mContext, DTHServices.class);
                mIntent.putExtra("CallFrom", "");
                mContext.startActivity(mIntent);
                break;
            case R.id.dashloan:
                mIntent = new Intent(mContext, OperatorActivity.class);
                mIntent.putExtra("operator_TYPE", "3");
                mContext.startActivity(mIntent);
                break;
            case R.id.dashbbps:
                mIntent = new Intent(mContext, BBPsCategory.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.dashmoneytransfer:
                mIntent = new Intent(mContext, MoneyLoginActivityEkoEasy_Pay.class);
                mIntent.putExtra("From", "Prime");
                mContext.startActivity(mIntent);
                break;
            case R.id.dashmoneytransferCapital:
                mIntent = new Intent(mContext, MoneyLoginActivityEkoEasy_Pay.class);
                mIntent.putExtra("From", "Capital");
                mContext.startActivity(mIntent);
                break;
            case R.id.dashaeps:
                // AEPS access depends on a stored boolean; when it is false, a refusal dialog is
                // shown instead of opening the withdrawal screen.
                if (PrefUtils.getBoolean("AEPS", mContext)) {
                    Intent in_main = new Intent(Dashboard.this, WithdrawCash.class);
                    startActivity(in_main);
                } else {
                    ApplicationConstant.DisplayMessageDialog(Dashboard.this, "Response", "Sorry you are not authorized to use this service, contact with administrator");
                }
                break;
        }

    }

    /**
     * Refreshes balances on request from other screens; the refresh is posted to the UI thread
     * because getUserBalance shows a dialog.
     */
    protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (intent != null) {
                        getUserBalance();
                    }
                }
            });
        }
    };
}
