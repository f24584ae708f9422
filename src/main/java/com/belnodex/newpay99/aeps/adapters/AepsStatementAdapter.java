/*
 * Feeds a list of PaymentLoadReportDatum entries into a RecyclerView, one row_commision row per
 * entry. onCreateViewHolder inflates a row and ViewHolder caches its TextViews; onBindViewHolder
 * then fills those views from the entry at that position. The list is held by reference and
 * swapped through updateList, which redraws every row.
 */
package com.belnodex.newpay99.aeps.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.pojo.paymentload.PaymentLoadReportDatum;

import java.util.List;

public class AepsStatementAdapter extends RecyclerView.Adapter<AepsStatementAdapter.ViewHolder> {
    List<PaymentLoadReportDatum> mdata;
    Context mContext;

    public AepsStatementAdapter(Context context, List<PaymentLoadReportDatum> data) {
        mdata = data;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_commision, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row views carry other data than their names say: NUMBER shows the closing balance,
        // OPERATOR the opening balance, COMMISSION the transaction type and BALANCE the remarks.
        // Order id, amount, type and remarks are dereferenced with toString, so any of them being
        // null throws.
        PaymentLoadReportDatum entry = mdata.get(position);
        holder.TRANID.setText("OrderId:" + entry.getOrderId().toString());
        holder.NUMBER.setText("Closing Bal:" + entry.getMcloseBal());
        holder.OPERATOR.setText("Opening Bal:" + entry.getOpeningBalance());
        holder.DATE.setText(entry.getTransactionDate());
        // The amount is prefixed directly, with no space, by the text of the R.string.Rs resource.
        holder.AMOUNT.setText(mContext.getResources().getString(R.string.Rs) + entry.getAmount().toString());
        holder.COMMISSION.setText(entry.getTransactionType().toString());
        holder.BALANCE.setText(entry.getmRemarkss().toString());

    }

    @Override
    public int getItemCount() {

        return mdata.size();
    }

    /**
     * There is no diffing: notifyDataSetChanged rebinds all visible rows. The passed list itself
     * is kept rather than copied, so later changes to it show on the next bind.
     */
    public void updateList(List<PaymentLoadReportDatum> temp) {

        mdata = temp;
        notifyDataSetChanged();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView TRANID;
        private TextView USERNAME;
        private TextView UNIQUECODE;
        private TextView NUMBER;
        private TextView OPERATOR;
        private TextView DATE;
        private TextView AMOUNT;
        private TextView COMMISSION;
        private TextView BALANCE;

        public ViewHolder(View itemView) {
            super(itemView);
            TRANID = itemView.findViewById(R.id.txtTransactionID);
            USERNAME = itemView.findViewById(R.id.txtUserName);
            UNIQUECODE = itemView.findViewById(R.id.txtUNICODe);
            NUMBER = itemView.findViewById(R.id.txtNumber);
            OPERATOR = itemView.findViewById(R.id.txtOPERATOR);
            DATE = itemView.findViewById(R.id.txtDATE);
            AMOUNT = itemView.findViewById(R.id.txtAMOUNT);
            COMMISSION = itemView.findViewById(R.id.txtCOMMISSION);
            BALANCE = itemView.findViewById(R.id.txtNARRATIONTEXT);


        }


    }

}
