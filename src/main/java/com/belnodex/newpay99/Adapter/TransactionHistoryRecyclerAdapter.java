/*
 * Binds each recharge history entry to a row_commision row with formatted ID, operator and number,
 * status, date and amount. Every bind also sets a click listener that opens TransactionDetails
 * with that row's object. The list is the caller's own, read by position.
 */
package com.belnodex.newpay99.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnodex.newpay99.Activities.TransactionDetails;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.pojo.recharge_history.TransHistoryData;

import java.util.List;

/**
 * Lists recharge history in the row_commision layout: ID, operator and number, status, date and
 * amount. A tap opens TransactionDetails with the row as "TransactioData".
 */
public class TransactionHistoryRecyclerAdapter extends RecyclerView.Adapter<TransactionHistoryRecyclerAdapter.ViewHolder> {

    /**
     * The caller's list as passed; size and rows follow it directly.
     */
    List<TransHistoryData> mdata;
    Context mContext;

    public TransactionHistoryRecyclerAdapter(Context context, List<TransHistoryData> data) {
        this.mdata = data;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_commision, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as a final local so the click listener keeps this row's object rather than a
        // position, which stays right when the holder is later recycled for another row.
        final TransHistoryData data = mdata.get(position);
        // Prefixed text, for example id 42 shows as "Txn Id: 42".
        holder.TRANID.setText("Txn Id: " + data.getId());
        // The operator name and the number are joined by a single space, for example "OperatorName
        // 9876543210".
        holder.USERNAME.setText(data.getOperatorName() + " " + data.getNumber());
        holder.UNIQUECODE.setText(data.getStatus());
        holder.DATE.setText(data.getRechargeDate());
        // The Rs string, a space, then the amount, for example "Rs 100".
        holder.AMOUNT.setText(mContext.getResources().getString(R.string.Rs) + " " + data.getAmount());
        // Set on every bind, replacing the listener of the row this holder showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TransactionDetails.class);
                // Passes the row object itself, which Intent.putExtra accepts only for
                // Serializable or Parcelable types.
                intent.putExtra("TransactioData", data);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView TRANID, USERNAME, UNIQUECODE, DATE, AMOUNT;

        public ViewHolder(View itemView) {
            super(itemView);
            TRANID = (TextView) itemView.findViewById(R.id.txtTransactionID);
            USERNAME = (TextView) itemView.findViewById(R.id.txtUserName);
            UNIQUECODE = (TextView) itemView.findViewById(R.id.txtUNICODe);
            DATE = (TextView) itemView.findViewById(R.id.txtDATE);
            AMOUNT = (TextView) itemView.findViewById(R.id.txtAMOUNT);
        }
    }
}
