/*
 * Feeds the payment request history to ReportFragment. report calls getpaymentRequestHistory with
 * the stored credentials and the date range. rows builds a RequestAdapter when the reply has data
 * and Status "Success", and otherwise returns null so the empty view shows. RequestAdapter reuses
 * the row_commision layout and writes request fields into its text views.
 */
package com.belnodex.newpay99.fragment.history_fragments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnodex.newpay99.R;
import com.belnodex.newpay99.helper.ApiServiceGenerator;
import com.belnodex.newpay99.helper.ServiceCallApi;
import com.belnodex.newpay99.pojo.payment_request_history.Datum;
import com.belnodex.newpay99.pojo.payment_request_history.PaymentRequestHistory;

import java.util.List;

import retrofit2.Call;

/**
 * The payment requests made in a date range, in row_commision rows.
 */
public class PaymentRequestHistoryFragment extends ReportFragment<PaymentRequestHistory> {

    @Override
    Call<PaymentRequestHistory> report(String userName, String password, String fromDate, String toDate) {
        return ApiServiceGenerator.createService(ServiceCallApi.class).getpaymentRequestHistory(userName, password, fromDate, toDate);
    }

    @Override
    RecyclerView.Adapter rows(PaymentRequestHistory history) {
        return history.getData() != null && history.getStatus().equals("Success") ? new RequestAdapter(history.getData()) : null;
    }

    /**
     * Inner and non-static, so it can use the fragment's mContext and getString.
     */
    class RequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<Datum> mdata;

        RequestAdapter(List<Datum> data) {
            mdata = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous ViewHolder is enough here, because binding looks each view up
            // again by id on every call.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_commision, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The row_commision views take other meanings in this list: the transaction id view
            // shows the request id, the user name view shows payment mode and reference number,
            // and the balance view shows the remarks.
            Datum request = mdata.get(position);
            ((TextView) holder.itemView.findViewById(R.id.txtTransactionID)).setText("Request Id: " + request.getId());
            ((TextView) holder.itemView.findViewById(R.id.txtUserName)).setText(request.getPaymentMode() + " Ref No: " + request.getRefNo());
            ((TextView) holder.itemView.findViewById(R.id.txtUNICODe)).setText(request.getStatus());
            ((TextView) holder.itemView.findViewById(R.id.txtOPERATOR)).setText(request.getBankName());
            ((TextView) holder.itemView.findViewById(R.id.txtDATE)).setText(request.getPaymentDate());
            ((TextView) holder.itemView.findViewById(R.id.txtAMOUNT)).setText(getString(R.string.Rs) + " " + request.getAmount());
            ((TextView) holder.itemView.findViewById(R.id.txtBALANCE)).setText(request.getRemarks());
        }

        @Override
        public int getItemCount() {
            // rows() builds this adapter only when getData() is non-null, and this count relies on
            // that.
            return mdata.size();
        }
    }
}
