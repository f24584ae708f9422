/*
 * Money-transfer landing screen drawn inside MainActivity's container, offering buttons to add a
 * beneficiary or view existing ones. onCreate inflates the layout and then binds the views. Clicks
 * go through the activity's own onClick, which starts the matching activity.
 */
package com.belnodex.newpay99.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.moneytransfer_money_art.activity.MoneyAddBeneficiaryMoneyMart;

/**
 * Extends MainActivity rather than AppCompatActivity, so MainActivity's onCreate builds the shell
 * layout before this screen adds its content.
 */
public class MoneyTransferDashboard extends MainActivity implements View.OnClickListener {
    private FrameLayout mFrameLayout;
    private CardView mMoneyTransferBalanceInfo;
    private ImageView mServiceImage;
    private LinearLayout mInfoLayout;
    private TextView mMobilenumbertxt;
    private TextView mMDate;
    private CardView mCVaddbeneficiary;
    private Button mBtnAddBeneficiary;
    private CardView mCVselectbeneficiary;
    private Button mBtnSelectBeneficiary;
    private CardView mCVHistory;
    private Button mBtnMoneyTransferHistory;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Inflates into the inherited frameLayout container. This call has to come after
        // super.onCreate, which is expected to create that container.
        getLayoutInflater().inflate( R.layout.activity_money_transfer_dashboard, frameLayout );
        bindViews();
    }

    private void bindViews() {
        Toolbar toolbar = (Toolbar) findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        toolbar.setTitleTextColor( Color.WHITE );
        toolbar.setNavigationIcon( R.drawable.back );
        getSupportActionBar().setTitle( "Money Transfer" );
        if( toolbar != null ) {
            toolbar.setNavigationOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    finish();
                }
            } );
        }
        mFrameLayout = (FrameLayout) findViewById( R.id.frameLayout );
        mServiceImage = (ImageView) findViewById( R.id.serviceImage );
        mMoneyTransferBalanceInfo = (CardView) findViewById( R.id.moneyTransferBalanceInfo );
        mInfoLayout = (LinearLayout) findViewById( R.id.infoLayout );
        mMobilenumbertxt = (TextView) findViewById( R.id.mobilenumbertxt );
        mMDate = (TextView) findViewById( R.id.mDate );
        mCVaddbeneficiary = (CardView) findViewById( R.id.CVaddbeneficiary );
        mBtnAddBeneficiary = (Button) findViewById( R.id.BtnAddBeneficiary );
        mCVselectbeneficiary = (CardView) findViewById( R.id.CVselectbeneficiary );
        mBtnSelectBeneficiary = (Button) findViewById( R.id.BtnSelectBeneficiary );
        mCVHistory = (CardView) findViewById( R.id.CVHistory );
        mBtnMoneyTransferHistory = (Button) findViewById( R.id.BtnMoneyTransferHistory );

        // Only the add and select buttons get this listener. The history button is looked up but
        // has no click handler.
        mBtnAddBeneficiary.setOnClickListener( this );
        mBtnSelectBeneficiary.setOnClickListener( this );
    }

    @Override
    public void onClick( View v ) {
        // The switch has no default, so clicks from any other view do nothing.
        switch( v.getId() ) {
            case R.id.BtnAddBeneficiary:
                Intent intent = new Intent( this, MoneyAddBeneficiaryMoneyMart.class );
                startActivity( intent );
                break;
            case R.id.BtnSelectBeneficiary:
                Intent intent1 = new Intent( this, ViewBeneficiary.class );
                startActivity( intent1 );
                break;
        }
    }
}
