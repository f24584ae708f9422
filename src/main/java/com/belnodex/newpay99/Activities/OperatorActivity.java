/*
 * Fetches the full operator list from the server, keeps only the operators whose service type
 * equals the "operator_TYPE" extra, and shows their names in a plain list. The kept operators and
 * the shown names are built in the same loop, so a clicked list position indexes `operators`
 * directly. A click packs that operator's code and name into an intent. The intent then either
 * returns to a caller that started this screen for a result or starts DatacardRecharge. A progress
 * dialog covers the single network call and is dismissed on success and on failure.
 */
package com.belnodex.newpay99.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.operator.Datum;
import com.belnodex.newpay99.pojo.operator.OperatorListServer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the operators whose ServiceType is extra "operator_TYPE". A pick goes back as "OPID" (the
 * operator code) and "Selected Operator" when started for a result, or else opens DatacardRecharge
 * with them.
 */
public class OperatorActivity extends AppCompatActivity {

    /**
     * Filled only in onResponse, in the same order as the adapter's names, so list position N is
     * operators.get(N). It stays empty when the response is rejected or nothing matches, leaving
     * nothing to click.
     */
    private List<Datum> operators = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Select Operator");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final ListView list = findViewById(R.id.list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The code goes as "OPID" and the name as "Selected Operator"; both are read from
                // the same position, so they always describe one operator.
                intent.putExtra("OPID", operators.get(position).getOperatorCode());
                intent.putExtra("Selected Operator", operators.get(position).getOperatorName());
                // getCallingActivity is non-null only when this screen was started with
                // startActivityForResult. In that case the pick goes back as RESULT_OK; otherwise
                // the same extras start DatacardRecharge directly.
                if (getCallingActivity() != null) {
                    setResult(RESULT_OK, intent);
                } else {
                    intent.setClass(OperatorActivity.this, DatacardRecharge.class);
                    startActivity(intent);
                }
                // Finishes in both branches, after the result is set or the next screen started,
                // so the operator screen is never left on the back stack.
                finish();
            }
        });
        // With no extra this is null, and String.equals(null) is false, so every datum is filtered
        // out and the list stays empty.
        final String type = getIntent().getStringExtra("operator_TYPE");
        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        // Shown before enqueue; both callbacks dismiss it first, so it never outlives the request.
        progressDialog.show();
        ServiceCallApi serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        serviceCallApi.getoperatorlist().enqueue(new Callback<OperatorListServer>() {
            @Override
            public void onResponse(Call<OperatorListServer> call, Response<OperatorListServer> response) {
                progressDialog.dismiss();
                OperatorListServer operatorList = response.body();
                // A missing body or any status other than the exact, case-sensitive "Success" gets
                // the same toast as a network failure and leaves the list unset.
                if (operatorList == null || !"Success".equals(operatorList.getStatus())) {
                    ApplicationConstant.displayToastMessage(OperatorActivity.this, "Operators not available");
                    return;
                }
                List<String> names = new ArrayList<>();
                for (Datum datum : operatorList.getData()) {
                    // Exact string match: with type "DTH", a datum whose service type is "Prepaid"
                    // is skipped, and so is one typed "dth".
                    if (datum.getServiceType().equals(type)) {
                        operators.add(datum);
                        names.add(datum.getOperatorName());
                    }
                }
                // Set once per response from the filtered names, keeping list positions aligned
                // with `operators`.
                list.setAdapter(new ArrayAdapter<String>(OperatorActivity.this, android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void onFailure(Call<OperatorListServer> call, Throwable t) {
                // A network failure dismisses the dialog and shows the same toast as a rejected
                // response; no retry is made.
                progressDialog.dismiss();
                ApplicationConstant.displayToastMessage(OperatorActivity.this, "Operators not available");
            }
        });
    }
}
