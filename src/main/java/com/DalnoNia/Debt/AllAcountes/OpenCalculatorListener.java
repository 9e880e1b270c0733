/*
 * Opens the calculator dialog for one text field of the owning screen. Each click resets the
 * owner's calculator state, builds a fresh untitled, cancelable dialog from the calculator layout,
 * and binds its views into the owner's button fields. It then attaches a new listener to every key
 * before showing the dialog. All key listeners receive this object, so they share the owner's
 * state and the target field.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.DalnoNia.Debt.R;

public final class OpenCalculatorListener implements View.OnClickListener {
    public final AllAcountesCliente owner;
    public final EditText input;

    // The keys read the owner and the input field under these names too.
    public final AllAcountesCliente cliente;
    public final EditText targetText;

    public OpenCalculatorListener(AllAcountesCliente owner, EditText input) {
        this.owner = owner;
        this.input = input;
        this.cliente = owner;
        this.targetText = input;
    }

    @Override
    public final void onClick(View view) {
        // Runs before the dialog is built, so leftover state from an earlier session does not
        // carry into this one.
        AllAcountesCliente.resetState(owner);
        Dialog dialog = new Dialog(owner);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.calculate_main);
        // NaN stands for "no operand yet". Backspace and the long-press clear reset storedValue to
        // the same marker.
        owner.storedValue = Double.NaN;
        // The owner's button fields are read only after this call has been given the new dialog,
        // so the listener wiring below must come after it.
        AllAcountesCliente.bindCalculatorViews(owner, dialog);
        // Every open creates new listener objects, each holding this instance.
        owner.button1.setOnClickListener(new Digit1Listener(this));
        owner.button2.setOnClickListener(new Digit2Listener(this));
        owner.button3.setOnClickListener(new Digit3Listener(this));
        owner.button4.setOnClickListener(new Digit4Listener(this));
        owner.button5.setOnClickListener(new Digit5Listener(this));
        owner.button6.setOnClickListener(new Digit6Listener(this));
        owner.button7.setOnClickListener(new Digit7Listener(this));
        owner.button8.setOnClickListener(new Digit8Listener(this));
        owner.button9.setOnClickListener(new Digit9Listener(this));
        owner.button0.setOnClickListener(new Digit0Listener(this));
        owner.buttonDecimal.setOnClickListener(new DecimalPointListener(this));
        owner.buttonPercent.setOnClickListener(new PercentListener(this));
        owner.buttonAdd.setOnClickListener(new AddListener(this));
        owner.buttonSubtract.setOnClickListener(new SubtractListener(this));
        owner.buttonMultiply.setOnClickListener(new MultiplyListener(this));
        owner.buttonDivide.setOnClickListener(new DivideListener(this));
        owner.buttonNoOp.setOnClickListener(new NoOpListener());
        // The equals listener also gets the dialog so that it can dismiss it once a result is
        // produced.
        owner.buttonEquals.setOnClickListener(new EqualsListener(this, dialog));
        owner.buttonBackspace.setOnClickListener(new BackspaceListener(this));
        // The backspace button carries both a click and a long-click handler, so a short press and
        // a long press do different things.
        owner.buttonBackspace.setOnLongClickListener(new ResetLongClickListener(this));
        // The dialog is shown only after every key has its listener.
        dialog.show();
    }
}
