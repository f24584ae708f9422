package com.belnodex.newpay99.Activities;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belnodex.newpay99.Adapter.DthServiceAdapter;

/**
 * The four DTH operators whose set-top boxes can be activated; a tile opens
 * DTHActivationDashboard with that operator's boxes and closes this screen.
 */
public class DTHServices extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new DthServiceAdapter(this));
        frameLayout.addView(recyclerView);
    }
}
