/*
 * A list tab that fetches every recharge plan for the circle and operator in its arguments once
 * its activity exists. It keeps the plans whose type equals planType() and shows each as a
 * three-line row. Tapping a row hands that plan's amount to the hosting MobileRecharge. The
 * network callback, show and the click handler share the plans list, and show builds the rows from
 * it in order, so row position i is plans.get(i).
 */
package com.belnodex.newpay99.Fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belnodex.newpay99.Activities.MobileRecharge;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.recghargeplan_pojo.Datum;
import com.belnodex.newpay99.pojo.recghargeplan_pojo.RechargePlan;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One plan tab of MobileRecharge: the plans of {@link #planType()} from getRechargePlans for the
 * arguments "circle" and "operator"; a tapped plan fills the amount.
 */
public abstract class PlansFragment extends ListFragment {

    /**
     * Written only by onResponse and read by show and onListItemClick.
     */
    private List<Datum> plans = new ArrayList<>();

    /** The plan Type that this tab lists. */
    abstract String planType();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ServiceCallApi serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        // Both keys are read from the arguments bundle, so with no arguments set this line throws
        // a NullPointerException.
        serviceCallApi.getRechargePlans(getArguments().getString("circle"), getArguments().getString("operator"))
                .enqueue(new Callback<RechargePlan>() {
                    @Override
                    public void onResponse(Call<RechargePlan> call, Response<RechargePlan> response) {
                        RechargePlan rechargePlan = response.body();
                        if (rechargePlan != null && rechargePlan.getData() != null) {
                            for (Datum datum : rechargePlan.getData()) {
                                // planType() is the receiver, so a plan with a null type is
                                // skipped. Matching is exact and case-sensitive: "Topup" does not
                                // match "TopUp".
                                if (planType().equals(datum.getType())) {
                                    plans.add(datum);
                                }
                            }
                        }
                        // Runs even when the body or its data is null, so an empty or rejected
                        // reply still ends in the "No plans" text.
                        show();
                    }

                    @Override
                    public void onFailure(Call<RechargePlan> call, Throwable t) {
                        // A failed request also goes through show, which here lists nothing and
                        // leaves the empty text.
                        show();
                    }
                });
    }

    private void show() {
        // The reply can arrive after the fragment is detached, when getString and getActivity can
        // no longer be used, so nothing is drawn.
        if (!isAdded()) {
            return;
        }
        List<String> rows = new ArrayList<>();
        for (Datum datum : plans) {
            // For example, amount 199, detail "Unlimited calls" and validity "28 days" give the Rs
            // string resource, a space and 199, then "Unlimited calls" on the next line, then
            // "Validity: 28 days".
            rows.add(getString(R.string.Rs) + " " + datum.getAmount() + "\n" + datum.getDetail() + "\nValidity: " + datum.getValidity());
        }
        setEmptyText("No plans");
        setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }

    /**
     * The host is cast to MobileRecharge, so this tab only works inside that activity, and
     * position indexes plans directly.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        ((MobileRecharge) getActivity()).setAmount(plans.get(position).getAmount());
    }
}
