/*
 * Shows a list of commission records in a RecyclerView, one row_commision row per record.
 * onCreateViewHolder inflates a row and ViewHolder looks up its nine TextViews once.
 * onBindViewHolder then fills those views from the record at the bound position. updateList swaps
 * in a new list and redraws every row, and getItemCount always reads whichever list is current.
 */
package com.belnodex.newpay99.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.pojo.commisionearn.CommisionEarnData;

import java.util.List;

public class CommisionReportRecyclerAdapter extends RecyclerView.Adapter<CommisionReportRecyclerAdapter.ViewHolder> {

    /**
     * The list given to the constructor or to updateList, held by reference and read on each bind
     * and count.
     */
    List<CommisionEarnData> mdata;
    Context mContext;

    public CommisionReportRecyclerAdapter(Context context, List<CommisionEarnData> data) {
        this.mdata = data;
        this.mContext = context;
    }

    @Override
    public CommisionReportRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_commision, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommisionReportRecyclerAdapter.ViewHolder holder, final int position) {

        // The record whose fields fill this row. The transaction id, user name, amount, commission
        // and new balance are turned to text with toString, so these must be non-null; the other
        // fields are shown as returned.
        final CommisionEarnData earn_data = mdata.get(position);
        holder.TRANID.setText("Tran Id:" + earn_data.getTrxnid().toString());
        holder.USERNAME.setText(earn_data.getRTUsername().toString());
        holder.UNIQUECODE.setText(earn_data.getServiceName());
        holder.NUMBER.setText("Number: " + earn_data.getNumber());
        holder.OPERATOR.setText(earn_data.getOperatorName());
        holder.DATE.setText(earn_data.getRechDate());
        // Prefixes the amount with the R.string.Rs resource text, so an amount that prints as
        // "250.0" shows that text followed by "250.0".
        holder.AMOUNT.setText(mContext.getResources().getString(R.string.Rs) + earn_data.getAmount().toString());
        holder.COMMISSION.setText(earn_data.getCommission().toString());
        // The line break puts the "New Bal:" label on one line and the currency text plus balance
        // on the next.
        holder.BALANCE.setText("New Bal:\n" + mContext.getResources().getString(R.string.Rs) + earn_data.getNewBal().toString());


    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    /**
     * Holds the row's nine TextViews so that each bind reuses them instead of searching the layout
     * again.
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
     * Keeps the given list itself rather than a copy, then redraws all rows. Changes made to that
     * list later appear only after another notify call.
     */
    public void updateList(List<CommisionEarnData> temp) {

        this.mdata = temp;
        notifyDataSetChanged();

    }
}
