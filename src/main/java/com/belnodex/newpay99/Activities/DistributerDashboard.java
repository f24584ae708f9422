/*
 * Distributor home screen: an auto-scrolling banner carousel, a news line loaded from the server,
 * and a grid of tiles that each open another screen. bindViews finds the views, registers this
 * activity as the one click listener for every tile, starts the carousel and then calls getnews.
 * onClick tells the tiles apart by view id and starts the target activity, sometimes with an extra
 * that selects a mode. The news request runs asynchronously and changes only mTxtNews when it
 * returns.
 */
package com.belnodex.newpay99.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.belnodex.newpay99.Adapter.CustomPagerAdapter;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.news.NewsLine;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistributerDashboard extends MainActivity implements View.OnClickListener {
    Context mContext = this;
    CustomPagerAdapter mCustomPagerAdapter;
    AutoScrollViewPager mViewPager;
    LinearLayout mdashwallettransfer, mdashCommitionReport;
    LinearLayout mDashPaymentTrabsferReport;
    LinearLayout mDashAddUser;
    LinearLayout mDashPaymentLoadReport;

    TextView mTxtNews;
    LinearLayout mDashViewUsers;
    LinearLayout mDashPaymentRequest;
    LinearLayout mDashStatement;
    /**
     * Banner images shown in order by the pager; the offscreen limit below is derived from this
     * array's length.
     */
    int[] mResources = {
            R.mipmap.banner1,
            R.mipmap.banner2,
            R.mipmap.banner3,
            R.mipmap.banner4,

    };
    ServiceCallApi resCallApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_distributer_dashboard, frameLayout);
        bindViews();
    }

    private void bindViews() {
        mViewPager = findViewById(R.id.viewpager);
        // With four banners the limit is 3, so every page beyond the current one stays loaded and
        // the carousel does not rebuild pages as it cycles.
        mViewPager.setOffscreenPageLimit(mResources.length - 1);
        mCustomPagerAdapter = new CustomPagerAdapter(mContext, mResources);
        mContext = this;
        mDashAddUser = findViewById(R.id.dashmobile);
        mdashwallettransfer = findViewById(R.id.dashwallettransfer);
        mDashViewUsers = findViewById(R.id.dashdth);
        mDashPaymentRequest = findViewById(R.id.dashloan);
        mDashStatement = findViewById(R.id.dashbbps);
        mdashCommitionReport = findViewById(R.id.dashCommitionReport);
        mDashPaymentLoadReport = findViewById(R.id.dashdthActivation);
        mDashPaymentTrabsferReport = findViewById(R.id.DashPaymentTrabsferReport);
        mTxtNews = findViewById(R.id.TxtNews);

        mDashPaymentTrabsferReport.setOnClickListener(this);
        mDashAddUser.setOnClickListener(this);
        mDashViewUsers.setOnClickListener(this);
        mDashPaymentRequest.setOnClickListener(this);
        mDashStatement.setOnClickListener(this);
        mdashCommitionReport.setOnClickListener(this);
        mDashPaymentLoadReport.setOnClickListener(this);
        mdashwallettransfer.setOnClickListener(this);



        // Advances the banner every 2000 milliseconds once auto-scroll starts.
        mViewPager.setInterval(2000);
        mViewPager.setSlideBorderMode(2);

        mViewPager.startAutoScroll();
        mViewPager.setAdapter(mCustomPagerAdapter);

        getnews();

    }

    /**
     * Sends the stored user id and password and shows the returned HTML news text. A missing body
     * or a failed call leaves the news line as it was, with no message to the user.
     */
    private void getnews() {
        resCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<NewsLine> newsCall = resCallApi.getlatstnew(prefs.getFromPrefs(mContext, "userid", "")
                , prefs.getFromPrefs(mContext, "password", ""));
        newsCall.enqueue(new Callback<NewsLine>() {
            @Override
            public void onResponse(Call<NewsLine> call, Response<NewsLine> response) {
                if (response.body() == null) {
                    return;
                }
                mTxtNews.setText(Html.fromHtml(response.body().getData()));
                // Selecting the TextView is what lets a marquee-ellipsized TextView start
                // scrolling a long news line.
                mTxtNews.setSelected(true);
            }

            @Override
            public void onFailure(Call<NewsLine> call, Throwable t) {

            }
        });
    }

    /**
     * Each tile id maps to one target screen. Both dashmobile and dashdth open AddUser, told apart
     * only by the PaymentReq extra, 0 or 1.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dashmobile:
                Intent mIntent = new Intent(mContext, AddUser.class);
                mIntent.putExtra("PaymentReq", 0);
                mContext.startActivity(mIntent);
                break;
            case R.id.dashdth:
                mIntent = new Intent(mContext, AddUser.class);
                mIntent.putExtra("PaymentReq", 1);
                mContext.startActivity(mIntent);
                break;
            case R.id.dashloan:
                mIntent = new Intent(mContext, Payment_Request.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.dashbbps:
                mIntent = new Intent(mContext, BillingHistory_Distributor.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.dashdthActivation:
                mIntent = new Intent(mContext, PaymentLoadReportDistributer.class);
                mContext.startActivity(mIntent);
                break;
            // The commission report opens with operator_TYPE "2" passed as a string, not an int.
            case R.id.dashCommitionReport:
                mIntent = new Intent(mContext, CommisionReport.class);
                mIntent.putExtra("operator_TYPE", "2");
                mContext.startActivity(mIntent);
                break;

            case R.id.dashwallettransfer:
                mIntent = new Intent(mContext, WalletTransfer.class);
                // The From extra "Dash" tells WalletTransfer it was opened from this dashboard.
                mIntent.putExtra("From", "Dash");
                mContext.startActivity(mIntent);
                break;
            case R.id.DashPaymentTrabsferReport:
                mIntent = new Intent(mContext, PaymentDebitDistributer.class);
                mContext.startActivity(mIntent);
                break;



        }

    }
}
