/*
 * Displays one transaction, passed in the launching intent as a serialized TransHistoryData. It
 * fills the text views, loads the operator image with Glide and colors the amount by status.
 * Operator names containing Money switch the screen to a transfer layout with account, pay type
 * and bank rows. The retry button opens Dashboard and closes this screen. The share icon sends a
 * plain-text summary through an ACTION_SEND intent.
 */
package com.belnodex.newpay99.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.pojo.recharge_history.TransHistoryData;

/**
 * Acts as the click listener for both the retry button and the share icon, which onClick tells
 * apart by view id.
 */
public class TransactionDetails extends AppCompatActivity implements View.OnClickListener {
    Context mContext;
    /**
     * Set once in bindView from the intent and read again in onClick. The intent must carry it, or
     * the getter calls that follow throw.
     */
    TransHistoryData transHistoryData;
    ImageView mImageShare;
    private TextView mTxtTransactionID, mTxtAmount, mTxtNumber, mTxtStatus, mTxtDate,
            mTxtCost, mTxtRs, mTxtOpeningBalance,
            mTxtClosingBalance, mTxtOpID, mTxtCharge, mTxtRechargeMode, mTxtPayTYPE, mTxtAcoountNumbner, mTxtBankName;
    private Button mButtonRetryPayment;
    private ImageView mImageOperator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newtransaction_detail);
        bindView();
    }


    /**
     * Must run after setContentView, because every view is looked up in that layout. It reads all
     * display values once, so later changes to the transaction object are not shown.
     */
    private void bindView() {
        mContext=this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorAccent));
        // The title is set on the toolbar directly, since the toolbar is not installed as the
        // action bar in this activity.
        toolbar.setTitle("Transaction Details");
        toolbar.setNavigationIcon( R.drawable.back);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        // The extra key must match the sender's key spelling exactly.
        transHistoryData = (TransHistoryData) getIntent().getSerializableExtra("TransactioData");
        mTxtBankName=(TextView)findViewById(R.id.TxtBankName);
        mImageShare=(ImageView)findViewById(R.id.ImageShare);
        mImageOperator=(ImageView)findViewById(R.id.imageOperator);
        mTxtAmount=(TextView)findViewById(R.id.TxtAmount);
        mTxtNumber=(TextView)findViewById(R.id.TxtNumber);
        mTxtStatus=(TextView)findViewById(R.id.TxtStatus);
        mTxtTransactionID=(TextView)findViewById(R.id.TxtTransactionID);
        mTxtDate=(TextView)findViewById(R.id.TxtDate);
        mTxtRs=(TextView)findViewById(R.id.TxtRs);
        mTxtRechargeMode=(TextView)findViewById(R.id.TxtRechargeMode);
        mTxtOpeningBalance=(TextView)findViewById(R.id.TxtOpeningBalance);
        mTxtClosingBalance=(TextView)findViewById(R.id.TxtClosingBalance);
        mButtonRetryPayment=(Button)findViewById(R.id.ButtonRetryPayment);
        mImageShare=(ImageView)findViewById(R.id.ImageShare);

        mTxtAcoountNumbner=(TextView)findViewById(R.id.TxtAcoountNumbner);
        mTxtPayTYPE=(TextView)findViewById(R.id.TxtPayTYPE);
        mTxtCharge=(TextView)findViewById(R.id.TxtCharge);
        mTxtCost=(TextView)findViewById(R.id.TxtCost);
        mTxtOpID=(TextView)findViewById(R.id.TxtOpID);
        // Hidden by default; only the Money branch below shows it again.
        mTxtAcoountNumbner.setVisibility(View.GONE);

        mTxtAmount.setText(transHistoryData.getAmount());
        mTxtCost.setText("Cost : "+transHistoryData.getCost());
        mTxtCharge.setText("ChargePer : "+transHistoryData.getChargePer());
        mTxtTransactionID.setText(transHistoryData.getId());


        //optid Null Check
       try {
           // A null OptID shows a dash placeholder. Any exception is swallowed, which leaves
           // whatever text the layout gave the view.
           if (transHistoryData.getOptID()==null){
               mTxtOpID.setText("OptID :  - ");
           }else
           {
               mTxtOpID.setText("OptID : "+transHistoryData.getOptID());
           }
       }catch (Exception ex){
       }


        // The image name is appended to a fixed operator image path. If loading fails, Glide shows
        // the launcher icon instead.
        Glide.with(mContext)
                .load("http://operators.example//images/Recharge/Operators/" + transHistoryData.getImage())
                .error(R.mipmap.ic_launcher)
                .into(mImageOperator);



        // Status matching ignores case: Success is green, Pending is orange, and every other value
        // is red. The status text, amount and currency symbol all take the same color.
        if (transHistoryData.getStatus().equalsIgnoreCase("Success")) {
            mTxtStatus.setText(transHistoryData.getStatus());
            mTxtStatus.setTextColor(mContext.getResources().getColor(R.color.green));
            mTxtAmount.setTextColor(mContext.getResources().getColor(R.color.green));
            mTxtRs.setTextColor(mContext.getResources().getColor(R.color.green));

        } else if (transHistoryData.getStatus().equalsIgnoreCase("Pending")) {
            mTxtStatus.setText(transHistoryData.getStatus());
            mTxtStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
            mTxtAmount.setTextColor(mContext.getResources().getColor(R.color.orange));
            mTxtRs.setTextColor(mContext.getResources().getColor(R.color.orange));

        } else {
            mTxtStatus.setText(transHistoryData.getStatus());
            mTxtStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            mTxtAmount.setTextColor(mContext.getResources().getColor(R.color.red));
            mTxtRs.setTextColor(mContext.getResources().getColor(R.color.red));

        }
        mTxtDate.setText(transHistoryData.getRechargeDate());
        // Opening and closing balances are shown as Old or New, then the Rs string resource, then
        // the raw value.
        mTxtOpeningBalance.setText("Old  "+ mContext.getResources().getString(R.string.Rs)+" " + transHistoryData.getOpeningBalance());
        mTxtClosingBalance.setText("New  "+mContext.getResources().getString(R.string.Rs)+" " + transHistoryData.getBalance());

        // Case-sensitive substring test: an operator name containing Money takes the transfer
        // branch, and anything else takes the recharge branch. The same test picks the share text
        // in onClick, so the two must change together.
        if (transHistoryData.getOperatorName().contains("Money")){
            mTxtAcoountNumbner.setVisibility(View.VISIBLE);
            mTxtPayTYPE.setVisibility(View.VISIBLE);
            mTxtBankName.setVisibility(View.VISIBLE);

            mTxtPayTYPE.setText("Type : "+transHistoryData.getPayType());
            mTxtAcoountNumbner.setText("Ac/No : "+transHistoryData.getAccountNo());
            mTxtNumber.setText("Transaction of "+transHistoryData.getOperatorName()+" "+ transHistoryData.getNumber());
            // Null and empty bank names both fall back to NA.
            if (transHistoryData.getmBankName() != null && !transHistoryData.getmBankName().isEmpty()) {
                mTxtBankName.setText("Bank : "+transHistoryData.getmBankName());
            }else {
                mTxtBankName.setText("Bank : NA");
            }
        }else {

            mTxtAcoountNumbner.setVisibility(View.GONE);
            mTxtPayTYPE.setVisibility(View.GONE);
            mTxtBankName.setVisibility(View.GONE);
            mTxtNumber.setText("Recharge of "+transHistoryData.getOperatorName()+" "+ transHistoryData.getNumber());
        }



        mTxtRechargeMode.setText(transHistoryData.getRechargeMode());
        mButtonRetryPayment.setOnClickListener(this);
        mImageShare.setOnClickListener(this);

    }

    /**
     * Retry starts Dashboard as a new activity and finishes this one, so pressing back from there
     * does not return here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ButtonRetryPayment:
                Intent intent = new Intent(mContext, Dashboard.class);
                startActivity(intent);
                finish();

                break;

            case R.id.ImageShare:
                // Transfer shares add account number and pay type lines. Recharge shares end with
                // the recharge date line.
                if (transHistoryData.getOperatorName().contains("Money")){
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            "Status : " + transHistoryData.getStatus() +
                                    "\nTxtId : " + transHistoryData.getId() +
                                    "\nOperatorName : " + transHistoryData.getOperatorName() +
                                    "\nNumber : " + transHistoryData.getNumber() +
                                    "\nAmount : " + transHistoryData.getAmount() +
                                    "\nTransaction Date : " + transHistoryData.getRechargeDate() +
                                    "\nAccountNo : " + transHistoryData.getAccountNo() +
                                    "\nType : " +  transHistoryData.getPayType());
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);

                }else {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            "Status : " + transHistoryData.getStatus() +
                                    "\nTxtId : " + transHistoryData.getId() +
                                    "\nOperatorName : " + transHistoryData.getOperatorName() +
                                    "\nNumber : " + transHistoryData.getNumber() +
                                    "\nAmount : " + transHistoryData.getAmount() +
                                    "\n Recharge Date : " + transHistoryData.getRechargeDate());
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);

                }
                break;
        }
    }

    /**
     * Up navigation behaves the same as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
