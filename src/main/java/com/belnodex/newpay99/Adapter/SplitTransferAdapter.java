/*
 * Shows the parts of a split transfer as a list, one row per SplitAmount. Each row holds the part
 * amount, a flat surcharge, a percent rate, a total, a status, a transaction id and a progress
 * bar. The constructor takes six flat surcharges and six percent rates, one pair per amount band.
 * onBindViewHolder chooses the pair that fits each row's amount and works out the charge from it.
 * updateData swaps in a new list and redraws all rows.
 */
package com.belnodex.newpay99.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.SplitAmount;

import java.util.ArrayList;
import java.util.List;

public class SplitTransferAdapter extends RecyclerView.Adapter<SplitTransferAdapter.MyViewHolder> {

    Context mContext;
    private List<SplitAmount> splitList;
    double totalTrasferAmount;
    /**
     * Flat surcharge for each of the six amount bands, numbered in band order from the lowest band
     * up.
     */
    double surchargeValue1, surchargeValue2, surchargeValue3, surchargeValue4, surchargeValue5, surchargeValue6;

    /**
     * Percent rates for the same six bands, in the same order. Each is divided by 100 before use,
     * so a value of 1 means 1 percent of the row amount.
     */
    double mPercent1, mPercnt2, mPercent3, mPercent4, mPercent5, mPercent6;

    /**
     * Keeps the passed list by reference without copying it, then redraws every row; getItemCount
     * reads the size of this new list.
     */
    public void updateData(ArrayList<SplitAmount> splitAmountArrayList) {
        splitList = splitAmountArrayList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the splitamount_view child views once per holder, so binding does not search the
     * view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTxtamount, mTxtsurcharge, mTxtTotal;
        private TextView mTxtTransactionID, mTxtStatus, textViewCharge;
        private ProgressBar mProgressBar;
        private ImageView mStausImage;

        public MyViewHolder(View view) {
            super(view);
            mTxtamount = (TextView) view.findViewById(R.id.txtamount1);
            mTxtsurcharge = (TextView) view.findViewById(R.id.txtsurcharge1);
            mTxtTotal = (TextView) view.findViewById(R.id.txtTotal1);
            mProgressBar = view.findViewById(R.id.progressBar);
            mTxtTransactionID = view.findViewById(R.id.txtTransactionID);
            mStausImage = view.findViewById(R.id.stausImage);
            mTxtStatus = view.findViewById(R.id.txtStatus);
            textViewCharge = view.findViewById(R.id.textViewCharge);
        }
    }

