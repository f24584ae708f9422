/*
 * A picker that lists two fixed device names. A tap returns the chosen name as the DeviceName
 * extra with RESULT_OK, then closes the screen.
 */
package com.belnodex.newpay99.aeps.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belnodex.newpay99.R;

/**
 * Lists the fingerprint devices; the one tapped goes back to WithdrawCash as "DeviceName".
 */
public class BiomatricDevice extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biomatric_device);
        // final so the click listener can read it. Array order matches list positions, so position
        // 1 returns "Mantra".
        final String[] devices = {"Morpho", "Mantra"};
        ListView deviceList = findViewById(R.id.deviceList);
        deviceList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, devices));
        deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Leaving with back sets no result, so the caller receives RESULT_CANCELED with no
                // data.
                setResult(RESULT_OK, new Intent().putExtra("DeviceName", devices[position]));
                finish();
            }
        });
    }
}
