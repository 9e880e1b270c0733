/*
 * Lists payment history rows, each with a date, paid and remaining amounts and a state label.
 * onBindViewHolder turns the stored seconds timestamp into a day, month name and year, and maps
 * type codes "1" to "4" to fixed Arabic descriptions. Row holders register themselves as click
 * listeners and check clickListener for null.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppUtils;
import unnamed.PaymentItem;

public final class PaymentStatusAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    /**
     * The list is kept as passed, and binding reads it by position.
     */
    public final List<PaymentItem> items;
    public AdapterCallback clickListener;

    public PaymentStatusAdapter(Context context, ArrayList<PaymentItem> data) {
        this.inflater = LayoutInflater.from(context);
        this.items = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.single_row_status_payments, parent, false);
        return new PaymentStatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentStatusViewHolder viewHolder = (PaymentStatusViewHolder) holder;
        PaymentItem paymentItem = items.get(position);

        // Stored timestamp is in seconds
        long timestampMillis = Long.parseLong(paymentItem.timestamp) * 1000L;
        // Long.parseLong throws NumberFormatException on an empty or non-numeric timestamp. For
        // example, "120" seconds becomes 120000 ms. The pattern prints the day, the full month
        // name in the default locale and a four-digit year.
        String formattedDate = new SimpleDateFormat("d/MMMM/yyyy").format(new Date(timestampMillis));
        viewHolder.dateText.setText(String.valueOf(formattedDate));

        // The paid amount passes through AppUtils.concat with an empty suffix before it is
        // displayed.
        String paidAmount = AppUtils.concat(new StringBuilder(), paymentItem.paid, "");
        viewHolder.paidText.setText(paidAmount);

        // The remaining amount is shown as stored, with no formatting.
        viewHolder.remainingText.setText(paymentItem.remaining);

        String stateDescription = null;
        // Each branch confirms the exact string with equals, so only "1", "2", "3" or "4" produce
        // a label. A null type throws on hashCode.
        switch (paymentItem.type.hashCode()) {
            case 49:
                if (paymentItem.type.equals("1")) {
                    stateDescription = "الدفع الأولي للعميل";
                    break;
                }
                break;
            case 50:
                if (paymentItem.type.equals("2")) {
                    stateDescription = "توصيل مبلغ من العميل";
                    break;
                }
                break;
            case 51:
                if (paymentItem.type.equals("3")) {
                    stateDescription = "طلب جديد من العميل";
                    break;
                }
                break;
            case 52:
                if (paymentItem.type.equals("4")) {
                    stateDescription = "تم تعديل المبلغ من قبل المستخدم";
                    break;
                }
                break;
        }
        // Unknown states leave the type text untouched
        if (stateDescription == null) {
            // Because of this early return, a recycled row with an unknown type keeps the label of
            // the row it showed before.
            return;
        }
        viewHolder.typeText.setText(stateDescription);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface AdapterCallback {
    }

    /**
     * Holds the four text views of one payment row.
     */
    public final class PaymentStatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView dateText;
        public final TextView paidText;
        public final TextView remainingText;
        public final TextView typeText;

        public PaymentStatusViewHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.date_status_payments);
            paidText = view.findViewById(R.id.status_paid);
            remainingText = view.findViewById(R.id.status_reaming);
            typeText = view.findViewById(R.id.type_payment_status);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                getAdapterPosition();
                clickListener.getClass();
            }
        }
    }
}