    /**
     * The surcharges and rates must come in band order, 1 to 6, to line up with the bands in
     * onBindViewHolder.
     */
    public SplitTransferAdapter(Context context, ArrayList<SplitAmount> splitTransferList, String mTransferAmount
            , double surchargeValue1, double surchargeValue2, double surchargeValue3, double surchargeValue4, double surchargeValue5, double surchargeValue6
            , double mPercent1, double mPercnt2, double mPercent3, double mPercent4, double mPercent5, double mPercent6) {
        this.splitList = splitTransferList;
        this.mContext = context;
        this.surchargeValue1 = surchargeValue1;
        this.surchargeValue2 = surchargeValue2;
        this.surchargeValue3 = surchargeValue3;
        this.surchargeValue4 = surchargeValue4;
        this.surchargeValue5 = surchargeValue5;
        this.surchargeValue6 = surchargeValue6;
        // Double.parseDouble throws NumberFormatException for non-numeric text and
        // NullPointerException for null, so a bad amount string stops construction.
        this.totalTrasferAmount = Double.parseDouble(mTransferAmount);

        this.mPercent1 = mPercent1;
        this.mPercnt2 = mPercnt2;
        this.mPercent3 = mPercent3;
        this.mPercent4 = mPercent4;
        this.mPercent5 = mPercent5;
        this.mPercent6 = mPercent6;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.splitamount_view, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Both values stay 0.0 when the amount is in no band. The percent label then reads "0.0%"
        // and the total equals the amount.
        double calculatePerFromAmountForTransfer = 0.0;
        double charge = 0.0;
        holder.mTxtamount.setText(mContext.getResources().getString(R.string.Rs) + " " + String.valueOf(splitList.get(position).getAmount()));

        // The bands are 1–1000, 1001–2000, 2001–3000, 3001–4000, 4001–5000, and
        // 5001–25000. The charge is the flat surcharge plus a percent of the amount. For example,
        // 1500 with surchargeValue2 = 10 and mPercnt2 = 1 gives 10 + 0.01 × 1500 = 25. Amounts
        // outside every band leave both values at 0 and set no surcharge text.
        if (splitList.get(position).getAmount() >= 1 && splitList.get(position).getAmount() <= 1000) {
            charge = surchargeValue1 + ((mPercent1 / 100) * (splitList.get(position).getAmount()));
            holder.mTxtsurcharge.setText("SCharge:" + String.valueOf(surchargeValue1));
            calculatePerFromAmountForTransfer = mPercent1;
        } else if (splitList.get(position).getAmount() >= 1001 && splitList.get(position).getAmount() <= 2000) {
            holder.mTxtsurcharge.setText("SCharge:" + String.valueOf(surchargeValue2));
            charge = surchargeValue2 + ((mPercnt2 / 100) * (splitList.get(position).getAmount()));
            calculatePerFromAmountForTransfer = mPercnt2;
        } else if (splitList.get(position).getAmount() >= 2001 && splitList.get(position).getAmount() <= 3000) {
            holder.mTxtsurcharge.setText("SCharge:" + String.valueOf(surchargeValue3));
            charge = surchargeValue3 + ((mPercent3 / 100) * (splitList.get(position).getAmount()));
            calculatePerFromAmountForTransfer = mPercent3;
        } else if (splitList.get(position).getAmount() >= 3001 && splitList.get(position).getAmount() <= 4000) {
            holder.mTxtsurcharge.setText("SCharge:" + String.valueOf(surchargeValue4));
            charge = surchargeValue4 + ((mPercent4 / 100) * (splitList.get(position).getAmount()));
            calculatePerFromAmountForTransfer = mPercent4;
        } else if (splitList.get(position).getAmount() >= 4001 && splitList.get(position).getAmount() <= 5000) {
            holder.mTxtsurcharge.setText("SCharge:" + String.valueOf(surchargeValue5));
            charge = surchargeValue5 + ((mPercent5 / 100) * (splitList.get(position).getAmount()));
            calculatePerFromAmountForTransfer = mPercent5;
        } else if (splitList.get(position).getAmount() >= 5001 && splitList.get(position).getAmount() <= 25000) {
            holder.mTxtsurcharge.setText("SCharge:" + String.valueOf(surchargeValue6));
            charge = surchargeValue6 + ((mPercent6 / 100) * (splitList.get(position).getAmount()));
            calculatePerFromAmountForTransfer = mPercent6;
        }

        // The label shows the chosen band's rate followed by a percent sign; for example, mPercnt2
        // = 1.0 shows "1.0%".
        if (isNumberPositive(calculatePerFromAmountForTransfer)) {
            holder.textViewCharge.setText(calculatePerFromAmountForTransfer + "%");
        } else {
            holder.textViewCharge.setText(calculatePerFromAmountForTransfer + "%");
        }

        // A positive charge is added to the amount; for 1500 with a charge of 25 the total reads
        // 1525.0. A charge that is not positive is subtracted instead, so a zero charge leaves the
        // amount unchanged.
        if (isNumberPositive(charge)) {
            holder.mTxtTotal.setText(mContext.getResources().getString(R.string.Rs) + String.valueOf(splitList.get(position).getAmount() + charge));
        } else {
            holder.mTxtTotal.setText(mContext.getResources().getString(R.string.Rs) + String.valueOf(splitList.get(position).getAmount() - charge));
        }


        // Visibility is set in both directions because holders are recycled and would otherwise
        // keep the previous row's state.
        if (splitList.get(position).isProgressShown()) {
            holder.mProgressBar.setVisibility(View.VISIBLE);
        } else {
            holder.mProgressBar.setVisibility(View.GONE);
        }

        // Matching is case-sensitive against three fixed statuses. Any other status is shown as it
        // is, in grey. A null status throws NullPointerException at equals.
        if (splitList.get(position).getStatus().equals("Pending")) {
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext,R.color.orange));
            holder.mTxtStatus.setText("Pending");
        }
        else if (splitList.get(position).getStatus().equals("Failure")) {
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext,R.color.red));
            holder.mTxtStatus.setText("Failure");
        }
        else if (splitList.get(position).getStatus().equals("Success")) {
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext,R.color.green));
            holder.mTxtStatus.setText("Success");
        } else {
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext,R.color.grey));
            holder.mTxtStatus.setText(splitList.get(position).getStatus());
        }


        // A transaction id of "0" hides the view. Any other id shows it with a "TransID " prefix,
        // and VISIBLE is set explicitly because a recycled holder may have been hidden.
        if (splitList.get(position).getTransactionID().equals("0")) {
            holder.mTxtTransactionID.setVisibility(View.GONE);
        } else {
            holder.mTxtTransactionID.setVisibility(View.VISIBLE);
            holder.mTxtTransactionID.setText("TransID " + splitList.get(position).getTransactionID());
        }

        if (splitList.get(position).isProgressShown()) {
            holder.mProgressBar.setVisibility(View.VISIBLE);
        } else {
            holder.mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list set by the constructor or by the last updateData call.
        return splitList.size();
    }

    /**
     * True only when the value is strictly greater than zero, so 0.0, negative values and NaN all
     * give false.
     */
    private boolean isNumberPositive(double num) {
        if (num > 0)
            return true;
        return false;
    }


}
