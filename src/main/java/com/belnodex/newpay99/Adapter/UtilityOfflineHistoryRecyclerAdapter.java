/*
 * Lists distributor payment statement entries in the row_commision layout, one row per entry. Each
 * row shows the order id, date and time, a colored status, credit, debit, opening and closing
 * balances, amount, provider and narration. filterList swaps in another list and redraws every
 * row.
 */
package com.belnodex.newpay99.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.pojo.distributerpaymentstatement.DisPaymentStatmentData;

import java.util.List;

public class UtilityOfflineHistoryRecyclerAdapter extends RecyclerView.Adapter<UtilityOfflineHistoryRecyclerAdapter.ViewHolder> {


    String neworignalstring = "";
    String firstword1 = "";
    List<DisPaymentStatmentData> transactionReport;
    String strfinal = "";
    PrefUtils prefs;
    private Context mContext;

    public UtilityOfflineHistoryRecyclerAdapter(Context context, List<DisPaymentStatmentData> data) {
        mContext = context;
        transactionReport = data;
    }

    @Override
    public UtilityOfflineHistoryRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_commision, parent, false);

        return new ViewHolder(view);
    }


    /**
     * The holder field names follow the layout ids and do not match the values bound to them;
     * onBindViewHolder holds the actual mapping.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView TRANID;
        private TextView USERNAME;
        private TextView UNIQUECODE;
        private TextView NUMBER;
        private TextView OPERATOR;
        private TextView DATE;
        private TextView AMOUNT;
        private TextView COMMISSION;
        private TextView BALANCE;
        private TextView txtNARRATIONTEXT;

        public ViewHolder(View itemView) {
            super(itemView);

            this.TRANID = (TextView) itemView.findViewById(R.id.txtTransactionID);
            this.USERNAME = (TextView) itemView.findViewById(R.id.txtUserName);
            this.UNIQUECODE = (TextView) itemView.findViewById(R.id.txtUNICODe);
            this.NUMBER = (TextView) itemView.findViewById(R.id.txtNumber);
            this.OPERATOR = (TextView) itemView.findViewById(R.id.txtOPERATOR);
            this.DATE = (TextView) itemView.findViewById(R.id.txtDATE);
            this.AMOUNT = (TextView) itemView.findViewById(R.id.txtAMOUNT);
            this.COMMISSION = (TextView) itemView.findViewById(R.id.txtCOMMISSION);
            this.BALANCE = (TextView) itemView.findViewById(R.id.txtBALANCE);
            this.txtNARRATIONTEXT = (TextView) itemView.findViewById(R.id.txtNARRATIONTEXT);

        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The order id, date, amount, provider and narration are read with toString, and the
        // status with equalsIgnoreCase. Each of these getters must return non-null, or binding
        // throws NullPointerException.
        final DisPaymentStatmentData statement = transactionReport.get(position);

        holder.TRANID.setText("Order Id:" + statement.getOrderId().toString());
        // The date goes on the first line and the time on the second.
        holder.USERNAME.setText(statement.getTxnDate().toString() + "\n" + statement.getTxnTime());
        // The status is matched to one of four colors, ignoring case. Any other status leaves the
        // text color as it was last set on this recycled holder.
        if (statement.getTxnStatus().equalsIgnoreCase("Success")){
            holder.UNIQUECODE.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        if(statement.getTxnStatus().equalsIgnoreCase("Failure")){
            holder.UNIQUECODE.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        if(statement.getTxnStatus().equalsIgnoreCase("Reversal")){
            holder.UNIQUECODE.setTextColor(mContext.getResources().getColor(R.color.orange));
        }
        if(statement.getTxnStatus().equalsIgnoreCase("Pending")){
            holder.UNIQUECODE.setTextColor(mContext.getResources().getColor(R.color.yellow));
        }
        holder.UNIQUECODE.setText(statement.getTxnStatus());
        // NUMBER shows credit, OPERATOR shows debit, DATE the opening balance, AMOUNT the closing
        // balance, COMMISSION the amount and BALANCE the provider.
        holder.NUMBER.setText("Credit: " + statement.getCredit());
        holder.OPERATOR.setText("Debit:" + statement.getDebit());
        holder.DATE.setText("Old Bal"+mContext.getResources().getString(R.string.Rs) + statement.getOpeningBal());
        holder.AMOUNT.setText("New Bal:" + mContext.getResources().getString(R.string.Rs)+statement.getClosingBal());
        holder.COMMISSION.setText("Amount"+ statement.getAmount().toString());
        holder.BALANCE.setText("Provider:\n" + statement.getProvider().toString());
        holder.txtNARRATIONTEXT.setText(statement.getNarrationText().toString());

    }

    @Override
    public int getItemCount() {
        return transactionReport.size();
    }

    /**
     * Keeps the passed list by reference and redraws all rows, so later changes to that list
     * appear on the next bind.
     */
    public void filterList(List<DisPaymentStatmentData> filterData) {
        transactionReport = filterData;
        notifyDataSetChanged();
    }
}
