/*
 * Runs a one-screen DTH activation form. The user picks a set-top-box service from the list passed
 * in the intent, which loads that service's packages and then a markup fee; the fee plus the
 * package amount becomes the price. Customer details follow: choosing a state loads its cities,
 * and a six-digit pincode with both ids set shows the submit area. Submit opens a confirmation
 * dialog and then a yes/no alert, and only then does activateDth post every field with the stored
 * credentials. Fields such as setTopBxId, code, coast, charges, tamount, stateId and cityId are
 * written by async callbacks and read by the final request, so the order in which choices are made
 * decides what gets sent.
 */
package com.belnodex.newpay99.Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belnodex.newpay99.Activities.DTHServices;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceForDTH;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.city.Citys;
import com.belnodex.newpay99.pojo.dthActivate.DTHActivationS;
import com.belnodex.newpay99.pojo.dthActivate.DthMarkup;
import com.belnodex.newpay99.pojo.dth_activation.Datum;
import com.belnodex.newpay99.pojo.dthoperator.DTHOperator;
import com.belnodex.newpay99.pojo.state.State;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DTHActivationDashboard extends AppCompatActivity {
    Context mContext;
    LinearLayout button,layoutifo,l1,l2;
    EditText settopbox,pack,price,mobile,email,city,state,pincode,address,freetop,fname,lname,editTextServicName;
    ImageView imgService;
    Button btnCancel, btnTransfer,btnProcced;
    /**
     * Read from the intent's "myList" extra. Both the set-top-box picker and getDTHOperatorList
     * iterate it, so it must be non-null before the user touches the set-top-box field.
     */
    List<Datum> serviceList;
    Dialog dialog;
    /**
     * Indexed by the intent's "Image" int or by the saved "Image" preference parsed as an int.
     * Only indexes 0 to 3 are valid; any other index throws ArrayIndexOutOfBoundsException.
     */
    private static Integer[] mThumbIds = {R.mipmap.airtel,  R.mipmap.d_h, R.mipmap.dish, R.mipmap.tata};

    /**
     * stateList is refilled in place by getStateList. operatorList and cityList are replaced
     * outright by the lists in the server responses, so each picker builds a new adapter every
     * time it opens.
     */
    List<com.belnodex.newpay99.pojo.state.Datum> stateList = new ArrayList<>();
    List<com.belnodex.newpay99.pojo.dthoperator.Datum> operatorList = new ArrayList<>();
    List<com.belnodex.newpay99.pojo.city.Datum> cityList = new ArrayList<>();

    PrefUtils pref;
    ServiceCallApi api;
    /**
     * coast is the package amount cut to a whole number by longValue, charges is the server
     * markup, and tamount is their sum. For example, an amount of 199.75 gives coast 199, and a
     * markup of "10.5" then gives tamount 209.5.
     */
    double charges,coast,tamount;
    String code;
    /**
     * stateId and cityId stay 0 until a state or city is chosen. The pincode watcher treats 0 as
     * "not chosen" and keeps the submit area hidden.
     */
    int stateId,cityId,call;
    /**
     * Set from the picked service's id and sent as text in the activation request; it stays 0 if
     * no set-top box was picked from the list.
     */
    int setTopBxId = 0;
    boolean flag = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth_activation);
        // Unchecked cast: the extra must be a Serializable list of Datum. A missing extra leaves
        // serviceList null.
        serviceList = (List<Datum>) getIntent().getSerializableExtra("myList");
        BuildView();
    }

    /**
     * Binds every view and attaches all listeners, so it must run after setContentView has
     * inflated the layout.
     */
    private void BuildView() {

        mContext = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));
        toolbar.setTitle("DTH Activation");
        toolbar.setNavigationIcon(R.drawable.back);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        editTextServicName=findViewById(R.id.dthActivationServiceName);
        settopbox=findViewById(R.id.edit_settopbox);
        pack=findViewById(R.id.edit_package);
        price=findViewById(R.id.edit_price);
        mobile=findViewById(R.id.edit_cmobile_id);
        email=findViewById(R.id.edit_email_id);
        city=findViewById(R.id.edit_cust_city_id);
        state=findViewById(R.id.edit_cust_state_id);
        pincode=findViewById(R.id.edit_cust_pin_id);
        address=findViewById(R.id.edit_cust_adress_id);
        freetop=findViewById(R.id.edit_freetopup_id);
        btnCancel=findViewById(R.id.cancle_btn_id);
        btnProcced=findViewById(R.id.btn_procced);
        btnTransfer=findViewById(R.id.btn_submit_id);
        fname=findViewById(R.id.edit_firstName);
        lname=findViewById(R.id.edit_lastName);
        layoutifo=findViewById(R.id.layout_info);
        l1=findViewById(R.id.l1);
        l2=findViewById(R.id.l2);
        button=findViewById(R.id.button);
        imgService=findViewById(R.id.dthActivationServiceImage);

        // "call" tells whether the service comes from the intent ("0") or from saved preferences ("1")
        if (getIntent().getStringExtra("call").equals("0")){
            editTextServicName.setText(getIntent().getStringExtra("ServiceName"));
            imgService.setImageResource(mThumbIds[getIntent().getIntExtra("Image",0)]);
        }

        if (getIntent().getStringExtra("call").equals("1")){
            // With "1", the set-top-box text comes from the intent's "Value". The saved "Image"
            // preference must hold an integer from 0 to 3, because parseInt throws on an empty or
            // non-numeric string.
            settopbox.setText(getIntent().getStringExtra("Value"));
            Toast.makeText(mContext, ApplicationConstant.Service, Toast.LENGTH_SHORT).show();
            editTextServicName.setText(PrefUtils.getFromPrefs(mContext,"ServiceName",""));
            imgService.setImageResource(mThumbIds[Integer.parseInt(PrefUtils.getFromPrefs(mContext,"Image",""))]);
        }

        // A touch listener acts on finger lift. Returning true consumes the gesture, so the field
        // opens the picker dialog instead of taking typed input.
        settopbox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Names are copied into a parallel array, so a row position in the dialog maps
                    // back to the same index in serviceList.
                    final String[] servicedata =new String[serviceList.size()];
                    for (int i=0;i<serviceList.size();i++){
                        servicedata[i]=serviceList.get(i).getServiceName();
                    }
                    final Dialog dialog = new Dialog(mContext);
                    dialog.setContentView(R.layout.activity_dth_list);
                    dialog.setTitle("Select set top box");
                    final ListView lv = (ListView) dialog.findViewById(R.id.rv);
                    Toolbar toolbar = (Toolbar)dialog.findViewById( R.id.toolbar );
                    toolbar.setTitle("Select set top box");
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, servicedata);
                    lv.setAdapter(adapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            settopbox.setText(servicedata[position]);
                            // The id is taken from serviceList at the same position as the tapped
                            // row, which relies on the array and the list sharing one order.
                            setTopBxId=serviceList.get(position).getId();
                            dialog.dismiss();
                            // Loads the packages for the chosen service; that call also
                            // auto-selects the first package and prices it through setPrice.
                            getDTHOperatorList(servicedata[position]);
                        }
                    });

                    dialog.show();
                    return true;
                }
                return false;
            }
        });

        pack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the "Please select package" error that the proceed button sets once any
                // package text appears.
                if (!s.toString().isEmpty()){
                    pack.setError(null);
                }
            }
        });

        pack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // operatorList is empty until getDTHOperatorList has answered, and then the
                    // dialog shows no rows.
                    final String[] operator =new String[operatorList.size()];
                    for (int i=0;i<operatorList.size();i++){
                        operator[i]=operatorList.get(i).getOperatorName();
                    }
                    final Dialog dialog = new Dialog(mContext);
                    dialog.setContentView(R.layout.activity_dth_list);
                    dialog.setTitle("Select Package");
                    final ListView lv = (ListView) dialog.findViewById(R.id.rv);
                    Toolbar toolbar = (Toolbar)dialog.findViewById( R.id.toolbar );
                    toolbar.setTitle("Select Package");
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, operator);
                    lv.setAdapter(adapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            pack.setText(operator[position]);
                            code=operatorList.get(position).getOurCode();
                            // The package amount is truncated to whole units before it is added to
                            // the markup.
                            coast=operatorList.get(position).getAmount().longValue();

                            // The markup is fetched again on every package pick. The picker dialog
                            // is dismissed only when a numeric markup arrives, so on a missing
                            // markup or a network failure it stays open with a toast.
                            api=ApiServiceGenerator.createService(ServiceCallApi.class);
                            Call<DthMarkup> call=api.getDthMarkup(PrefUtils.getFromPrefs(mContext,"userid",""),
                                    PrefUtils.getFromPrefs(mContext,"password",""));
                            call.enqueue(new Callback<DthMarkup>() {
                                @Override
                                public void onResponse(Call<DthMarkup> call, Response<DthMarkup> response) {
                                    if (response.body() != null && response.body().getStatus().equalsIgnoreCase("Success")){
                                        if (!response.body().getData().equals("")){
                                            // parseDouble throws NumberFormatException if the
                                            // server sends non-numeric markup text.
                                            charges=Double.parseDouble(response.body().getData());
                                            tamount=charges+coast;

                                            price.setText(""+tamount);
                                            dialog.dismiss();
                                        }else{
                                            Toast.makeText(mContext, "No markup is set", Toast.LENGTH_SHORT).show();}
                                    }else{
                                        Toast.makeText(mContext, "No markup is set", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<DthMarkup> call, Throwable t) {
                                    Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });

                    dialog.show();
                    return true;
                }
                return false;
            }
        });

        state.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Every tap on the state field requests the state list again; the dialog
                    // appears only after the response arrives.
                    getStateList();
                    return true;
                }
                return false;
            }
        });

        city.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Shows whatever cityList holds at that moment. Before a state is chosen, the
                    // list is empty and the dialog has no rows.
                    getCityDilog();
                    return true;
                }
                return false;
            }
        });

        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus moves to email once exactly ten characters have been typed. Longer input
                // does not move it again.
                if (s.toString().length()==10){
                    email.requestFocus();
                }
            }
        });

        btnProcced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the package and the set-top box must be filled before the customer section
                // opens. The error is always shown on the package field, even when only the
                // set-top box is empty.
                if (pack.getText().toString().isEmpty() || settopbox.getText().toString().isEmpty()){
                    pack.setError("Please select package");
                    flag=false;
                }else{
                    // The proceed button hides itself and reveals the info layout and l1. Nothing
                    // in this screen shows the button again.
                    btnProcced.setVisibility(View.GONE);
                    layoutifo.setVisibility(View.VISIBLE);
                    l1.setVisibility(View.VISIBLE);
                }
            }
        });

        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each email keystroke re-checks the names and the mobile number. The mobile check
                // runs last, so its branch decides l2's final visibility.
                if (fname.getText().toString().isEmpty()){
                    fname.setError("Enter first name");
                    l2.setVisibility(View.GONE);
                }

                if (lname.getText().toString().isEmpty()){
                    lname.setError("Enter last name");
                    l2.setVisibility(View.GONE);
                }

                if (mobile.getText().toString().length()!=10) {
                    mobile.setError("Enter mobile number");
                    l2.setVisibility(View.GONE);
                } else {
                    l2.setVisibility(View.VISIBLE);
                }

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit only opens the confirmation dialog; no request is sent until the user
                // confirms twice.
                getConformation();
            }
        });

        pincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any pincode edit hides the submit area first, and afterTextChanged re-shows it
                // only when every condition holds.
                button.setVisibility(View.GONE);
                if (cityId==0){
                    city.setError("Please select city");
                    flag=false;
                }

                if (stateId==0){
                    state.setError("Please select state");
                    flag=false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The pincode must be exactly six characters. For example, "56001" sets the error,
                // while "560001" with stateId 12 and cityId 40 shows the submit area.
                if (pincode.getText().toString().length() != 6) {
                    pincode.setError("Enter pincode");
                    flag=false;
                } else if (cityId != 0 && stateId != 0) {
                    button.setVisibility(View.VISIBLE);
                }
            }
        });

        // Tapping the service name returns to the service list screen and closes this one, so any
        // form input is dropped.
        editTextServicName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DTHServices.class);
                startActivity(intent);
                finish();
            }
        });



    }

    /**
     * Copies the current form values into a read-only dialog. The dialog is kept in the field
     * dialog so that activateDth's callbacks can dismiss it.
     */
    private void getConformation() {
        dialog=new Dialog(mContext);
        dialog.setContentView(R.layout.conform);
        TextView setTopBox1,pack1,price1,fname1,lname1,mobile1,email1,state1,city1,pincode1,address1,freetop1,charges1,totalamount1;
        Button proc;
        setTopBox1=dialog.findViewById(R.id.txtsettopbox);
        pack1=dialog.findViewById(R.id.txtpackage);
        price1=dialog.findViewById(R.id.txtprice);
        fname1=dialog.findViewById(R.id.txtfirstName);
        lname1=dialog.findViewById(R.id.txtlastName);
        // The confirmation layout reuses the form's ids. Because these lookups run on the dialog,
        // they find the dialog's views, not the activity's.
        mobile1=dialog.findViewById(R.id.edit_cmobile_id);
        email1=dialog.findViewById(R.id.edit_email_id);
        state1=dialog.findViewById(R.id.edit_cust_state_id);
        city1=dialog.findViewById(R.id.edit_cust_city_id);
        pincode1=dialog.findViewById(R.id.edit_cust_pin_id);
        address1=dialog.findViewById(R.id.edit_cust_adress_id);
        freetop1=dialog.findViewById(R.id.edit_freetopup_id);
        charges1=dialog.findViewById(R.id.txtCharges);
        totalamount1=dialog.findViewById(R.id.txtTotale);
        proc=dialog.findViewById(R.id.btn_procced);

        setTopBox1.setText(settopbox.getText().toString());
        pack1.setText(pack.getText().toString().trim());
        price1.setText(price.getText().toString().trim());
        fname1.setText(fname.getText().toString().trim());
        lname1.setText(lname.getText().toString().trim());
        mobile1.setText(mobile.getText().toString().trim());
        email1.setText(email.getText().toString().trim());
        state1.setText(state.getText().toString().trim());
        city1.setText(city.getText().toString().trim());
        pincode1.setText(pincode.getText().toString().trim());
        address1.setText(address.getText().toString().trim());
        freetop1.setText(freetop.getText().toString().trim());
        // charges and tamount hold whatever the most recent markup fetch produced, which is the
        // same value price shows.
        charges1.setText(""+charges);
        totalamount1.setText(""+tamount);

        proc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second yes/no step guards the activation request itself.
                AlertDialog.Builder alert=new AlertDialog.Builder(mContext);
                alert.setMessage("Do you want to activate dth service");
                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activateDth();
                    }
                });
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This dialog is the alert's own parameter, which shadows the field, so
                        // only the alert closes and the confirmation dialog stays open.
                        dialog.dismiss();
                    }
                });
                Dialog dilog1=alert.create();
                dilog1.show();
            }
        });

        dialog.show();
    }

    /**
     * Sends every form value plus the shared ids, code and amounts in one request. It blocks the
     * screen with a progress dialog until a response or failure arrives.
     */
    private void activateDth() {
        api=ApiServiceGenerator.createService(ServiceCallApi.class);
        // The argument order must match ServiceCallApi.dthActivation. Numbers become text by
        // concatenation, so stateId 12 is sent as "12". Both the price field text and tamount are
        // sent, and the final argument is the fixed value "App".
        Call<DTHActivationS> call= api.dthActivation(
                PrefUtils.getFromPrefs(mContext,"userid",""),
                PrefUtils.getFromPrefs(mContext,"password",""),
                ""+setTopBxId,
                fname.getText().toString().trim(),
                lname.getText().toString().trim(),
                mobile.getText().toString().trim(),
                code,
                price.getText().toString(),
                ""+tamount,
                ""+stateId,
                ""+cityId,
                pincode.getText().toString().trim(),
                freetop.getText().toString().trim(),
                email.getText().toString().trim(),
                address.getText().toString().trim(),"App");

        final ProgressDialog pDialog = CustomProgressDialog.create(this);
        pDialog.show();

        call.enqueue(new Callback<DTHActivationS>() {
            @Override
            public void onResponse(Call<DTHActivationS> call, Response<DTHActivationS> response) {
                // The progress dialog is dismissed before any outcome is shown, so no two dialogs
                // block the screen at once.
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                if(response.body()!=null){
                    // The status comparison here is case-sensitive, unlike the markup check, which
                    // uses equalsIgnoreCase.
                    if (response.body().getStatus().equals("Success")){
                        // On success, the customer section and the submit area are hidden. The
                        // proceed button is already gone, so the form cannot be submitted again
                        // from this screen.
                        l1.setVisibility(View.GONE);
                        l2.setVisibility(View.GONE);
                        layoutifo.setVisibility(View.GONE);
                        button.setVisibility(View.GONE);

                        ApplicationConstant.DisplayMessageDialog(DTHActivationDashboard.this,response.body().getStatus(),response.body().getRemarks());

                        // The dialog field was set by getConformation, which is the only path that
                        // reaches activateDth.
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }else{
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                        ApplicationConstant.DisplayMessageDialog(DTHActivationDashboard.this,response.body().getStatus(),response.body().getRemarks());
                    }
                 }else{
                    // A null body covers responses that Retrofit did not parse as success, such as
                    // non-2xx codes.
                    if (dialog.isShowing()){
                        dialog.dismiss();
                    }
                    ApplicationConstant.DisplayMessageDialog(DTHActivationDashboard.this,"DTH Activation","Server error");
                }
            }

            @Override
            public void onFailure(Call<DTHActivationS> call, Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                if (dialog.isShowing()){
                    dialog.dismiss();
                }

                ApplicationConstant.DisplayMessageDialog(DTHActivationDashboard.this,"Error","Server error");

                // On a network failure the form sections are hidden as well, so the user must
                // reopen the screen to try again.
                l1.setVisibility(View.GONE);
                l2.setVisibility(View.GONE);
                layoutifo.setVisibility(View.GONE);
                button.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The row text comes from each city Datum's toString, because ArrayAdapter renders items that
     * way.
     */
    private void getCityDilog() {
        final Dialog dialog=new Dialog(mContext);
        dialog.setContentView(R.layout.activity_dth_list);
        dialog.setTitle("Select City");
        final ListView lv = (ListView) dialog.findViewById(R.id.rv);
        Toolbar toolbar = (Toolbar)dialog.findViewById( R.id.toolbar );
        toolbar.setTitle("Select City");
        ArrayAdapter<com.belnodex.newpay99.pojo.city.Datum> adapter = new ArrayAdapter<com.belnodex.newpay99.pojo.city.Datum>(mContext, android.R.layout.simple_list_item_1, cityList);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (cityList.size()>0){
                    city.setText(cityList.get(position).getCityName());
                    // Picking a city here does not change the submit area; only getCityList and
                    // the pincode watcher show it.
                    cityId=cityList.get(position).getId();
                    if (dialog.isShowing()){
                        dialog.dismiss();
                    }
                }else{
                    ApplicationConstant.DisplayMessageDialog(DTHActivationDashboard.this,"No city available","Server error");
                    if (dialog.isShowing()){
                        dialog.dismiss();
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * Loads the cities of the current stateId and auto-selects the first one, so a city is set
     * even if the user never opens the city picker.
     */
    private void getCityList() {
        api= ApiServiceForDTH.createService(ServiceCallApi.class);
        Call<Citys> citysCall= api.get_city(""+stateId);
        citysCall.enqueue(new retrofit2.Callback<Citys>() {
            @Override
            public void onResponse(Call<Citys> call, Response<Citys> response) {
                if (response.body() != null && response.body().getData().size()>0){
                    // The list is replaced outright; getCityDilog builds a new adapter each time,
                    // so the new cities show on its next open.
                    cityList=response.body().getData();
                    city.setText(cityList.get(0).getCityName());
                    cityId=cityList.get(0).getId();
                    // A pincode typed before the state was picked shows the submit area now.
                    if (pincode.getText().length() == 6) {
                        button.setVisibility(View.VISIBLE);
                    }

                }else{
                    // On an empty or missing response, cityList and cityId keep their earlier
                    // values, which may belong to a previously chosen state.
                    Toast.makeText(mContext, "No city found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Citys> call, Throwable t) {
                Toast.makeText(mContext, "No city found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The dialog is built inside the callback, so it can only appear once the states have arrived;
     * on an empty result only a toast shows.
     */
    private void getStateList() {
        api= ApiServiceForDTH.createService(ServiceCallApi.class);
        Call<State> call =api.stateall();
        call.enqueue(new Callback<State>() {
            @Override
            public void onResponse(Call<State> call, Response<State> response) {
                if (response.body() != null && response.body().getData().size()>0){
                    // clear and addAll keep the same list instance that the adapter below is
                    // given.
                    stateList.clear();
                    stateList.addAll(response.body().getData());
                    final Dialog dialog = new Dialog(mContext);
                    dialog.setContentView(R.layout.activity_dth_list);
                    dialog.setTitle("Select State");
                    final ListView lv = (ListView) dialog.findViewById(R.id.rv);
                    Toolbar toolbar = (Toolbar)dialog.findViewById( R.id.toolbar );
                    toolbar.setTitle("Select State");
                    // Each state row shows its Datum's toString.
                    ArrayAdapter<com.belnodex.newpay99.pojo.state.Datum> adapter = new ArrayAdapter<com.belnodex.newpay99.pojo.state.Datum>(mContext, android.R.layout.simple_list_item_1, stateList);
                    lv.setAdapter(adapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            state.setText(stateList.get(position).getStateName());
                            // stateId changes at once. The old cityId stays until getCityList's
                            // response replaces it with the first city of the new state.
                            stateId=stateList.get(position).getId();
                            getCityList();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }else{
                    Toast.makeText(mContext, "No state found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<State> call, Throwable t) {
                Toast.makeText(mContext, "No state found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Resolves the service id by matching the name in serviceList. With duplicate names the last
     * match wins, and with no match the id stays 0.
     */
    private void getDTHOperatorList(String servicedatum) {
        int id = 0;
        for (int i=0;i<serviceList.size();i++){
            if (servicedatum.equals(serviceList.get(i).getServiceName())){
                id=serviceList.get(i).getId();
            }
        }

        api=ApiServiceForDTH.createService(ServiceCallApi.class);
        Call<DTHOperator> call= api.getDTHOperator(""+id);
        call.enqueue(new Callback<DTHOperator>() {
            @Override
            public void onResponse(Call<DTHOperator> call, Response<DTHOperator> response) {
                if (response.body() == null) {
                    Toast.makeText(mContext, "No package found", Toast.LENGTH_SHORT).show();
                } else if (response.body().getData()!=null){
                    if (response.body().getData().size()>0){
                        // The first package is auto-selected and priced, so price is filled
                        // without the user opening the package picker.
                        operatorList=response.body().getData();
                        pack.setText(operatorList.get(0).getOperatorName());
                        code=operatorList.get(0).getOurCode();
                        coast=operatorList.get(0).getAmount().longValue();

                        setPrice();
                    }
                    else{
                        Toast.makeText(mContext, "No package found", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // A body with null data shows the server's remarks instead of a package list.
                    ApplicationConstant.DisplayMessageDialog(DTHActivationDashboard.this,"Response",response.body().getRemarks());
                }
            }

            @Override
            public void onFailure(Call<DTHOperator> call, Throwable t) {
                Toast.makeText(mContext, "No package found", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Same markup request as in the package picker, but without a dialog to close. It is used
     * after the first package is auto-selected.
     */
    private void setPrice() {
        api=ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<DthMarkup> call=api.getDthMarkup(PrefUtils.getFromPrefs(mContext,"userid",""),
                PrefUtils.getFromPrefs(mContext,"password",""));
        call.enqueue(new Callback<DthMarkup>() {
            @Override
            public void onResponse(Call<DthMarkup> call, Response<DthMarkup> response) {
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("Success")) {
                    if (!response.body().getData().equals("")) {

                        charges = Double.parseDouble(response.body().getData());
                        // For example, a markup of "15" and a package amount of 250 give tamount
                        // 265.0, which price then shows as "265.0".
                        tamount = charges + coast;
                        price.setText("" + tamount);
                    } else {
                        Toast.makeText(mContext, "No markup is set", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "No markup is set", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DthMarkup> call, Throwable t) {
                Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
