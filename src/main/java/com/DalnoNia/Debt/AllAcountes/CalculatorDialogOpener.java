/*
 * Opens a calculator dialog on click and wires each key in it to a listener that keeps a reference
 * back to this opener. A click first calls showKeyboard on the owner. It then builds an untitled,
 * cancelable Dialog from the calculate_main layout and resets amountDue to NaN. Next,
 * bindCalculatorButtons fills the owner's button fields from that dialog, and listeners are
 * attached to those fields. The key listeners share the owner's state, including its displays,
 * amountDue and pendingOperator. Only the equals listener also receives the dialog itself.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.DalnoNia.Debt.R;

public final class CalculatorDialogOpener implements View.OnClickListener {
    /**
     * Field that the key listeners read through this opener; owner and activity always hold the
     * same object, as do amountField and amountText.
     */
    public final EditText amountField;
    public final Dailay_acount owner;

    // The keys read the owner and the amount field under these names too.
    public final Dailay_acount activity;
    public final EditText amountText;

    public CalculatorDialogOpener(Dailay_acount owner, EditText amountField) {
        this.owner = owner;
        this.amountField = amountField;
        this.activity = owner;
        this.amountText = amountField;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dailay_acount.showKeyboard(owner);
        Dialog calculatorDialog = new Dialog(owner);
        calculatorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        calculatorDialog.setCancelable(true);
        calculatorDialog.setContentView(R.layout.calculate_main);
        // Reset on every opening, so a result left by an earlier dialog does not carry into the
        // new calculation.
        owner.amountDue = Double.NaN;
        // Must run before the listener calls below, which attach to whatever the owner's button
        // fields hold after this call.
        Dailay_acount.bindCalculatorButtons(owner, calculatorDialog);
        owner.button1.setOnClickListener(new OneDigitClickListener(this));
        owner.button2.setOnClickListener(new DialogDigit2Listener(this));
        owner.button3.setOnClickListener(new DialogDigit3Listener(this));
        owner.button4.setOnClickListener(new DialogDigit4Listener(this));
        owner.button5.setOnClickListener(new DialogDigit5Listener(this));
        owner.button6.setOnClickListener(new DialogDigit6Listener(this));
        owner.button7.setOnClickListener(new DialogDigit7Listener(this));
        owner.button8.setOnClickListener(new DialogDigit8Listener(this));
        owner.button9.setOnClickListener(new DialogDigit9Listener(this));
        owner.button0.setOnClickListener(new ZeroDigitClickListener(this));
        owner.dotButton.setOnClickListener(new DecimalPointClickListener(this));
        // parenOpenButton is wired to the percent listener, not to a parenthesis handler.
        owner.parenOpenButton.setOnClickListener(new PercentOperatorClickListener(this));
        owner.addButtonCalc.setOnClickListener(new PlusOperatorClickListener(this));
        owner.subtractButton.setOnClickListener(new MinusOperatorClickListener(this));
        owner.multiplyButton.setOnClickListener(new MultiplyOperatorClickListener(this));
        owner.divideButton.setOnClickListener(new DivideOperatorClickListener(this));
        // parenCloseButton gets a listener that does nothing.
        owner.parenCloseButton.setOnClickListener(new NoOpClickListener());
        owner.equalButton.setOnClickListener(new DialogEqualsListener(this, calculatorDialog));
        // clearButton carries two listeners: one for a tap and one for a long press.
        owner.clearButton.setOnClickListener(new DialogBackspaceListener(this));
        owner.clearButton.setOnLongClickListener(new ClearAllLongClickListener(this));
        calculatorDialog.show();
    }
}
