/*
 * Opens a calculator dialog over the Dailay_acount activity and wires each of its keys to its own
 * listener. Key listeners are built with this object as parent and reach the activity and the
 * input field through it, so both must stay set for as long as the dialog is open. A new dialog
 * and a new set of key listeners are created on every click.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.DalnoNia.Debt.R;

public final class CalculatorDialogClickListener implements View.OnClickListener {

    public final Dailay_acount activity;
    public final EditText inputText;

    // The keys read the activity and the input field under these names too.
    public final Dailay_acount owner;
    public final EditText amountField;

    public CalculatorDialogClickListener(Dailay_acount activity, EditText inputText) {
        this.activity = activity;
        this.inputText = inputText;
        this.owner = activity;
        this.amountField = inputText;
    }

    @Override
    public final void onClick(View v) {
        // Called on the activity before the dialog exists.
        Dailay_acount.showKeyboard(activity);
        Dialog dialog = new Dialog(activity);
        // Android requires window features to be requested before setContentView, so this line
        // must stay above the next two calls.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable lets the back key close the dialog without pressing equals.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.calculate_main);

        // Reset on each opening; NaN compares unequal to every number, itself included, so any
        // test of it must use Double.isNaN.
        activity.amountDue = Double.NaN;

        // Receives the dialog whose layout was just set, and the key wiring below reads the
        // activity's button fields only after this call.
        Dailay_acount.bindCalculatorButtons(activity, dialog);

        activity.button1.setOnClickListener(new KeypadDigit1Listener(this));
        activity.button2.setOnClickListener(new KeypadDigit2Listener(this));
        activity.button3.setOnClickListener(new KeypadDigit3Listener(this));
        activity.button4.setOnClickListener(new CalculatorDigit4Listener(this));
        activity.button5.setOnClickListener(new CalculatorDigit5Listener(this));
        activity.button6.setOnClickListener(new CalculatorDigit6Listener(this));
        activity.button7.setOnClickListener(new CalculatorDigit7Listener(this));
        activity.button8.setOnClickListener(new CalculatorDigit8Listener(this));
        activity.button9.setOnClickListener(new CalculatorDigit9Listener(this));
        activity.button0.setOnClickListener(new KeypadDigit0Listener(this));
        activity.dotButton.setOnClickListener(new KeypadDecimalListener(this));
        activity.parenOpenButton.setOnClickListener(new KeypadPercentListener(this));
        activity.addButtonCalc.setOnClickListener(new KeypadPlusListener(this));
        activity.subtractButton.setOnClickListener(new KeypadMinusListener(this));
        activity.multiplyButton.setOnClickListener(new KeypadMultiplyListener(this));
        activity.divideButton.setOnClickListener(new KeypadDivideListener(this));
        activity.parenCloseButton.setOnClickListener(new KeypadNoOpListener());
        // Only the equals key also gets the dialog, so it can act on this dialog and not just on
        // the shared state.
        activity.equalButton.setOnClickListener(new KeypadEqualsListener(this, dialog));
        // The clear key has two handlers: a normal tap and a long press are routed to different
        // listeners.
        activity.clearButton.setOnClickListener(new KeypadBackspaceListener(this));
        activity.clearButton.setOnLongClickListener(new KeypadClearLongClickListener(this));

        // Shown last, after every key has its listener.
        dialog.show();
    }
}
