/*
 * Lists four fixed DTH operators, each a logo and a name, and opens an activation dashboard when
 * one is tapped. A tap passes the shown name and row position to getServices. getServices asks the
 * server through Retrofit for the activation service list and keeps the entries whose name
 * contains the tapped name. It then starts DTHActivationDashboard with those entries and finishes
 * the current screen. The context must be an Activity, because the callback casts it to check
 * isFinishing and to call finish.
 */
package com.belnodex.newpay99.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.helper.ApiServiceForDTH;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.dth_activation.DTHActivationService;
import com.belnodex.newpay99.pojo.dth_activation.Datum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DthServiceAdapter extends RecyclerView.Adapter<DthServiceAdapter.ViewHolder> {

    Context mContext;
    /**
     * Operator logos; index i pairs with title[i], and getItemCount uses this length, so there are
     * four rows.
     */
    private static Integer[] mThumbIds = {
            R.mipmap.airtel,
            R.mipmap.d_h,
            R.mipmap.dish,
            R.mipmap.tata

    };
    /**
     * Operator names shown in the rows and used as the filter text in getServices.
     */
    String[] title = {
            "Airtel",
            "D2H",
            "Dish TV",
            "Tatasky"
    };
    /**
     * Replaced by a new service instance on each tap.
     */
    ServiceCallApi api;
    /**
     * Filled with the entries matching the last tapped operator and sent to the dashboard. When it
     * comes from the second constructor, it is the caller's list, and each non-empty response
     * clears and refills it.
     */
    List<Datum> serviceList = new ArrayList<>();
    List<Datum> s = new ArrayList<>();

    public DthServiceAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The rows still come from the fixed arrays; the list given here only serves as the buffer
     * that getServices fills.
     */
    public DthServiceAdapter(Context context, List<Datum> serviceArrayList) {
        this.mContext = context;
        this.serviceList = serviceArrayList;
    }

    @Override
    public DthServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_dethservice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DthServiceAdapter.ViewHolder holder, final int position) {

        holder.mServiceName.setText(title[position]);
        holder.mImg.setImageResource(mThumbIds[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the shown title and the row index, e.g. tapping row 2 sends "Dish TV" and
                // 2.
                getServices(holder.mServiceName.getText().toString(), position);
            }
        });

    }

    private void getServices(final String service, final int position) {


        api = ApiServiceForDTH.createService(ServiceCallApi.class);
        // The request argument is the fixed value "12", whichever operator was tapped. enqueue
        // runs the call off the main thread, and on Android Retrofit delivers the callback on the
        // main thread.
        Call<DTHActivationService> call = api.getDTHActivationService("12");
        call.enqueue(new Callback<DTHActivationService>() {
            @Override
            public void onResponse(Call<DTHActivationService> call, Response<DTHActivationService> response) {

                // A toast appears when the server fails or the response has no data at all. A
                // non-empty response opens the dashboard even if no name matched. Once the screen
                // is finishing, a later answer (a second tap) opens nothing more.
                if (((Activity) mContext).isFinishing()) {
                    return;
                }
                if (response.body() == null) {
                    Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
                } else if (response.body().getData() != null && response.body().getData().size() > 0) {

                    // Cleared first so that matches from an earlier tap do not carry over.
                    serviceList.clear();
                    for (int i = 0; i < response.body().getData().size(); i++) {

                        // Case-sensitive substring match: "Dish TV" matches a service named "Dish
                        // TV Activation" but not "DISH TV".
                        if (response.body().getData().get(i).getServiceName().contains(service)) {
                            serviceList.add(response.body().getData().get(i));
                        }
                    }
                    Intent intent=new Intent(mContext, DTHActivationDashboard.class);
                    // The cast needs the list's runtime class to be Serializable, as the ArrayList
                    // from the field initializer is.
                    intent.putExtra("myList", (Serializable) serviceList);
                    intent.putExtra("ServiceName",service);
                    // Image carries the row index (0 to 3), not a drawable id.
                    intent.putExtra("Image",position);
                    intent.putExtra("call","0");

                    // The new screen is started before this one finishes, so back navigation does
                    // not return to this list.
                    mContext.startActivity(intent);
                    ((Activity)mContext).finish();
                }else {
                    Toast.makeText(mContext, "No service available", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<DTHActivationService> call, Throwable t) {
                // A network or conversion failure shows the same message as an empty body.
                Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
            }
        });


    }


    @Override
    public int getItemCount() {
        return mThumbIds.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mServiceName;
        ImageView mImg;

        public ViewHolder(View itemView) {
            super(itemView);

            mServiceName = (TextView) itemView.findViewById(R.id.txtServiceName);
            mImg = (ImageView) itemView.findViewById(R.id.imgService);
        }
    }
}
