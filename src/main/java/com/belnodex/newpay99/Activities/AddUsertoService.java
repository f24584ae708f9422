/*
 * Collects a new user's details in a form and fills a scheme spinner from the server when the view
 * is built. On the button it sends an add-user request with the chosen scheme's id and amount and
 * the fixed type "Retailer". The scheme list is shared state: getSchemes replaces it, and addUser
 * indexes into it by spinner position, so both must keep the same order. Results come back as
 * message dialogs.
 */
package com.belnodex.newpay99.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.Utils.ApplicationConstant;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.CustomProgressDialog;
import com.belnodex.newpay99.helper.PrefUtils;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.recharge_response.RechargeResponse;
import com.belnodex.newpay99.pojo.scheme_add_user.Datum;
import com.belnodex.newpay99.pojo.scheme_add_user.Schemes;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * AddUser's tab 0: the new user's details and scheme; the user is added under the distributor.
 */
public class AddUsertoService extends Fragment {

    Context mContext;
    ServiceCallApi service;
    EditText mEditOwnerName, mEditMobile, mEditPassword, mEditPanCard, mEditFirmName, mEditArea, mEditAddress;
    Spinner mSpinnerScheme;
    /**
     * Starts empty so that addUser can refuse to send before any scheme has loaded; getSchemes
     * replaces it with the server's list.
     */
    List<Datum> schemes = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_user, container, false);
        mContext = getActivity();
        mEditOwnerName = rootView.findViewById(R.id.editOwnerName);
        mEditMobile = rootView.findViewById(R.id.editMobile);
        mEditPassword = rootView.findViewById(R.id.editPassword);
        mEditPanCard = rootView.findViewById(R.id.editPanCard);
        mEditFirmName = rootView.findViewById(R.id.editFirmName);
        mEditArea = rootView.findViewById(R.id.editArea);
        mEditAddress = rootView.findViewById(R.id.editAddress);
        mSpinnerScheme = rootView.findViewById(R.id.spinnerScheme);
        rootView.findViewById(R.id.btnAddUser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addUser();
            }
        });
        // Created before getSchemes, which uses it at once.
        service = ApiServiceGenerator.createService(ServiceCallApi.class);
        getSchemes();
        return rootView;
    }

    private void getSchemes() {
        // Authenticates with the stored userid and password; an empty string is sent when either
        // is not stored.
        service.getUserScheme(PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", "")).enqueue(new Callback<Schemes>() {
            @Override
            public void onResponse(Call<Schemes> call, Response<Schemes> response) {
                // A missing body or data list keeps the earlier schemes and leaves the spinner
                // untouched.
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                schemes = response.body().getData();
                // Names are added in list order, so spinner position n is schemes.get(n); addUser
                // relies on this.
                List<String> names = new ArrayList<>();
                for (Datum scheme : schemes) {
                    names.add(scheme.getSchemeName());
                }
                mSpinnerScheme.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, names));
            }

            @Override
            public void onFailure(Call<Schemes> call, Throwable t) {
            }
        });
    }

    private void addUser() {
        // Guards the schemes.get below, which has nothing to index before the list loads.
        if (schemes.isEmpty()) {
            ApplicationConstant.displayToastMessage(mContext, "No scheme available");
            return;
        }
        ApplicationConstant.hideKeypad(getActivity());
        final ProgressDialog progressDialog = CustomProgressDialog.create(getActivity());
        progressDialog.show();
        // The spinner position maps straight into the scheme list; position 2, for example, sends
        // the third scheme's id and amount.
        Datum scheme = schemes.get(mSpinnerScheme.getSelectedItemPosition());
        String mobile = mEditMobile.getText().toString().trim();
        // The trimmed mobile number is passed in two argument positions, while the password is
        // sent untrimmed; the stored username and userid identify the logged-in account.
        service.addUser(mobile, mEditPassword.getText().toString(), mEditOwnerName.getText().toString().trim(),
                PrefUtils.getFromPrefs(mContext, "username", ""), PrefUtils.getFromPrefs(mContext, "userid", ""),
                mobile, mEditPanCard.getText().toString().trim(), mEditFirmName.getText().toString().trim(),
                mEditArea.getText().toString().trim(), mEditAddress.getText().toString().trim(),
                scheme.getId(), scheme.getAmount(), "Retailer").enqueue(new Callback<RechargeResponse>() {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                progressDialog.dismiss();
                RechargeResponse result = response.body();
                if (result == null) {
                    ApplicationConstant.DisplayMessageDialog(getActivity(), "Add User", "Server error");
                } else if ("Success".equals(result.getStatus())) {
                    ApplicationConstant.DisplayMessageDialog(getActivity(), result.getStatus(), result.getData());
                    // Only owner name, mobile and password are cleared; PAN, firm, area and
                    // address keep their text for the next entry.
                    mEditOwnerName.setText("");
                    mEditMobile.setText("");
                    mEditPassword.setText("");
                } else {
                    ApplicationConstant.DisplayMessageDialog(getActivity(), result.getStatus(), result.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                // The progress dialog is dismissed on network failure too, so the screen is not
                // left blocked.
                progressDialog.dismiss();
                ApplicationConstant.DisplayMessageDialog(getActivity(), "Add User", "Server not reachable");
            }
        });
    }
}
