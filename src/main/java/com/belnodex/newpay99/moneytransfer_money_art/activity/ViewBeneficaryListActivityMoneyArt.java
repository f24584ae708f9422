/*
 * Lists the remitter's saved recipients, fetched from a remote service, under a header showing the
 * remitter's name and limits read from preferences. Each onResume posts a login request built from
 * stored credentials, and the recipients in its response become the list data. Each row opens the
 * transfer bottom sheet for an active recipient, validates a recipient, resends a recipient OTP,
 * or, on long press, asks to delete. Deleting goes from a confirmation dialog to a remove request,
 * then to the OTP screen. EventBus is registered only between onStart and onStop, and a delete
 * event shows its remarks and reloads the list once dismissed with Okay.
 */
package com.belnodex.newpay99.moneytransfer_money_art.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.money_transfer_ez.MoneyTransferDeleteEkoEventEasy_Pay;
import com.belnodex.newpay99.moneytransfer_money_art.dailog.BottomSheetMoneyTransferDialogMoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.help.ServiceCall_MoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.benelistveryfi.VeryFiBENERequest;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.beneremove.RemoveRecipientRequest;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.benevalidate.BeneValidateRequest;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.login.LoginRequest;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.login.LoginResponse_MoneyArt;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.login.MoneyArt_RecipientsPOJO;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.moneytransfer.MoneyResponse;
import com.belnodex.newpay99.moneytransfer_money_art.pojo.recipientcreation.RecipientCreationResponce;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewBeneficaryListActivityMoneyArt extends AppCompatActivity {
    Context mContext;
    Toolbar toolbar;
    private TextView mTxtEmptyView, mTxtName, mTxtRemainingLimit, mTxtTotalLimit;
    private ImageView opps;
    /**
     * Replaced wholesale by each successful fetch; the adapter is given this same list object
     * rather than a copy.
     */
    private List<MoneyArt_RecipientsPOJO> recipientList = new ArrayList<>();
    private ProgressBar mProgressabr;
    private SwipeMenuListView mListView;
    RelativeLayout relativeLayout;
    /**
     * Reassigned by ApiServiceGenerator before each request in this class rather than built once
     * in onCreate.
     */
    ServiceCall_MoneyArt restService;
    /**
     * Every credential and remitter value sent to the service is read through this, with an empty
     * string as the default for a missing key.
     */
    PrefUtils prefs;
    /**
     * Handed to the transfer bottom sheet together with the tapped recipient.
     */
    String Ezmobile_no="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.money_benefiary_main);
        mContext = this;
        relativeLayout = (RelativeLayout) findViewById(R.id.topLayout);
        mListView = (SwipeMenuListView) findViewById(R.id.listView);
        mProgressabr = (ProgressBar) findViewById(R.id.progressabr);
        opps = (ImageView) findViewById(R.id.opps);
        mTxtEmptyView = (TextView) findViewById(R.id.txtEmptyView);
        mTxtTotalLimit = (TextView) findViewById(R.id.TxtTotalLimit);
        mTxtRemainingLimit = (TextView) findViewById(R.id.TxtRemainingLimit);
        mTxtName=(TextView) findViewById(R.id.TxtName);



        // The limits are shown as the stored strings, unformatted, after the currency symbol from
        // resources.
        mTxtRemainingLimit.setText("Your Remainng Limit is : "+getResources().getString(R.string.Rs)+" "+prefs.getFromPrefs(mContext,"MoneyArtAvailableLimit",""));
        mTxtTotalLimit.setText("Your Total Limit is : "+getResources().getString(R.string.Rs)+" "+prefs.getFromPrefs(mContext,"MoneyArtMonthlyLimit",""));
        mTxtName.setText("Welcome ,    "+prefs.getFromPrefs(mContext,"MoneyArtRemitterName",""));

        toolbar = (Toolbar) findViewById(R.id.tool_bar_about);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle("Money Art");
        toolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));
        // Making the toolbar the action bar is what lets onCreateOptionsMenu place its items on
        // it.
        setSupportActionBar(toolbar);
        // The back arrow finishes this activity instead of going through the options menu.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void DisplayLimit(String monthlyLimit, String usedLimit, String reamininglimit) {
        // Opens the sender information screen with the remitter name from preferences and the
        // mobile number from the intent that launched this screen.
        Intent dbIntent = new Intent(mContext, SenderInfoMoneyArt.class);
        dbIntent.putExtra("BeneName",prefs.getFromPrefs(mContext,"MoneyArtRemitterName",""));
        // This mobile number is the launching intent's extra, while every request reads the key of
        // the same name from preferences, so the two values come from separate sources.
        dbIntent.putExtra("BeneMob",getIntent().getStringExtra("MoneyArtMobileNumber"));
        startActivity(dbIntent);
    }

    /**
     * No isRegistered check here; onStop calls it only after onStart has registered, so each
     * unregister is paired with a register.
     */
    public void unregisterEventBus() {
        EventBus eventBus = EventBus.getDefault();
        eventBus.unregister(this);
    }

    public void registerEventBus() {
        EventBus eventBus = EventBus.getDefault();
        // The guard keeps a repeated register call from reaching EventBus for an already
        // registered subscriber, which EventBus rejects with an exception.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void onStart() {
        // Registration spans only the visible lifetime, so delete events posted while the screen
        // is stopped are not handled here.
        registerEventBus();
        super.onStart();
    }

    @Override
    public void onStop() {
        unregisterEventBus();
        super.onStop();
    }

    @Subscribe
    public void onEvent(final MoneyTransferDeleteEkoEventEasy_Pay event) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(event.getMoneyDeleteRecipientEko().getRemarks());
        builder1.setCancelable(true);
        builder1.setPositiveButton(
                "Okay",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        getBeneficaryList();

                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    @Override
    protected void onResume() {

        // Fetching on every resume means the list reflects the server after returning from the
        // OTP, add or sender screens.
        getBeneficaryList();

        super.onResume();
    }

    private void getBeneficaryList() {
        // Hides the empty text and the list and shows the spinner before the request, so the
        // previous result is not visible while loading.
        mTxtEmptyView.setVisibility(View.GONE);
        mProgressabr.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        // The recipients come from the login endpoint's response; no separate list call exists in
        // this class.
        LoginRequest loginRequest = new LoginRequest();


        loginRequest.setUserName(prefs.getFromPrefs(mContext,"userid",""));
        loginRequest.setPassword(prefs.getFromPrefs(mContext,"password",""));
        loginRequest.setMobileNumber(prefs.getFromPrefs(mContext,"MoneyArtMobileNumber",""));

        restService = ApiServiceGenerator.createService(ServiceCall_MoneyArt.class);
        Call<LoginResponse_MoneyArt> loginCall = restService.getLoginMoneyArt(loginRequest);
        loginCall.enqueue(new Callback<LoginResponse_MoneyArt>() {
            @Override
            public void onResponse(final Call<LoginResponse_MoneyArt> call, Response<LoginResponse_MoneyArt> response) {
                // The list is made visible first and is hidden again by each branch that has
                // nothing to show.
                mListView.setVisibility(View.VISIBLE);
                final LoginResponse_MoneyArt loginResponse = response.body();
                mListView.setVisibility(View.VISIBLE);
                // Outcomes: a body with data and status 1 and at least one recipient shows the
                // list; status 1 with zero recipients, another status, or a null body or data
                // shows the image and empty text instead.
                if (loginResponse != null && loginResponse.getData() != null) {
                    if (loginResponse.getStatusCode().intValue() == 1) {

                        recipientList = loginResponse.getData().getRecipients();
                        opps.setVisibility(View.GONE);

                        if (recipientList.size() > 0) {

                            // A new adapter is created on each fetch instead of updating the old
                            // one, so click positions always index the latest list.
                            final BenefiacryAdapter benefiacryAdapter = new BenefiacryAdapter(mContext,recipientList);
                            mListView.setAdapter(benefiacryAdapter);
                            opps.setVisibility(View.GONE);
                            mTxtEmptyView.setVisibility(View.GONE);


                        } else {
                            {
                                mListView.setVisibility(View.GONE);
                                opps.setVisibility(View.VISIBLE);
                                mTxtEmptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    else
                    {
                        opps.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);

                        mTxtEmptyView.setVisibility(View.VISIBLE);
                    }


                } else {
                    opps.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    mTxtEmptyView.setVisibility(View.VISIBLE);
                }
                // The spinner is hidden on every response path, once the branch has chosen what to
                // show.
                mProgressabr.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<LoginResponse_MoneyArt> call, Throwable t) {

                // On failure the empty text stays hidden, as it was hidden when the request began;
                // only the image signals the problem.
                mProgressabr.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
                opps.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_money_art, menu);


        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            SpannableString spanString = new SpannableString(menu.getItem(i).getTitle().toString());
            int end = spanString.length();
            spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.white)), 0, end, 0);
            item.setTitle(spanString);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case R.id.action_info:
                // The limit values read from the intent are passed to DisplayLimit, which builds
                // its intent from preferences and the mobile number extra.
                DisplayLimit(getIntent().getStringExtra("MoneyArtMonthlyLimit"),getIntent().getStringExtra("MoneyArtMonthlyLimit"),getIntent().getStringExtra("MoneyArtAvailableLimit"));
                break;
            case R.id.action_add_ben:
                Intent dbIntent = new Intent(mContext, MoneyAddBeneficiaryMoneyMart.class);
                // The remitter ID for the add screen comes from the launching intent, while
                // requests in this class read it from preferences.
                dbIntent.putExtra("MoneyArtRemitterID", getIntent().getStringExtra("MoneyArtRemitterID"));
                startActivity(dbIntent);
                // Finishing here removes the list from the back stack, so leaving the add screen
                // does not return to this one.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Asks for confirmation before any request; the dialog is not cancelable, so it closes only
     * through Yes or No.
     */
    private void deletebeneficiary(final MoneyArt_RecipientsPOJO recipient) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to delete This ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Only Yes starts the remove request; No just cancels the dialog.
                        DeleteBenficiaryServiceCall(recipient);

                    }

                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Sends the stored credentials, the remitter ID and the recipient's RPTID under a modal
     * progress dialog; a success opens the OTP screen for that recipient, and the list is
     * refreshed by onResume on return, not here.
     */
    private void DeleteBenficiaryServiceCall(final MoneyArt_RecipientsPOJO recipient) {
        // The keypad is hidden before the modal progress dialog appears.
        ApplicationConstant.hideKeypad(this);
        final ProgressDialog pDialog = CustomProgressDialog.create(this);
        pDialog.show();
        final RemoveRecipientRequest removeRecipientRequest=new RemoveRecipientRequest();
        removeRecipientRequest.setUserName(prefs.getFromPrefs(mContext,"userid",""));
        removeRecipientRequest.setPassword(prefs.getFromPrefs(mContext,"password",""));
        removeRecipientRequest.setMobileNumber(prefs.getFromPrefs(mContext,"MoneyArtMobileNumber",""));
        removeRecipientRequest.setRemitterID(prefs.getFromPrefs(mContext,"MoneyArtRemitterID",""));
        removeRecipientRequest.setRecipientID(recipient.getRPTID());
        restService = ApiServiceGenerator.createService(ServiceCall_MoneyArt.class);
        Call<MoneyResponse> removeCall = restService.getRemoveRecipient(removeRecipientRequest);
        removeCall.enqueue(new Callback<MoneyResponse>() {
            @Override
            public void onResponse(Call<MoneyResponse> call, final Response<MoneyResponse> response) {
                MoneyResponse removeResponse = response.body();

                    // Dismissing before the branches closes the dialog on every response path,
                    // null body included.
                    if (pDialog.isShowing()) pDialog.dismiss();
                    if (removeResponse == null) {
                        ApplicationConstant.displayToastMessage(mContext, "Server error");
                    } else if (removeResponse.getStatusCode().equals("1")) {
                        ApplicationConstant.displayToastMessage(mContext, removeResponse.getMessage());

                        getOtpCall(recipient);

                    } else {
                        ApplicationConstant.displayToastMessage(mContext,removeResponse.getMessage());
                    }

            }

            @Override
            public void onFailure(Call<MoneyResponse> call, Throwable t) {
                // A network failure only closes the dialog; no message is shown.
                if (pDialog.isShowing()) pDialog.dismiss();
            }
        });
    }

    private void getOtpCall(final MoneyArt_RecipientsPOJO recipient) {
        // The OTP screen learns which flow it serves from the "From" extra: "DeleteBene" here,
        // "BeneValidate" from the resend path, with the recipient under "beneficiaryData" in both.
        Intent intent = new Intent(mContext, OTPActivity.class);
        Bundle args = new Bundle();
        // putSerializable compiles only because the recipient type is Serializable; the OTP screen
        // reads it back from the same key.
        args.putSerializable("beneficiaryData",recipient);
        intent.putExtra("From","DeleteBene");
        intent.putExtras(args);
        startActivity(intent);
    }

    /**
     * Sends the recipient's account, IFSC, name and bank together with the remitter's stored
     * details; the server's message is shown whatever the status, and the row keeps its label
     * until the list is fetched again.
     */
    private void validateBeneficiary(final MoneyArt_RecipientsPOJO moneyArt_recipientsPOJO) {
        ApplicationConstant.hideKeypad(this);
        final ProgressDialog pDialog = CustomProgressDialog.create(this);
        pDialog.show();
        VeryFiBENERequest request = new VeryFiBENERequest();
        request.setUserName(prefs.getFromPrefs(mContext,"userid",""));
        request.setPassword(prefs.getFromPrefs(mContext,"password",""));
        request.setMobileNumber(prefs.getFromPrefs(mContext,"MoneyArtMobileNumber",""));
        request.setRemitterID(prefs.getFromPrefs(mContext,"MoneyArtRemitterID",""));
        request.setRecipientID(moneyArt_recipientsPOJO.getRPTID());
        request.setAccountNumber(moneyArt_recipientsPOJO.getAccountNo());
        request.setIfscCode(moneyArt_recipientsPOJO.getIFSC());
        request.setRecipientName(moneyArt_recipientsPOJO.getName());
        request.setBankName(moneyArt_recipientsPOJO.getBankName());
        request.setRemitterName(prefs.getFromPrefs(mContext,"MoneyArtRemitterName",""));

        restService = ApiServiceGenerator.createService(ServiceCall_MoneyArt.class);
        Call<RecipientCreationResponce> validateCall = restService.getRecipientValidate(request);
        validateCall.enqueue(new Callback<RecipientCreationResponce>() {
            @Override
            public void onResponse(final Call<RecipientCreationResponce> call, Response<RecipientCreationResponce> response) {
                // Dismissed before the message so the status dialog appears without the spinner
                // behind it.
                pDialog.dismiss();
                // Any exception here, a null body included, is swallowed, so in that case no
                // dialog appears at all.
                try {
                    ApplicationConstant.DisplayMessageDialog(ViewBeneficaryListActivityMoneyArt.this, "Status", response.body().getMessage());
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<RecipientCreationResponce> call, Throwable t) {
                // Failure only closes the progress dialog, without any message.
                pDialog.dismiss();
            }
        });


    }

    /**
     * Binds recipient rows from the list it is given; its click handlers look up the item by
     * position when clicked, so they act on the list as it is then.
     */
    class BenefiacryAdapter extends BaseAdapter {

        Context mContext;
        /**
         * The empty list is only a default; the constructor replaces it with the list passed in.
         */
        private List<MoneyArt_RecipientsPOJO> beneficiaryDetail = new ArrayList<>();


        public BenefiacryAdapter(Context mContext, List<MoneyArt_RecipientsPOJO> beneficaryList) {
            this.mContext = mContext;
            this.beneficiaryDetail = beneficaryList;
        }

        @Override
        public int getCount() {
            return beneficiaryDetail.size();
        }

        @Override
        public MoneyArt_RecipientsPOJO getItem(int position) {
            return beneficiaryDetail.get(position);
        }

        @Override
        public long getItemId(final int position) {
            // The position doubles as the id, so ids do not stay with a recipient across reloads.
            return position;
        }

        /**
         * @param position    Position to display view
         * @param convertView View
         * @param parent      ParentView
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;


            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.money_beneficiary_ezmoney, null);
                // the holder attaches itself to the view as its tag
                new ViewHolder(convertView);

            }

            holder = (ViewHolder) convertView.getTag();

            holder.mTxtAcountNumber.setText("" + beneficiaryDetail.get(position).getAccountNo());
            holder.mTxtName.setText("" + beneficiaryDetail.get(position).getName());
            holder.mTxtName.setText("" + beneficiaryDetail.get(position).getName());
            // The validate label is set and shown only for recipients not yet validated, and hidden
            // for the others, as a recycled row may have shown it.
            if(!beneficiaryDetail.get(position).getIsValidate())
            {
                holder.txtverifiy.setText("Validate ");
                holder.txtverifiy.setVisibility(View.VISIBLE);
                holder.txtverifiy.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                holder.txtverifiy.setVisibility(View.GONE);
            }


            // A status of exactly "Active" hides the OTP link; any other status shows it, and the
            // row click tests the same string.
            if (beneficiaryDetail.get(position).getStatus().equals("Active")) {
                holder.mOtpActive.setVisibility(View.GONE);
            } else {
                holder.mOtpActive.setVisibility(View.VISIBLE);
            }
            // Assigned on every bind so a recycled view validates the recipient now at this
            // position.
            holder.txtverifiy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    validateBeneficiary(beneficiaryDetail.get(position));
                    // Rebinds the visible rows right after starting the request; the data itself
                    // only changes on the next fetch.
                    notifyDataSetChanged();
                }
            });

            // Resends the recipient OTP, which leads to the OTP screen when the server accepts it.
            holder.mOtpActive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callresendotp(beneficiaryDetail.get(position));
                }
            });

            holder.mTxtBankName.setText("" + beneficiaryDetail.get(position).getBankName());

            // Only an "Active" recipient opens the transfer bottom sheet; any other status gets a
            // message dialog instead.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (beneficiaryDetail.get(position).getStatus().equals("Active")) {
                        BottomSheetMoneyTransferDialogMoneyArt myBottomSheet = BottomSheetMoneyTransferDialogMoneyArt.newInstance(beneficiaryDetail.get(position), Ezmobile_no);
                        myBottomSheet.show(getSupportFragmentManager(), myBottomSheet.getTag());
                    } else {
                        // The cast holds because the adapter is built with this activity as its
                        // context.
                        ApplicationConstant.DisplayMessageDialog((Activity) mContext, "Response", "Recipient Not varified");
                    }
                }
            });

            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The delete flow is only started here; notifyDataSetChanged does not remove
                    // the row, which goes away only after a later fetch.
                    deletebeneficiary(beneficiaryDetail.get(position));
                    notifyDataSetChanged();
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire.
                    return true;
                }
            });

            return convertView;
        }

        private void callresendotp(final MoneyArt_RecipientsPOJO moneyArt_recipientsPOJO)
        {
            BeneValidateRequest request = new BeneValidateRequest();
            request.setUserName(prefs.getFromPrefs(mContext,"userid",""));
            request.setPassword(prefs.getFromPrefs(mContext,"password",""));
            request.setMobileNumber(prefs.getFromPrefs(mContext,"MoneyArtMobileNumber",""));
            request.setRemitterID(prefs.getFromPrefs(mContext,"MoneyArtRemitterID",""));
            request.setRecipientID(moneyArt_recipientsPOJO.getRPTID());
            // The cast to Activity relies on the adapter being built with the activity as its
            // context.
            final ProgressDialog pDialog = CustomProgressDialog.create((Activity) mContext);
            pDialog.show();

            ServiceCall_MoneyArt serviceCallApi = ApiServiceGenerator.createService(ServiceCall_MoneyArt.class);
            Call<RecipientCreationResponce> call = serviceCallApi.getRecipientVerificationResendOTPnew(request);
            call.enqueue(new Callback<RecipientCreationResponce>() {
                @Override
                public void onResponse(Call<RecipientCreationResponce> call, final Response<RecipientCreationResponce> response) {

                    if (response.body() == null) {
                        pDialog.dismiss();
                        // A null body is reported as a server error and nothing else happens.
                        ApplicationConstant.displayToastMessage((Activity) mContext, "Server error");
                    } else if (response.body().getStatusCode() == 1) {
                        // The dialog is dismissed on every branch and on failure, so it never
                        // outlives the request.
                        pDialog.dismiss();
                        ApplicationConstant.displayToastMessage((Activity) mContext, response.body().getMessage());

                        // Only a success opens the OTP screen, marked "BeneValidate" so it treats
                        // the code as recipient verification.
                        Intent intent = new Intent(mContext, OTPActivity.class);
                        intent.putExtra("From","BeneValidate");
                        Bundle args = new Bundle();
                        args.putSerializable("beneficiaryData", moneyArt_recipientsPOJO);
                        intent.putExtras(args);
                        mContext.startActivity(intent);

                    } else {
                        pDialog.dismiss();
                        ApplicationConstant.displayToastMessage((Activity) mContext, response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<RecipientCreationResponce> call, Throwable t) {
                    // Unlike the other requests in this class, a failure here shows the
                    // exception's message as a toast.
                    Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }
            });
        }

        /**
         * Caches the row's view lookups so recycled rows skip findViewById; its constructor
         * attaches it to the view as the tag.
         */
        class ViewHolder {
            private TextView mTxtName;
            private TextView mTxtAcountNumber;
            private TextView mTxtBankName;
            /**
             * mOtpActive is the OTP link, shown only for non-active recipients, and txtverifiy is
             * the validate label, shown only for recipients that are not yet validated.
             */
            private TextView mOtpActive,txtverifiy;

            public ViewHolder(View view) {
                mTxtName = (TextView) view.findViewById(R.id.txtName);
                mTxtAcountNumber = (TextView) view.findViewById(R.id.txtAcountNumber);
                mTxtBankName = (TextView) view.findViewById(R.id.txtBankName);
                txtverifiy = (TextView) view.findViewById(R.id.txtverifiy);
                mOtpActive = (TextView) view.findViewById(R.id.TxtOTPVeryfi);
                // Storing itself as the tag is what lets getView find the holder again when a view
                // is recycled.
                view.setTag(this);
            }
        }
    }
}
