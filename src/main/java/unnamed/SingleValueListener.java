/*
 * Sums every client's price_remaining from one snapshot into the report's total field and writes
 * the result after a fixed label. The progress bar is hidden after both success and cancellation.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.DalnoNia.Debt.ReortesPriceReaming;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * One read of the remaining-amount report's clients: adds up their price_remaining and shows the
 * total.
 */
public final class SingleValueListener implements ValueEventListener {
    public final ReortesPriceReaming reaming;

    public SingleValueListener(ReortesPriceReaming reaming) {
        this.reaming = reaming;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // Reset first, so a later read does not add onto the previous sum.
        reaming.total = 0;
        for (DataSnapshot child : snapshot.getChildren()) {
            String moneyValue = child.child("price_remaining").getValue(String.class);
            // Absent, empty and zero entries add nothing, so they are skipped before parsing.
            if (moneyValue != null && !moneyValue.equals("") && !moneyValue.equals("0") && !moneyValue.equals("0.0")) {
                // A dot selects float parsing, otherwise int parsing is used: "12.5" adds 12.5 and
                // "30" adds 30.
                ReortesPriceReaming.addToTotal(reaming, moneyValue.contains(".") ? Float.parseFloat(moneyValue) : Integer.parseInt(moneyValue));
            }
        }
        reaming.totalText.setText(" \u0627\u0644\u0625\u062c\u0640\u0640\u0640\u0645\u0640\u0640\u0640\u0640\u0640\u0627\u0644\u0640\u0640\u0640\u0640\u064a " + reaming.total);
        reaming.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        reaming.progressBar.setVisibility(View.GONE);
        // The toast borrows the context of the total's text view.
        Toast.makeText(reaming.totalText.getContext(), error.toException().getMessage(), Toast.LENGTH_LONG).show();
    }
}
