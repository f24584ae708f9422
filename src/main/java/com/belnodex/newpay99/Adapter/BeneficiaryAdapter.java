/*
 * Binds each entry of the given Transction list to one row_commision row, showing status,
 * transaction ID and amount. The adapter keeps the caller's list and reads it by position, and the
 * holder looks up its three views once for reuse.
 */
package com.belnodex.newpay99.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.Transction;

import java.util.List;

/**
 * Lists beneficiaries in the row_commision layout: status, transaction ID and amount.
 */
public class BeneficiaryAdapter extends RecyclerView.Adapter<BeneficiaryAdapter.ViewHolder> {

    /**
     * The caller's list as passed, not a copy; its size and contents drive the rows.
     */
    List<Transction> mdata;
    Context mContext;

    public BeneficiaryAdapter(Context context, List<Transction> data) {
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
        // The status text goes into the layout's txtUserName view; the view ids and holder field
        // names follow the shared row layout, not the data shown.
        holder.USERNAME.setText(mdata.get(position).getStatus());
        holder.TRANID.setText(mdata.get(position).getTransactionID());
        // getAmount's value is passed to setText as it stands, with no currency prefix.
        holder.AMOUNT.setText(mdata.get(position).getAmount());
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView TRANID, USERNAME, AMOUNT;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once when the holder is created, so onBindViewHolder does no findViewById
            // per bind.
            TRANID = (TextView) itemView.findViewById(R.id.txtTransactionID);
            USERNAME = (TextView) itemView.findViewById(R.id.txtUserName);
            AMOUNT = (TextView) itemView.findViewById(R.id.txtAMOUNT);
        }
    }
}
