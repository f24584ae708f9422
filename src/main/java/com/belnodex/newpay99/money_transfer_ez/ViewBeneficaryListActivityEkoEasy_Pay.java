/*
 * Shows the sender's saved beneficiaries for money transfer and lets the user act on them. The
 * list is fetched over Retrofit using the user id, password and mobile number stored in PrefUtils,
 * and is fetched again on every onResume. Tapping a row opens the transfer bottom sheet.
 * Long-pressing a row asks for confirmation and then calls the delete API, which reloads the list
 * on success. While the activity is between onStart and onStop it listens on EventBus for a delete
 * event, shows that event's remarks and reloads the list. Menu items open the add-beneficiary
 * screen, fetch transaction history, or show the sender's limit info.
 */
package com.belnodex.newpay99.money_transfer_ez;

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

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.money_transfer_ez.dialog_fragment.BottomSheetMoneyTransferDialogEasy_Pay;
import com.belnodex.newpay99.money_transfer_ez.pojo.MoneyDeleteRecipientEkoEasyPay;
import com.belnodex.newpay99.money_transfer_ez.pojo.history.EkoMoneyHistoryEasy_Pay;
import com.belnodex.newpay99.money_transfer_ez.pojo.recipient_listezmoney.Beneficiary;
import com.belnodex.newpay99.money_transfer_ez.pojo.recipient_listezmoney.RecipientDetailsEzmoney;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class ViewBeneficaryListActivityEkoEasy_Pay extends AppCompatActivity {

    private SwipeMenuListView mListView;
    private ProgressBar mProgressabr;

    /**
     * Replaced as a whole by each successful fetch, and the new adapter keeps this same list
     * reference.
     */
    private List<Beneficiary> recipientList = new ArrayList<>();

    /**
     * Rebuilt by ApiServiceGenerator before every network call, so no call depends on a service
     * created earlier.
     */
    ServiceCallApi restService;
    private ImageView opps;
    private TextView mTxtEmptyView;
    PrefUtils prefs;
    Context mContext;
    private TextView mTxtTotalLimit, mTxtRemainingLimit, mTxtName;
    /**
     * Read once in onCreate and handed to each transfer bottom sheet, so a later change to the
     * stored pref is not seen until the activity is created again.
     */
    String Ezmobile_no = "";
    String fetch_name = "";
    RelativeLayout relativeLayout;
    Toolbar toolbar;

    /**
     * Only binds views and fills the header text; the list itself is first loaded by onResume,
     * which runs after this on every return to the foreground.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.money_benefiary_main);
        relativeLayout = findViewById(R.id.topLayout);
        mListView = findViewById(R.id.listView);
        mProgressabr = findViewById(R.id.progressabr);
        opps = findViewById(R.id.opps);
        mTxtEmptyView = findViewById(R.id.txtEmptyView);
        mContext = this;
        toolbar = findViewById(R.id.tool_bar_about);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle("Money Transfer");
        toolbar.setTitleTextColor(mContext.getResources().getColor(R.color.colorAccent));
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTxtTotalLimit = findViewById(R.id.TxtTotalLimit);
        mTxtRemainingLimit = findViewById(R.id.TxtRemainingLimit);
        mTxtName = findViewById(R.id.TxtName);
        mTxtRemainingLimit.setText("Your Remainng Limit is : " + PrefUtils.getFromPrefs(mContext, "UserRemaingLimit", ""));
        // The total limit is fixed text, while the remaining limit on the line above comes from
        // the stored pref.
        mTxtTotalLimit.setText("Your Total Limit is : " + getResources().getString(R.string.Rs) + " 25000");
        mTxtName.setText("Welcome , " + PrefUtils.getFromPrefs(mContext, "registered_username", ""));
        Ezmobile_no = PrefUtils.getFromPrefs(mContext, "ez_mobile_no", "");


    }



    /**
     * Forwards the three limit strings to SenderInfoEz. The mobile number comes from this
     * activity's launching intent extra "Ezmobile_no", not from the Ezmobile_no field.
     * getStringExtra yields null for any extra that is absent.
     */
    private void DisplayLimit(String kycLimit, String nonKycLimit, String availableLimit) {
        Intent intent = new Intent(mContext, SenderInfoEz.class);
        intent.putExtra("KYC_Limit", kycLimit);
        intent.putExtra("Non_KYC_Limit", nonKycLimit);
        intent.putExtra("AvailableLimit", availableLimit);
        intent.putExtra("BeneName", PrefUtils.getFromPrefs(mContext, "registered_username", ""));
        intent.putExtra("BeneMob", getIntent().getStringExtra("Ezmobile_no"));
        startActivity(intent);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus throws if the same subscriber registers twice, so the isRegistered check makes
     * repeated onStart calls harmless.
     */
    public void registerEventBus() {
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    @Override
    public void onStart() {
        registerEventBus();
        super.onStart();
    }

    @Override
    public void onStop() {
        unregisterEventBus();
        super.onStop();
    }

    /**
     * With the default posting thread mode this runs on the thread that posted the event, and it
     * builds and shows a dialog. The event must therefore be posted from the main thread and carry
     * a non-null delete result.
     */
    @Subscribe
    public void onEvent(MoneyTransferDeleteEkoEventEasy_Pay event) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(event.getMoneyDeleteRecipientEko().getRemarks());
        builder1.setCancelable(true);

        builder1.setPositiveButton(
                "Okay",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // The list is reloaded only after the user acknowledges the message, so
                        // the rows change after the dialog closes.
                        getBeneficaryList();
                        return;
                    }
                });


        AlertDialog alert11 = builder1.create();
        alert11.show();

    }


    @Override
    protected void onResume() {
        // Covers both the first load and every return from the transfer, add or history screens.
        // The fetch starts before super.onResume.
        getBeneficaryList();
        super.onResume();
    }

    /**
     * Puts the screen into a loading state, then fills or empties the list from the asynchronous
     * reply. Every reply path hides the progress bar again.
     */
    private void getBeneficaryList() {
        mTxtEmptyView.setVisibility(View.GONE);
        mProgressabr.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);

        restService = ApiServiceGenerator.createService(ServiceCallApi.class);
        // The arguments are user id, password and mobile number, in that order, all read from
        // prefs at call time.
        Call<RecipientDetailsEzmoney> beneficiaryListCall = restService.getBeneficaryList_Easy_Pay(
                PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""),
                PrefUtils.getFromPrefs(mContext, "ez_mobile_no", "")
        );

        beneficiaryListCall.enqueue(new retrofit2.Callback<RecipientDetailsEzmoney>() {
            @Override
            public void onResponse(Call<RecipientDetailsEzmoney> call, Response<RecipientDetailsEzmoney> response) {
                // The list is shown before the body is checked, and each non-success branch below
                // hides it again.
                mListView.setVisibility(View.VISIBLE);
                RecipientDetailsEzmoney recipientEko = response.body();
                mListView.setVisibility(View.VISIBLE);
                if (recipientEko != null && recipientEko.getData() != null) {
                    // The status is compared ignoring case, so "success" and "SUCCESS" also pass.
                    if (recipientEko.getStatus().equalsIgnoreCase("Success")) {
                        recipientList = recipientEko.getData().getBeneficiary();
                        opps.setVisibility(View.GONE);
                        // With zero beneficiaries the list is hidden, the oops image is hidden
                        // above, and the empty text stays hidden from the start of the method. The
                        // screen then shows only the header.
                        if (recipientList.size() > 0) {
                            BenefiacryAdapter benefiacryAdapter = new BenefiacryAdapter(mContext, recipientList);
                            mListView.setAdapter(benefiacryAdapter);
                            opps.setVisibility(View.GONE);
                        } else {
                            mListView.setVisibility(View.GONE);
                        }

                    } else {
                        // A non-success status shows both the oops image and the empty-state text.
                        mListView.setVisibility(View.GONE);
                        opps.setVisibility(View.VISIBLE);
                        mTxtEmptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mListView.setVisibility(View.GONE);
                    opps.setVisibility(View.VISIBLE);
                    mTxtEmptyView.setVisibility(View.VISIBLE);
                }
                mProgressabr.setVisibility(View.GONE);
            }

            @Override

            public void onFailure(Call<RecipientDetailsEzmoney> call, Throwable t) {

                mProgressabr.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
                opps.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Each item title is wrapped in a SpannableString with a white ForegroundColorSpan covering
     * its full length. Returning true makes the menu display.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        {
            getMenuInflater().inflate(R.menu.menu_eko, menu);
            // Tint every menu title white
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                SpannableString spanString = new SpannableString(menu.getItem(i).getTitle().toString());
                spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.white)), 0, spanString.length(), 0);
                item.setTitle(spanString);
            }
            return true;

        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case R.id.action_add_ben:
                // Finishing here removes this screen from the back stack, so leaving the add
                // screen does not come back to it.
                Intent intent = new Intent(mContext, MoneyAddBeneficiaryEkoEasy_Pay.class);
                startActivity(intent);
                finish();
                break;

            case R.id.action_history:
                getMoneyHistoryy();
                break;

            case R.id.action_info:
                // The limits come from the extras "kyclimit", "nonkyclimit" and "AvailableLimit"
                // of the intent that launched this activity.
                DisplayLimit(getIntent().getStringExtra("kyclimit"), getIntent().getStringExtra("nonkyclimit"), getIntent().getStringExtra("AvailableLimit"));
                break;


            default:
                break;
        }

        // Every case breaks down to this call, so its return value is what the menu receives for
        // handled items too.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows a blocking progress dialog while the history request runs. On success it passes the
     * returned data to MoneyHistoryEkoEasy_Pay; otherwise it shows the status and remarks.
     */
    private void getMoneyHistoryy() {
        final ProgressDialog progressDialog = CustomProgressDialog.create(this);
        progressDialog.show();


        restService = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<EkoMoneyHistoryEasy_Pay> historyCall = restService.getMoneyHistory_Easy_Pay(
                PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""),
                PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""),
                "",
                ""
        );

        historyCall.enqueue(new retrofit2.Callback<EkoMoneyHistoryEasy_Pay>() {
            @Override

            public void onResponse(Call<EkoMoneyHistoryEasy_Pay> call, Response<EkoMoneyHistoryEasy_Pay> response) {
                mListView.setVisibility(View.VISIBLE);
                EkoMoneyHistoryEasy_Pay ekoMoneyHistory = response.body();
                // The dialog is dismissed before the null check, so it closes even when Retrofit
                // returns no body, as it does for an unsuccessful HTTP response.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (ekoMoneyHistory == null) {
                    return;
                }

                // This check is case-sensitive, unlike the list and delete checks, so only the
                // exact text "Success" opens the history screen.
                if (ekoMoneyHistory.getStatus().equals("Success")) {
                    Intent intent = new Intent(mContext, MoneyHistoryEkoEasy_Pay.class);
                    Bundle bundle = new Bundle();
                    // The cast requires the data object to implement Serializable. The receiving
                    // screen reads it under the key "value".
                    bundle.putSerializable("value", (Serializable) ekoMoneyHistory.getData());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ApplicationConstant.DisplayMessageDialog(ViewBeneficaryListActivityEkoEasy_Pay.this, ekoMoneyHistory.getStatus(), ekoMoneyHistory.getRemarks());
                }
            }


            @Override

            public void onFailure(Call<EkoMoneyHistoryEasy_Pay> call, Throwable t) {
                // A failed history request only closes the dialog and shows no message.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        });
    }


    /**
     * Non-static inner class, so rows can reach the activity's Ezmobile_no, fragment manager and
     * delete flow.
     */
    class BenefiacryAdapter extends BaseAdapter {

        private List<Beneficiary> beneficiaryDetail = new ArrayList<>();
        Context mContext;

        public BenefiacryAdapter(Context context, List<Beneficiary> arrayList) {
            mContext = context;
            beneficiaryDetail = arrayList;
        }

        @Override
        public int getCount() {
            return beneficiaryDetail.size();
        }

        @Override
        public Beneficiary getItem(int position) {
            return beneficiaryDetail.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when there is no view to recycle. The ViewHolder
            // constructor stores itself as the view's tag, so the getTag cast below works for both
            // new and recycled rows.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.money_beneficiary_ezmoney, null);
                new ViewHolder(convertView);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // Concatenating with "" makes a null field display as the text "null" instead of
            // throwing.
            holder.mTxtAcountNumber.setText("" + beneficiaryDetail.get(position).getAccountNumber());
            holder.mTxtName.setText("" + beneficiaryDetail.get(position).getBeneficiaryName());
            holder.mTxtBankName.setText("" + beneficiaryDetail.get(position).getBankName());

            // Listeners are set again on every bind, so a recycled row acts on its current
            // position and not the one it was first built for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    BottomSheetMoneyTransferDialogEasy_Pay myBottomSheet = BottomSheetMoneyTransferDialogEasy_Pay.newInstance(beneficiaryDetail.get(position), Ezmobile_no);
                    myBottomSheet.show(getSupportFragmentManager(), myBottomSheet.getTag());
                }
            });

            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // This only opens the confirmation dialog. notifyDataSetChanged runs at once,
                    // before any deletion, and the rows change only when a successful delete
                    // reloads the list. Returning true consumes the long press so the tap listener
                    // does not also fire.
                    deletebeneficiary(beneficiaryDetail.get(position).getBeneficiaryCode());
                    notifyDataSetChanged();
                    return true;
                }
            });

            return convertView;
        }


        class ViewHolder {
            private TextView mTxtName, mTxtAcountNumber, mTxtBankName;

            public ViewHolder(View view) {
                mTxtName = view.findViewById(R.id.txtName);
                mTxtAcountNumber = view.findViewById(R.id.txtAcountNumber);
                mTxtBankName = view.findViewById(R.id.txtBankName);
                view.setTag(this);
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must choose Yes or No.
     * Only Yes sends the delete request for the given code.
     */
    private void deletebeneficiary(final String beneiciaryCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to delete This ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DeleteBenficiaryServiceCall(beneiciaryCode);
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
     * Hides the keyboard and shows a progress dialog before sending the delete request. The
     * arguments are the same three prefs as the list call, plus the beneficiary code.
     */
    private void DeleteBenficiaryServiceCall(String beneiciaryCode) {
        ApplicationConstant.hideKeypad(this);
        final ProgressDialog pDialog = CustomProgressDialog.create(this);

        pDialog.show();

        restService = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<MoneyDeleteRecipientEkoEasyPay> deleteCall = restService.getDelete_Bene_EasyPay(
                PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""),
                PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""),
                beneiciaryCode
        );
        deleteCall.enqueue(new retrofit2.Callback<MoneyDeleteRecipientEkoEasyPay>() {
            @Override
            public void onResponse(Call<MoneyDeleteRecipientEkoEasyPay> call, Response<MoneyDeleteRecipientEkoEasyPay> response) {
                MoneyDeleteRecipientEkoEasyPay moneyDeleteRecipientEkoEasyPay = response.body();
                // The dialog is dismissed first, so it closes even when the body is null and the
                // method returns early.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                if (moneyDeleteRecipientEkoEasyPay == null)
                    return;
                // Success and failure show the same status and remarks dialog; only success
                // reloads the list.
                if (moneyDeleteRecipientEkoEasyPay.getStatus().equalsIgnoreCase("Success")) {
                    ApplicationConstant.DisplayMessageForDialog(mContext, moneyDeleteRecipientEkoEasyPay.getStatus(), moneyDeleteRecipientEkoEasyPay.getRemarks());
                    getBeneficaryList();
                } else {
                    ApplicationConstant.DisplayMessageForDialog(mContext, moneyDeleteRecipientEkoEasyPay.getStatus(), moneyDeleteRecipientEkoEasyPay.getRemarks());

                }
            }

            @Override
            public void onFailure(Call<MoneyDeleteRecipientEkoEasyPay> call, Throwable t) {
                // A failed delete only closes the dialog and leaves the list as it was.
                if (pDialog.isShowing())
                    pDialog.dismiss();
            }
        });
    }
}
