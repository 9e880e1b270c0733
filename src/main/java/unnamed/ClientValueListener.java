/*
 * Sums the price_paid value of every client in one snapshot, shows a label with the total, and
 * hides the progress bar when the read finishes or is cancelled.
 */
package unnamed;

import android.view.View;

import com.DalnoNia.Debt.TotalSalesPaidActivitye;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * One read of the paid-amount report's clients: adds up their price_paid and shows the total.
 */
public final class ClientValueListener implements ValueEventListener {
    public final TotalSalesPaidActivitye activity;

    public ClientValueListener(TotalSalesPaidActivitye activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        for (DataSnapshot child : snapshot.getChildren()) {
            String paid = child.child("price_paid").getValue(String.class);
            // Empty, "0" and "0.0" values are skipped; a value containing a dot is parsed as a
            // float, so "2.5" and "10" are handed on as 2.5 and 10.
            if (paid != null && !paid.equals("") && !paid.equals("0") && !paid.equals("0.0")) {
                TotalSalesPaidActivitye.addTotal(activity, paid.contains(".") ? Float.parseFloat(paid) : Integer.parseInt(paid));
            }
        }
        // The label is followed by activity.total as it stands after the loop has added every
        // value.
        activity.totalPriceView.setText(" \u0627\u0644\u0625\u062c\u0640\u0640\u0640\u0645\u0640\u0640\u0640\u0640\u0640\u0627\u0644\u0640\u0640\u0640\u0640\u064a " + activity.total);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        // Hiding the progress bar here too keeps it from spinning after the read is cancelled.
        activity.progressBar.setVisibility(View.GONE);
    }
}
