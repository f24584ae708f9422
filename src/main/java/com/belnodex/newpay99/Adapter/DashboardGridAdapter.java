/*
 * Fills a plain grid view with nine fixed dashboard tiles. Icons and titles come from two parallel
 * arrays at the same index, and getCount returns the icon array's length. getItem and getItemId
 * keep no per-item data.
 */
package com.belnodex.newpay99.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnodex.newpay99.R;

public class DashboardGridAdapter extends BaseAdapter {


    Context mContext;


    /**
     * Tile icons, paired by index with title and used for the count.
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
            R.mipmap.paymentrequest,
            };
    String[] title = {"Mobile","Postpaid",
            "DTH","Loan Payment","BBPS","Money Transfer","History","DTH Activation","Payment Request"};


    public DashboardGridAdapter(Context context) {

        this.mContext = context;


    }


    @Override
    public int getCount() {
        return mThumbIds.length;
    }

    @Override
    public Object getItem(int i) {
        // No item object is kept, so every position gives null here and 0 as its id below.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Inflates a new cell on each call and fills it from both arrays at the given position.
        View view=LayoutInflater.from(mContext).inflate(R.layout.custom_grid,parent,false);
        ImageView mImage=(ImageView)view.findViewById(R.id.image);
        TextView mTxtTitle=(TextView)view.findViewById(R.id.txtTitle);

        mImage.setImageResource(mThumbIds[position]);
        mTxtTitle.setText(title[position]);

        return view;
    }
}
