/*
 * Shows DTH history records in a RecyclerView, one row_dth_history row per Datum. onBindViewHolder
 * formats the record's fields into the row's TextViews and collapses the details section. It also
 * sets a click handler on the "view details" text that opens or closes that section. ViewHolder
 * looks up the row's views once, and the list passed to the constructor is read on each bind and
 * count.
 */
package com.belnodex.newpay99.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.pojo.dthhistory.Datum;

import java.util.List;

public class DthHistoryAdapter extends RecyclerView.Adapter<DthHistoryAdapter.ViewHolder> {

    /**
     * Context used to inflate rows.
     */
    Context mCotext;
    /**
     * Records shown, held as passed in; getItemCount is its size.
     */
    List<Datum> mDthhistoryList;

    public DthHistoryAdapter(Context context, List<Datum> dthhistoryList) {
        this.mCotext = context;
        this.mDthhistoryList = dthhistoryList;
    }

    @Override
    public DthHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCotext).inflate(R.layout.row_dth_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DthHistoryAdapter.ViewHolder holder, int position) {

        // The record for this row; every text below is read from it.
        final Datum data = mDthhistoryList.get(position);

        // The reference as a whole number and the amount as money. A null value prints as "null".
        holder.mPayRfId.setText(String.format("%.0f", data.getPayRefid()));
        holder.mServiceName.setText(data.getServiceName());
        holder.mOperatorName.setText(data.getOperator());
        holder.mStatus.setText(data.getStatus());
        holder.mAmount.setText(String.format("%.2f", data.getAmount()));
        holder.mMobileNumber.setText(data.getMobileNo());
        // First and last name joined by one space. String concatenation prints a null part as
        // "null".
        holder.mName.setText(data.getFName() + " " + data.getLName());
        // City and state joined by a comma with no space, e.g. "Pune,Maharashtra".
        holder.mAddDate.setText(data.getCityName() + "," + data.getStateName());
        holder.mReplayDat.setText("ReplayDate:" + data.getReplyDate());
        holder.mCharges.setText("Charges:" + data.getCharge());
        holder.mResponce.setText(data.getResponse());
        // The record's param2 value is shown under the "Free topup:" label.
        holder.txtFreTopUp.setText("Free topup:" + data.getParam2());

        // Switches the details layout between VISIBLE and GONE. The open or closed state is held
        // only by the view, not by the Datum, so each bind starts with the details closed.
        holder.layout.setVisibility(View.GONE);
        // Setting a listener on each bind replaces the one from the row's previous bind. The
        // captured holder means a click always toggles the layout of the row it was clicked in.
        holder.txtViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if(holder.layout.getVisibility()==View.VISIBLE){
                  holder.layout.setVisibility(View.GONE);
              }else {
                  holder.layout.setVisibility(View.VISIBLE);
              }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDthhistoryList.size();
    }

    /**
     * Caches the row's labels plus txtViewDetails, the toggle text, and layout, the section it
     * opens and closes.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mPayRfId, mServiceName, mOperatorName, mStatus, mAmount, mMobileNumber, mName, mAddDate, mReplayDat, mCharges, mResponce, txtFreTopUp,txtViewDetails;
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);

            mPayRfId = (TextView) itemView.findViewById(R.id.txtpayrefid);
            mServiceName = (TextView) itemView.findViewById(R.id.txtServicename);
            mOperatorName = (TextView) itemView.findViewById(R.id.txtoperatorname);
            mStatus = (TextView) itemView.findViewById(R.id.txtStatusValue);
            mAmount = (TextView) itemView.findViewById(R.id.txtAmount);
            mMobileNumber = (TextView) itemView.findViewById(R.id.txtMobileNumber);
            mName = (TextView) itemView.findViewById(R.id.txtName);
            mAddDate = (TextView) itemView.findViewById(R.id.txtAddDate);
            mReplayDat = (TextView) itemView.findViewById(R.id.txtReplyDat);
            mCharges = (TextView) itemView.findViewById(R.id.txtCharges);
            mResponce = (TextView) itemView.findViewById(R.id.txtResponce);
            txtFreTopUp = (TextView) itemView.findViewById(R.id.txtFreTopUp);
            txtViewDetails=(TextView)itemView.findViewById(R.id.txtViewDetails);
            layout=(LinearLayout) itemView.findViewById(R.id.layout);

        }
    }
}
