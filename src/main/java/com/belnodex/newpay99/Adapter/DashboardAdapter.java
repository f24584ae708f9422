/*
 * Fills a RecyclerView with nine fixed dashboard tiles, each an icon and a title taken from two
 * parallel arrays at the same index. The row count is the icon array's length. Each bind sets the
 * title to scroll as a marquee.
 */
package com.belnodex.newpay99.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnodex.newpay99.R;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder> {


    Context mContext;


    /**
     * Icon for each tile. Index i pairs with title[i], and getItemCount uses this array's length,
     * so both arrays must keep the same length and order.
     */
    private static Integer[] mThumbIds = {
            R.mipmap.mpbileprepaid,
            R.mipmap.mpbilepostpaid,
            R.mipmap.dth,
            R.mipmap.loan,
            R.mipmap.bbps,
            R.mipmap.moneytransfer,
            R.mipmap.history,
            R.mipmap.activation,
            R.mipmap.paymentrequest
    };
    /**
     * Tile captions in the same order as mThumbIds, e.g. index 5 is "Money Transfer" with the
     * moneytransfer icon.
     */
    String[] title = {"Mobile", "Postpaid",
            "DTH", "Loan Payment", "BBPS", "Money Transfer", "History", "DTH Activation", "Payment Request"};


    public DashboardAdapter(Context context) {

        this.mContext = context;


    }


    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_grid, viewGroup, false);

        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder holder, int position) {


        // The position indexes both arrays directly, so it must stay below the nine entries.
        holder.mImage.setImageResource(mThumbIds[position]);

        holder.mTxtTitle.setText(title[position]);
        // Marquee scrolling needs a single line and a selected view. setSelected(true) starts the
        // scroll, and the repeat limit stops it after five runs.
        holder.mTxtTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.mTxtTitle.setSingleLine(true);
        holder.mTxtTitle.setMarqueeRepeatLimit(5);
        holder.mTxtTitle.setSelected(true);


    }

    @Override
    public int getItemCount() {
        return mThumbIds.length;
    }

    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        private TextView mTxtTitle;
        private ImageView mImage;
        private RelativeLayout mCard_view;

        public DashboardViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.image);
            mTxtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            mCard_view = (RelativeLayout) itemView.findViewById(R.id.card_view);


        }
    }


}
