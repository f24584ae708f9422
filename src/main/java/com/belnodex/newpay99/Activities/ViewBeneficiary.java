/*
 * Shows a list of beneficiaries in a vertical RecyclerView inside the frame layout provided by
 * MainActivity. getBeneficaryList fills the list locally with three hard-coded Transction entries
 * before the adapter is created, so no network call is made.
 */
package com.belnodex.newpay99.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belnodex.newpay99.Adapter.BeneficiaryAdapter;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.Transction;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses frameLayout and mContext inherited from MainActivity.
 */
public class ViewBeneficiary extends MainActivity {
    private RecyclerView RVBeneficiaryList;
    private BeneficiaryAdapter adapter;
    private List<Transction> recipientList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates this screen into the parent's frame layout instead of calling setContentView,
        // which keeps the parent's surrounding layout.
        getLayoutInflater().inflate(R.layout.activity_view_beneficiary, frameLayout);
        bindViews();

    }

    private void bindViews() {
       Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar); // Attaching the layout to the toolbar object
        setSupportActionBar(toolbar);                           // Setting toolbar as the ActionBar with setSupportActionBar() call
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon( R.drawable.back);
        getSupportActionBar().setTitle("Beneficiary List");
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        RVBeneficiaryList = (RecyclerView) findViewById(R.id.RVBeneficiaryList);
        // The list is filled before the adapter is built, so the adapter starts with all three
        // entries and needs no change notification.
        getBeneficaryList();
        adapter = new BeneficiaryAdapter(mContext, recipientList);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        RVBeneficiaryList.setLayoutManager(linearLayoutManager2);
        RVBeneficiaryList.setAdapter(adapter);
    }

    /**
     * Appends three entries to recipientList on every call, so a second call would add duplicates.
     */
    private void getBeneficaryList() {
        Transction t1 = new Transction();
        t1.setStatus("abcddkkklls");
        t1.setTransactionID("ddddddddddd");
        t1.setAmount("llllllllll");

        Transction t2 = new Transction();
        t2.setStatus("Datacard");
        t2.setTransactionID("ddddddddddd");
        t2.setAmount("llllllllll");

        Transction t3 = new Transction();
        t3.setStatus("DTH");
        t3.setTransactionID("ddddddddddd");
        t3.setAmount("llllllllll");

        recipientList.add(t1);
        recipientList.add(t2);
        recipientList.add(t3);
    }
}
