/*
 * Lists wallet transaction history in the wallet_history_adapter layout, one row per
 * TransactionReportData. Each row shows the order, amount, customer number, date, time, service
 * type, status, reason and an account line. The amount and status text are colored by status.
 * updateList swaps in another list and redraws every row.
 */
package com.belnodex.newpay99.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.font_utils.CustomTextView;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.pojo.transactionreport.TransactionReportData;

import java.util.List;

public class WalletHistoryRecyclerAdapter extends RecyclerView.Adapter<WalletHistoryRecyclerAdapter.ViewHolder> {

    /**
     * Kept by reference from the constructor or from updateList; each bind reads the row at its
     * position from this list.
     */
    List<TransactionReportData> walletHistoryDataList;
    String strremark = "";
    String finalstr = "";
    PrefUtils prefs;
    private Context mContext;

    public WalletHistoryRecyclerAdapter(Context context, List<TransactionReportData> data) {
        this.walletHistoryDataList = data;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallet_history_adapter, parent, false);

        return new ViewHolder(view);
    }

    /**
     * The account view is a plain TextView and the others are CustomTextView. These casts must
     * match the view types in the layout, or the holder throws ClassCastException when it is
     * created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTxtAccount;
        private CustomTextView mTxtOrderId, mTxtServiceType, mTxtCustomerNumber, mTxtTxnTime, mTxtDATE, mTxtAMOUNT, mTxtTxnStatus, mTxtReason;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mTxtAccount = (TextView) itemView.findViewById(R.id.TxtAccount);
            this.mTxtOrderId = (CustomTextView) itemView.findViewById(R.id.TxtOrderId);
            this.mTxtServiceType = (CustomTextView) itemView.findViewById(R.id.TxtServiceType);
            this.mTxtCustomerNumber = (CustomTextView) itemView.findViewById(R.id.TxtCustomerNumber);
            this.mTxtTxnTime = (CustomTextView) itemView.findViewById(R.id.TxtTxnTime);
            this.mTxtDATE = (CustomTextView) itemView.findViewById(R.id.txtDATE);
            this.mTxtAMOUNT = (CustomTextView) itemView.findViewById(R.id.txtAMOUNT);
            this.mTxtTxnStatus = (CustomTextView) itemView.findViewById(R.id.TxtTxnStatus);
            this.mTxtReason = (CustomTextView) itemView.findViewById(R.id.TxtReason);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception raised while filling the text views is caught and ignored, so a row with
        // bad data still appears partly filled. The coloring below sits outside this guard.
        try {
            holder.mTxtOrderId.setText("Order#:" + walletHistoryDataList.get(position).getOrderId());
            holder.mTxtAMOUNT.setText(mContext.getResources().getString(R.string.Rs) + " " + walletHistoryDataList.get(position).getTxnAmount());
            holder.mTxtCustomerNumber.setText("" + walletHistoryDataList.get(position).getCustomerNumber());
            holder.mTxtDATE.setText("" + walletHistoryDataList.get(position).getTxnDate());
            holder.mTxtServiceType.setText(walletHistoryDataList.get(position).getServiceType());
            holder.mTxtTxnTime.setText(walletHistoryDataList.get(position).getTxnTime());
            holder.mTxtTxnStatus.setText("" + walletHistoryDataList.get(position).getTxnStatus());
            holder.mTxtReason.setText("Reason :" + walletHistoryDataList.get(position).getReason());
            // The account line is set visible on every bind. A null account number shows a dash
            // placeholder instead of the number.
            holder.mTxtAccount.setVisibility(View.VISIBLE);
            if (walletHistoryDataList.get(position).getAccountNo() != null)
                holder.mTxtAccount.setText("Aadhar No : " + walletHistoryDataList.get(position).getAccountNo());
            else

                holder.mTxtAccount.setText("Aadhar No :  - ");
        } catch (Exception e) {
        }

        // Status is compared ignoring case. "Pending" colors the status and amount orange,
        // "failure" colors them red, and any other value colors them green. A null status throws
        // NullPointerException here, because this code is outside the try block.
        if (walletHistoryDataList.get(position).getTxnStatus().equalsIgnoreCase("Pending")) {
            holder.mTxtTxnStatus.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_orange_dark));
            holder.mTxtAMOUNT.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_orange_dark));

        } else if (walletHistoryDataList.get(position).getTxnStatus().equalsIgnoreCase("failure")) {
            holder.mTxtTxnStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.mTxtAMOUNT.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        } else {
            holder.mTxtTxnStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            holder.mTxtAMOUNT.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        }


    }

    @Override
    public int getItemCount() {
        // Row count comes from the list that is current at the time of the call.
        return walletHistoryDataList.size();
    }

    /**
     * Keeps the passed list by reference without copying it, then redraws all rows.
     */
    public void updateList(List<TransactionReportData> temp) {
        this.walletHistoryDataList = temp;
        notifyDataSetChanged();
    }
}
