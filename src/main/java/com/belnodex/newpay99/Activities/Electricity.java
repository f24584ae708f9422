/*
 * Runs a two-step electricity bill payment: the user picks an operator, enters a consumer ID and
 * any fields that operator needs, fetches the bill, then pays it behind a TPIN prompt. Tapping the
 * operator field opens OperatorActivity for a result. onActivityResult stores the returned code in
 * opID and calls setValidationData to show the matching fields: a cycle for ER, a cycle and
 * billing unit for EM, and a city for ET. The Get Billing Details button checks those fields and
 * calls ValidateOperator, which keeps the fetched bill and swaps the form for the billing panel.
 * Proceed to Pay runs payBill, which reads both opID and bill, so a successful lookup has to come
 * first.
 */
package com.belnodex.newpay99.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.utility_bill.CheckUtilityBIll;
import com.belnodex.newpay99.pojo.utility_bill.Data;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Electricity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Sent with startActivityForResult in onClick; onActivityResult only handles results that
     * carry this code.
     */
    private static final int OPERATORREQUESTCODE = 100;

    /**
     * Initialised to the activity itself, so ValidateOperator can cast it to Activity when
     * creating its progress dialog.
     */
    private Context mContext = this;
    private FrameLayout mFrameLayout;
    private ImageView mServiceImage;
    private TextView mServiceName;
    private LinearLayout mTopLayout;
    private LinearLayout mViewLayout;
    private TextInputLayout mTextInputOperator;
    private EditText mEdittextOperator;
    private TextInputLayout mTextInputConsumerId;
    private EditText mEdSubscriberId;
    private TextInputLayout mTextInputCycle;
    private EditText mEditTextCycle;
    private TextInputLayout mTextInputCity;
    private EditText mEditTextCity;
    private TextInputLayout mTextInputBillingUnit;
    private EditText mEditTextBillingUnit;
    private Button mButtonGetBillingDetails;
    private LinearLayout mBillingLinearLayout;
    private PrefUtils prefs;
    private TextView mTextViewConsumer, mTextViewConsumerID, mTextViewDueDate, mElectricityDueDate, mTextViewAmount,
    mTextViewDewAmount;
    private Button mButtonProceedToPay;
    /**
     * Operator code returned by OperatorActivity. It starts as an empty string, so before any
     * choice both the lookup and payBill fall through to their last branch and send only the
     * consumer ID.
     */
    private String opID = "";
    /**
     * Filled only by a successful lookup in ValidateOperator. payBill reads its price, due date,
     * bill date, consumer name and biller number.
     */
    private Data bill;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_electricity );
        bindViews();
    }

    private void bindViews() {
        Toolbar toolbar = (Toolbar) findViewById( R.id.toolbar1 );
        setSupportActionBar( toolbar );
        toolbar.setTitleTextColor( Color.WHITE );
        toolbar.setTitle( "Recharge" );
        toolbar.setNavigationIcon( R.drawable.back );
        getSupportActionBar().setTitle( "Electricity Payment" );
        if( toolbar != null ) {
            toolbar.setNavigationOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    finish();
                }
            } );
        }
        mFrameLayout = (FrameLayout) findViewById( R.id.frameLayout );
        mServiceImage = (ImageView) findViewById( R.id.serviceImage );
        mServiceName = (TextView) findViewById( R.id.serviceName );
        mTopLayout = (LinearLayout) findViewById( R.id.topLayout );
        mViewLayout = (LinearLayout) findViewById( R.id.viewLayout );
        mTextInputOperator = (TextInputLayout) findViewById( R.id.textInputOperator );
        mEdittextOperator = (EditText) findViewById( R.id.edittextOperator );
        mTextInputConsumerId = (TextInputLayout) findViewById( R.id.textInputConsumerId );
        mEdSubscriberId = (EditText) findViewById( R.id.edSubscriberId );
        mTextInputCycle = (TextInputLayout) findViewById( R.id.textInputCycle );
        mEditTextCycle = (EditText) findViewById( R.id.editTextCycle );
        mTextInputCity = (TextInputLayout) findViewById( R.id.textInputCity );
        mEditTextCity = (EditText) findViewById( R.id.editTextCity );
        mTextInputBillingUnit = (TextInputLayout) findViewById( R.id.textInputBillingUnit );
        mEditTextBillingUnit = (EditText) findViewById( R.id.editTextBillingUnit );
        mButtonGetBillingDetails = (Button) findViewById( R.id.buttonGetBillingDetails );
        mBillingLinearLayout = (LinearLayout) findViewById( R.id.billingLinearLayout );
        mTextViewConsumer = (TextView) findViewById( R.id.textViewConsumer );
        mTextViewConsumerID = (TextView) findViewById( R.id.textViewConsumerID );
        mTextViewDueDate = (TextView) findViewById( R.id.textViewDueDate );
        mElectricityDueDate = (TextView) findViewById( R.id.electricityDueDate );
        mTextViewAmount = (TextView) findViewById( R.id.textViewAmount );
        mTextViewDewAmount = (TextView) findViewById( R.id.textViewDewAmount );
        mButtonProceedToPay = (Button) findViewById( R.id.buttonProceedToPay );
        mServiceImage.setImageResource( R.drawable.electricity );
        mEdittextOperator.setOnClickListener( this );
        // Start with only the consumer ID showing. The cycle, city and billing unit inputs, and
        // the cycle and city wrappers, stay hidden until setValidationData runs for the chosen
        // operator.
        SetVisibilityGone( mEditTextCycle );
        SetVisibilityGone( mEditTextCity );
        SetVisibilityGone( mEditTextBillingUnit );
        mTextInputCycle.setVisibility( View.GONE );
        mTextInputCity.setVisibility( View.GONE );
        // The cycle field is not typed into. A tap opens the list picker in the editTextCycle case
        // of onClick.
        mEditTextCycle.setOnClickListener( this );
        SetVisibilityVisible( mEdSubscriberId );
        mButtonGetBillingDetails.setOnClickListener( this );
        mButtonProceedToPay.setOnClickListener( this );

    }

    private void SetVisibilityGone( EditText mEd ) {
        mEd.setVisibility( View.GONE );
    }

    private void SetVisibilityVisible( EditText mEditText ) {
        mEditText.setVisibility( View.VISIBLE );
    }

    /**
     * A non-cancelable dialog does not close on Back by itself. This key listener dismisses it on
     * Back and returns true only for that key, so every other key keeps its default handling.
     */
    private void handleBackPressed( final Dialog mDialog ) {
        mDialog.setOnKeyListener( new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey( DialogInterface dialogInterface, int keyCode, KeyEvent event ) {
                boolean handled = false;
                if( keyCode == KeyEvent.KEYCODE_BACK ) {
                    mDialog.dismiss() ;
                    handled = true;
                }
                return handled;
            }
        } );
    }

    /**
     * Sets both the EditText and its TextInputLayout for each optional field, because hiding only
     * one would leave the wrapper's space or hint on screen. A code other than ER, EM or ET hides
     * all three optional fields.
     */
    private void setValidationData( String operatorID ) {
        if( operatorID.equals( "ER" ) ) {
            SetVisibilityVisible( mEditTextCycle );
            // ER needs only a numeric cycle. The city and billing unit are hidden in case a
            // previous operator showed them.
            mEditTextCycle.setInputType( InputType.TYPE_CLASS_NUMBER );
            SetVisibilityGone( mEditTextBillingUnit );
            mEditTextCity.setVisibility( View.GONE );
            mTextInputCycle.setVisibility( View.VISIBLE );
            mTextInputCity.setVisibility( View.GONE );
            mTextInputBillingUnit.setVisibility( View.GONE );
        }
        else if( operatorID.equals( "EM" ) ) {
            // EM needs both a numeric cycle and a numeric billing unit.
            SetVisibilityVisible( mEditTextCycle );
            SetVisibilityVisible( mEditTextBillingUnit );
            mEditTextCity.setVisibility( View.GONE );
            mEditTextCycle.setInputType( InputType.TYPE_CLASS_NUMBER );
            mEditTextBillingUnit.setInputType( InputType.TYPE_CLASS_NUMBER );

            mTextInputCycle.setVisibility( View.VISIBLE );
            mTextInputCity.setVisibility( View.GONE );
            mTextInputBillingUnit.setVisibility( View.VISIBLE );
        }
        else if( operatorID.equals( "ET" ) ) {
            // ET asks only for a city, hinted as "Enter City". The cycle and billing unit inputs
            // are hidden.
            mEditTextCity.setVisibility( View.VISIBLE );
            mTextInputCity.setVisibility( View.VISIBLE );
            mEditTextCycle.setVisibility( View.GONE );
            mEditTextCity.setHint( "Enter City " );

            mTextInputCycle.setVisibility( View.GONE );
            mTextInputBillingUnit.setVisibility( View.GONE );
            SetVisibilityGone( mEditTextBillingUnit );

            mTextInputBillingUnit.setVisibility( View.GONE );

        } else {
            mEditTextCycle.setVisibility( View.GONE );
            mTextInputCycle.setVisibility( View.GONE );
            mEditTextCity.setVisibility( View.GONE );
            mTextInputCity.setVisibility( View.GONE );
            mTextInputBillingUnit.setVisibility( View.GONE );
            mEditTextBillingUnit.setVisibility( View.GONE );

        }

    }

    /**
     * Sends the bill lookup using the "username" and "password" stored in prefs. On status
     * "Success" it hides the entry form and shows the billing panel with the consumer ID and
     * price. On any other status it toasts the server remarks; on an HTTP error or a network
     * failure it toasts "Server error".
     */
    private void ValidateOperator( String opcode, final String subScriberId, String billingUnit, String cycleNumber ) {
        final ProgressDialog progressDialog = CustomProgressDialog.create( (Activity) mContext );
        progressDialog.show();
        ServiceCallApi serviceCallApi = ApiServiceGenerator
                .createService( ServiceCallApi.class );
        Call<CheckUtilityBIll> result =
                serviceCallApi.validateUtilityBill( PrefUtils.getFromPrefs( mContext, "username", "" ),
                        PrefUtils.getFromPrefs( mContext, "password", "" ), opcode, subScriberId, billingUnit,
                                                    cycleNumber );
        result.enqueue( new Callback<CheckUtilityBIll>() {
            @Override
            public void onResponse( Call<CheckUtilityBIll> call, Response<CheckUtilityBIll> response ) {
                CheckUtilityBIll lookup = response.body();
                if( lookup == null ) {
                    Toast.makeText( mContext, "Server error", Toast.LENGTH_LONG ).show();
                }
                else if( lookup.getStatus().equals( "Success" ) ) {
                    // Kept for payBill. The panel shows the consumer ID as typed, not a value from
                    // the server.
                    bill = lookup.getData();
                    mTextViewDewAmount.setText( "" + lookup.getData().getPrice() );
                    mViewLayout.setVisibility( View.GONE );
                    mBillingLinearLayout.setVisibility( View.VISIBLE );
                    mTextViewConsumerID.setText( subScriberId );
                    mTextViewDewAmount.setText( "" + lookup.getData().getPrice() );
                }
                else {
                    Toast.makeText( mContext, lookup.getRemarks(), Toast.LENGTH_LONG ).show();
                }
                // Runs after every branch, so the spinner closes on success, on a non-success
                // status and on a missing body.
                if( progressDialog.isShowing() ) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure( Call<CheckUtilityBIll> call, Throwable t ) {
                Toast.makeText( mContext, "Server error", Toast.LENGTH_SHORT ).show();
                if( progressDialog.isShowing() ) {
                    progressDialog.dismiss();
                }
            }
        } );

    }

    @Override
    public void onClick( View v ) {
        switch( v.getId() ) {
            case R.id.edittextOperator:
                Intent i1 = new Intent( this, OperatorActivity.class );
                // The result comes back to onActivityResult as the extras "Selected Operator"
                // (display name) and "OPID" (code).
                i1.putExtra( "operator_TYPE", "6" );
                startActivityForResult( i1, OPERATORREQUESTCODE );
                break;
            case R.id.editTextCycle:
                // Offers ten fixed cycle values from "00" to "09". The tapped row's position
                // indexes this array; for example, position 3 writes "03" into the cycle field.
                final String[] cycle =
                        new String[]{ "00", "01", "02", "03", "04", "05", "06", "07", "08", "09" };
                ArrayAdapter< String > adapter =
                        new ArrayAdapter< String >( mContext, android.R.layout.simple_list_item_1, android.R.id.text1,
                                                    cycle );
                final Dialog dialog = new Dialog( mContext );
                dialog.setContentView( R.layout.material_list );
                // Taps outside do not close the picker. Choosing an item cancels it, and Back
                // closes it through handleBackPressed.
                dialog.setCancelable( false );
                dialog.setTitle( "Select Cycle" );
                ListView listView = (ListView) (dialog.findViewById( R.id.list ));
                dialog.show();
                listView.setAdapter( adapter );
                listView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick( AdapterView< ? > parent, View view, int position, long id ) {
                        mEditTextCycle.setText( cycle[ position ] );
                        dialog.cancel();
                    }
                } );
                handleBackPressed( dialog ) ;
                break;
            case R.id.buttonGetBillingDetails:
                // Every operator needs a consumer ID. Without one, only an error is set and no
                // request is sent.
                if( TextUtils.isEmpty( mEdSubscriberId.getText().toString().trim() ) ) {
                    mEdSubscriberId.setError( "Enter ConsumerID" );
                }
                else {
                    mEdSubscriberId.setError( null );
                    // For ER the cycle is sent as typed in the cycleNumber slot, with an empty
                    // billing unit.
                    if( opID.equals( "ER" ) ) {
                        ValidateOperator( opID, mEdSubscriberId.getText().toString().trim(), "",
                                          mEditTextCycle.getText().toString().trim() );
                    }
                    else if( opID.equals( "EM" ) ) {
                        // EM checks the billing unit before the cycle, so only the first missing
                        // field gets an error on each tap.
                        if( TextUtils.isEmpty( mEditTextBillingUnit.getText().toString().trim() ) ) {
                            mEditTextBillingUnit.setError( "Enter Bil Unit" );
                        }
                        else {
                            mEditTextBillingUnit.setError( null );
                            if( TextUtils.isEmpty( mEditTextCycle.getText().toString().trim() ) ) {
                                mEditTextCycle.setError( "Enter Cycle" );
                            }
                            else {
                                mEditTextCycle.setError( null );
                                ValidateOperator( opID, mEdSubscriberId.getText().toString().trim(),
                                                  mEditTextBillingUnit.getText().toString().trim(),
                                                  mEditTextCycle.getText().toString().trim() );
                            }
                        }
                    }
                    else if( opID.equals( "ET" ) ) {
                        // For ET the city is sent in the lookup's cycleNumber position, whereas
                        // payBill sends it as the third parameter.
                        if( TextUtils.isEmpty( mEditTextCity.getText().toString().trim() ) ) {
                            mEditTextCity.setError( "Enter City" );
                        }
                        else {
                            mEditTextCity.setError( null );
                            ValidateOperator( opID, mEdSubscriberId.getText().toString().trim(), "",
                                              mEditTextCity.getText().toString().trim() );
                        }

                    }
                    else {
                        // Covers other operator codes, including the empty one, by sending only
                        // the opcode and consumer ID.
                        ValidateOperator( opID,
                                          mEdSubscriberId.getText().toString().trim(), "", "" );
                    }
                }
                break;
            case R.id.buttonProceedToPay:
                payBill();
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // A cancelled or failed operator pick leaves the previous opID, operator text and visible
        // fields unchanged.
        if( requestCode == OPERATORREQUESTCODE && resultCode == RESULT_OK ) {
            mEdittextOperator.setText( data.getStringExtra( "Selected Operator" ) );
            // opID decides which fields are shown here, which fields are checked and sent in the
            // lookup, and which fields go into the payment.
            opID = data.getStringExtra( "OPID" );
            setValidationData( opID );

        }

    }

    /**
     * Gathers the same per-operator fields as the lookup: the cycle for ER, the billing unit and
     * cycle for EM, and the city for ET. All three stay empty for other codes. They go as Param1 to
     * Param3 of payBBPSBillURL, with the fetched bill, once the TPIN is confirmed.
     */
    private void payBill() {
        String billUnit = "", cycle = "", city = "";
        if( opID.equals( "ER" ) ) {
            cycle = mEditTextCycle.getText().toString().trim();
        }
        else if( opID.equals( "EM" ) ) {
            billUnit = mEditTextBillingUnit.getText().toString().trim();
            cycle = mEditTextCycle.getText().toString().trim();
        }
        else if( opID.equals( "ET" ) ) {
            city = mEditTextCity.getText().toString().trim();
        }
        // Order matters: index 0, 1 and 2 become the payment's billing unit, cycle and city
        // arguments.
        final String[] params = { billUnit, cycle, city };
        final String consumerId = mEdSubscriberId.getText().toString().trim();
        // The confirmation dialog shows the consumer ID, operator name and fetched price. Its
        // layout supplies the entertpin field and the paybill button used below.
        final Dialog dialog = ApplicationConstant.conformationDialog( mContext, consumerId,
                mEdittextOperator.getText().toString(), bill.getPrice(), "Electricity bill" );
        final EditText tpin = (EditText) dialog.findViewById( R.id.entertpin );
        dialog.findViewById( R.id.paybill ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // An empty TPIN only sets an error and keeps the dialog open, and no request is
                // made.
                if( tpin.getText().toString().isEmpty() ) {
                    tpin.setError( "Enter pin" );
                    return;
                }
                final ProgressDialog progressDialog = CustomProgressDialog.create( Electricity.this );
                progressDialog.show();
                ServiceCallApi serviceCallApi = ApiServiceGenerator.createService( ServiceCallApi.class );
                // Reads the current opID and the bill from the last successful lookup at the
                // moment the button is tapped. The consumer ID and field values were captured when
                // payBill ran.
                serviceCallApi.payBBPSBillURL( PrefUtils.getFromPrefs( mContext, "username", "" ),
                        PrefUtils.getFromPrefs( mContext, "password", "" ), consumerId, bill.getPrice(), "App",
                        params[ 0 ], params[ 1 ], params[ 2 ], "", opID, "0", bill.getDuedate(), bill.getBilldate(),
                        bill.getConsumerName(), bill.getBillernumber(), tpin.getText().toString().trim() )
                        .enqueue( new Callback<CheckUtilityBIll>() {
                    @Override
                    public void onResponse( Call<CheckUtilityBIll> call, Response<CheckUtilityBIll> response ) {
                        progressDialog.dismiss();
                        CheckUtilityBIll paid = response.body();
                        // Sent on every HTTP response, whatever its status or body, so balance
                        // screens refresh. It is not sent from onFailure.
                        LocalBroadcastManager.getInstance( mContext ).sendBroadcast( new Intent( "BalanceRefrsh" ) );
                        if( paid == null ) {
                            ApplicationConstant.DisplayMessageDialog( Electricity.this, "Electricity Payment", "Server error" );
                        }
                        else if( paid.getStatus().equals( "Success" ) ) {
                            // Only a "Success" status closes the confirmation dialog, and the
                            // message dialog then finishes the activity. Other outcomes leave the
                            // TPIN dialog open for another attempt.
                            dialog.dismiss();
                            ApplicationConstant.DisplayMessageDialogAndFinish( Electricity.this, paid.getStatus(), paid.getRemarks() );
                        }
                        else {
                            ApplicationConstant.DisplayMessageDialog( Electricity.this, paid.getStatus(), paid.getRemarks() );
                        }
                    }

                    @Override
                    public void onFailure( Call<CheckUtilityBIll> call, Throwable t ) {
                        // A network failure only closes the spinner: no message is shown and the
                        // confirmation dialog stays open.
                        progressDialog.dismiss();
                    }
                } );
            }
        } );
        // Shown only after the pay listener is attached.
        dialog.show();
    }
}
