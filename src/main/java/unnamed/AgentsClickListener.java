package unnamed;

import android.content.Intent;
import android.view.View;

import com.DalnoNia.Debt.PaymentApp;
import com.DalnoNia.Debt.Sualkszbscripalksjdlztions;

/**
 * The subscription screen's agents button: opens the screen with the agents' numbers in each
 * country, through whom the app can also be paid for.
 */
public final class AgentsClickListener implements View.OnClickListener {
    public final Sualkszbscripalksjdlztions activity;
    public final int kind;

    public AgentsClickListener(Sualkszbscripalksjdlztions activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, PaymentApp.class));
    }
}
