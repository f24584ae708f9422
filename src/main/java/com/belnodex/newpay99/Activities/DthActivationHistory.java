/*
 * Fills the date-range report with DTH activation history: the call goes to dthActivationHistory
 * with the stored credentials and both dates, and DthHistoryAdapter builds the rows.
 */
package com.belnodex.newpay99.Activities;

import android.support.v7.widget.RecyclerView;

import com.belnodex.newpay99.Adapter.DthHistoryAdapter;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.dthhistory.Dthhistory;

import retrofit2.Call;

/** The user's DTH activations between two dates. */
public class DthActivationHistory extends DateRangeReport<Dthhistory> {

    @Override
    protected Call<Dthhistory> report(String userName, String password, String fromDate, String toDate) {
        return ApiServiceGenerator.createService(ServiceCallApi.class).dthActivationHistory(userName, password, fromDate, toDate);
    }

    @Override
    protected RecyclerView.Adapter rows(Dthhistory history) {
        // An absent or empty list returns null, which the base report treats as having no rows.
        return history.getData() != null && history.getData().size() > 0
                ? new DthHistoryAdapter(mContext, history.getData()) : null;
    }
}
