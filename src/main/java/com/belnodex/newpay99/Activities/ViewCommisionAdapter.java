/*
 * Binds a list of commission records to rows of the row_commision_list layout, one row per record.
 * Each row shows the service name, the surcharge and commission percentages and values to two
 * decimals, and the operator name. It also loads an operator logo with Glide from a path built
 * from the record. updateList swaps the whole list at once and redraws.
 */
package com.belnodex.newpay99.Activities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.pojo.commission_history.CommissionData;

import java.util.List;

public class ViewCommisionAdapter extends RecyclerView.Adapter<ViewCommisionAdapter.ViewHolder> {

    /**
     * The adapter keeps the list reference it is given, so every lookup reads the caller's list as
     * it currently is.
     */
    List<CommissionData> mdata;

    Context mContext;

    public ViewCommisionAdapter(Context context,List<CommissionData> mdata1){
        mdata = mdata1;
        mContext  = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_commision_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.mTxtServiceName.setText(  "Service Name : "+mdata.get(position).getServiceName());
        // Each numeric getter goes through new Double and %.2f rounds it to two places, so 5
        // prints as 5.00 and 2.346 as 2.35. String.format without a Locale uses the device's
        // default decimal separator.
        holder.mTxtServiceChargePer.setText( "Sur Charge : "+String.format("%.2f",new Double(mdata.get(position).getCharge()) ));
        holder.mTxtCommPer.setText( "Comm Per : "+String.format("%.2f",new Double(mdata.get(position).getPercentage() )));
        holder.mTxtServiceChargeVal.setText( "Sur Val : "+String.format("%.2f",new Double(mdata.get(position).getmServiceChargeVal() )));
        holder.mTxtCommVal.setText("Comm Val : "+ String.format("%.2f",new Double(mdata.get(position).getmCommVal() )));
        // The operator name is set with no label, unlike the four value fields above it.
        holder.mTxtOpname.setText(mdata.get(position).getOperators());

        // The record's image value is appended to a fixed base path. Glide loads it asynchronously
        // and, because the view is the target, a recycled row drops its earlier pending load.
        Glide.with(mContext).load("http://operator-images.example//images/Recharge/Operators/" + mdata.get(position).getImage()).into(holder.mImageOperator);

    }

    @Override
    public int getItemCount() {
        // The count is read from mdata on each call, so it follows updateList at once; mdata must
        // not be null.
        return  mdata.size();
    }



    public void updateList(List<CommissionData> temp) {
        mdata = temp;
        // notifyDataSetChanged redraws every row, because the new list is not compared with the
        // old one.
        notifyDataSetChanged();
    }


    /**
     * Finds the seven child views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTxtOpname;
        private TextView mTxtServiceName;
        private ImageView mImageOperator;
        private TextView mTxtCommPer;
        private TextView mTxtCommVal;
        private TextView mTxtServiceChargePer;
        private TextView mTxtServiceChargeVal;

        public ViewHolder(View itemView) {
            super(itemView);
            mTxtOpname = (TextView)itemView.findViewById(R.id.TxtOpname);
            mTxtServiceName = (TextView)itemView.findViewById(R.id.TxtServiceName);
            mImageOperator = (ImageView)itemView.findViewById(R.id.imageOperator);
            mTxtCommPer = (TextView)itemView.findViewById(R.id.TxtCommPer);
            mTxtCommVal = (TextView)itemView.findViewById(R.id.TxtCommVal);
            mTxtServiceChargePer = (TextView)itemView.findViewById(R.id.TxtServiceChargePer);
            mTxtServiceChargeVal = (TextView)itemView.findViewById(R.id.TxtServiceChargeVal);
        }
    }
}
