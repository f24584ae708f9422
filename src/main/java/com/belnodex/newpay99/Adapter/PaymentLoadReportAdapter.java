/*
 * Shows payment load records in a RecyclerView and reuses the row_commision layout and its view
 * ids from the commission report. Each field is sent to a slot by position, so a view's id no
 * longer matches what it shows. onBindViewHolder fills the nine TextViews from the record at the
 * bound position. updateList swaps the list and redraws all rows.
 */
package com.belnodex.newpay99.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.pojo.paymentload.PaymentLoadReportDatum;

import java.util.List;

public class PaymentLoadReportAdapter extends RecyclerView.Adapter<PaymentLoadReportAdapter.ViewHolder> {

    /**
     * List from the constructor or updateList, read on each bind and count.
     */
    List<PaymentLoadReportDatum> mdata;
    Context mContext;

    public PaymentLoadReportAdapter(Context context, List<PaymentLoadReportDatum> data) {
        this.mdata = data;
        this.mContext = context;
    }

    @Override
    public PaymentLoadReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_commision, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PaymentLoadReportAdapter.ViewHolder holder, final int position) {
        final PaymentLoadReportDatum payment = mdata.get(position);
        // Order id, credit user, amount, transaction type and remarks are turned to text with
        // toString, so these must be non-null.
        holder.TRANID.setText("OrderId:" + payment.getOrderId().toString());
        holder.USERNAME.setText("Credit User:\n" + payment.getCreditUser().toString());
        holder.UNIQUECODE.setText("Debit User:\n" + payment.getDebitUser());
        // The view named for a number shows the closing balance, and the next one, named for an
        // operator, shows the opening balance.
        holder.NUMBER.setText("Closing Bal:" + payment.getClosingBalnce());
        holder.OPERATOR.setText("Opening Bal:" + payment.getOpeningBalance());
        // Date and time on two lines in one view.
        holder.DATE.setText(payment.getTxnDate() + "\n" + payment.getTxnTime());
        holder.AMOUNT.setText(mContext.getResources().getString(R.string.Rs) + payment.getAmount().toString());
        // The commission slot shows the transaction type and the balance slot below shows the
        // remarks.
        holder.COMMISSION.setText(payment.getTransactionType().toString());
        holder.BALANCE.setText(payment.getRemarks().toString());
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    /**
     * Looks up the nine TextViews of a row_commision row once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView TRANID, USERNAME, UNIQUECODE, NUMBER, OPERATOR, DATE, AMOUNT, COMMISSION, BALANCE;


        public ViewHolder(View itemView) {
            super(itemView);
            TRANID = (TextView) itemView.findViewById(R.id.txtTransactionID);
            USERNAME = (TextView) itemView.findViewById(R.id.txtUserName);
            UNIQUECODE = (TextView) itemView.findViewById(R.id.txtUNICODe);
            NUMBER = (TextView) itemView.findViewById(R.id.txtNumber);
            OPERATOR = (TextView) itemView.findViewById(R.id.txtOPERATOR);
            DATE = (TextView) itemView.findViewById(R.id.txtDATE);
            AMOUNT = (TextView) itemView.findViewById(R.id.txtAMOUNT);
            COMMISSION = (TextView) itemView.findViewById(R.id.txtCOMMISSION);
            BALANCE = (TextView) itemView.findViewById(R.id.txtBALANCE);
        }
    }

    /**
     * Keeps the given list itself and redraws every row.
     */
    public void updateList(List<PaymentLoadReportDatum> temp) {

        mdata = temp;
        notifyDataSetChanged();

    }
}
