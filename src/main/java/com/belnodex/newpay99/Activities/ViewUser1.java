/*
 * Shows the logged-in user's child users in a list, one text row each with owner name, user name
 * and main balance. A load runs when the tab becomes visible. That happens either in onCreateView,
 * if the tab is already visible, or in setUserVisibleHint once the view exists. Each load replaces
 * the list's adapter, so rows never pile up across reloads.
 */
package com.belnodex.newpay99.Activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.login.LoginCheckData;
import com.belnodex.newpay99.pojo.userchildelist.UserChild;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * AddUser's tab 1: the distributor's users with their balances.
 */
public class ViewUser1 extends Fragment {

    /**
     * The host activity, captured in onCreateView. Later callbacks use it for preferences, strings
     * and the adapter.
     */
    Context mContext;
    ListView mUserList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_view_user, container, false);
        mContext = getActivity();
        mUserList = rootView.findViewById(R.id.userList);
        // The empty view shows whenever the adapter has no rows, which covers a failed, empty or
        // null reply.
        mUserList.setEmptyView(rootView.findViewById(R.id.empty_view));
        if (getUserVisibleHint()) { // a tab made beside the shown one loads when it is shown
            getUsers();
        }
        return rootView;
    }

    /** The pager shows this tab: reload, so that a user just added in tab 0 is listed. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, while mUserList is still null. In that case the
        // load waits for onCreateView's own visibility check.
        if (isVisibleToUser && mUserList != null) {
            getUsers();
        }
    }

    private void getUsers() {
        ServiceCallApi service = ApiServiceGenerator.createService(ServiceCallApi.class);
        service.userchildList(PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", "")).enqueue(new Callback<UserChild>() {
            @Override
            public void onResponse(Call<UserChild> call, Response<UserChild> response) {
                // Starts empty, so even a null body sets an adapter: that clears earlier rows and
                // reveals the empty view.
                List<String> users = new ArrayList<>();
                if (response.body() != null && response.body().getData() != null) {
                    for (LoginCheckData user : response.body().getData()) {
                        // A two-line row: the owner name, then the user name, three spaces, the Rs
                        // string and the balance, for example "Owner\nuser1   Rs 250".
                        users.add(user.getOwnerName() + "\n" + user.getUserName() + "   "
                                + mContext.getString(R.string.Rs) + " " + user.getMainBalance());
                    }
                }
                mUserList.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, users));
            }

            // A failure leaves the previous adapter and rows as they were.
            @Override
            public void onFailure(Call<UserChild> call, Throwable t) {
            }
        });
    }
}
