/*
 * Binds transfer history records to eko_money_history_row views, one row per list entry. The
 * adapter holds a reference to the list it is given. updateList swaps in another list, such as the
 * search's filtered one, and redraws every row. The Context supplies the currency string and the
 * Activity inflates the rows.
 */
package com.belnodex.newpay99.money_transfer_ez;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.money_transfer_ez.pojo.history.EkoMoneyData;

import java.util.List;

/**
 * Rows of the Capital transfer history: transaction id, date, beneficiary, account, sender, amount
 * and status. updateList shows the rows that the search kept.
 */
public class EkoMoneyHistoryRecyclerAdapterEasy_Pay extends RecyclerView.Adapter<EkoMoneyHistoryRecyclerAdapterEasy_Pay.ViewHolder> {

    private Context mContext;
    private Activity activity;
    private List<EkoMoneyData> historyList;

    public EkoMoneyHistoryRecyclerAdapterEasy_Pay(Context context, List<EkoMoneyData> data, Activity activity) {
        mContext = context;
        historyList = data;
        this.activity = activity;
    }

    /**
     * Replaces the reference, not the contents. notifyDataSetChanged then rebinds all rows, since
     * no per-item change is tracked.
     */
    public void updateList(List<EkoMoneyData> list) {
        historyList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.eko_money_history_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes straight into the current list, so it must be the list that
        // getItemCount last reported.
        EkoMoneyData data = historyList.get(position);
        holder.mTxtTransactionId.setText("Txn Id : " + data.getSessionId());
        holder.mTxtDate.setText(data.getTxnDate());
        // Shows the name with Param5 in parentheses; for example, a name and a Param5 of 1234 read
        // as "name (1234)".
        holder.mTxtBeneficiary.setText(data.getBeneficiaryName() + " (" + data.getParam5() + ")");
        holder.mTxtRemitter.setText("Sender : " + data.getRemitterCode());
        // The amount is the server's string behind the R.string.Rs symbol and a space, with no
        // number formatting applied.
        holder.mTxtAmount.setText(mContext.getResources().getString(R.string.Rs) + " " + data.getAmount());
        holder.mTxtStatus.setText(data.getStatus());
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    /**
     * Looks each view up once per inflated row, so later binds reuse the stored references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTxtTransactionId, mTxtDate, mTxtBeneficiary, mTxtRemitter, mTxtAmount, mTxtStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            mTxtTransactionId = (TextView) itemView.findViewById(R.id.txtTransactionId);
            mTxtDate = (TextView) itemView.findViewById(R.id.txtDate);
            mTxtBeneficiary = (TextView) itemView.findViewById(R.id.txtBeneficiary);
            mTxtRemitter = (TextView) itemView.findViewById(R.id.txtRemitter);
            mTxtAmount = (TextView) itemView.findViewById(R.id.txtAmount);
            mTxtStatus = (TextView) itemView.findViewById(R.id.txtStatus);
        }
    }
}
