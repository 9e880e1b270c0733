/*
 * Opens a calculator dialog for an amount field. It clears the owner's calculator state, builds a
 * cancelable dialog with no title from the calculate_main layout, and resets the owner's value to
 * NaN. It then attaches listeners to the owner's button fields. The calculator state lives in
 * fields on the owner, so every key listener built here shares it through this object. Only the
 * equals listener also gets the dialog, and backspace has a separate long-press listener.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.DalnoNia.Debt.R;

public final class ShowCalculatorListener implements View.OnClickListener {
    public final AllAcountesCliente owner;
    public final EditText amountField;

    // The keys read the owner and the amount field under these names too.
    public final AllAcountesCliente cliente;
    /**
     * Set to the same references as owner and amountField in the constructor.
     */
    public final EditText input;

    public ShowCalculatorListener(AllAcountesCliente owner, EditText amountField) {
        this.owner = owner;
        this.amountField = amountField;
        this.cliente = owner;
        this.input = amountField;
    }

    @Override
    public final void onClick(View view) {
        AllAcountesCliente.clearCalculator(this.owner);
        Dialog dialog = new Dialog(this.owner);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.calculate_main);
        // Each opening starts value at NaN, so a result from an earlier dialog is not carried
        // into this one.
        this.owner.value = Double.NaN;
        // The key listeners are attached only after bindCalculatorButtons has been given the new
        // dialog.
        AllAcountesCliente.bindCalculatorButtons(this.owner, dialog);
        this.owner.oneButton.setOnClickListener(new OneKeyListener(this));
        this.owner.twoButton.setOnClickListener(new TwoKeyListener(this));
        this.owner.threeButton.setOnClickListener(new ThreeKeyListener(this));
        this.owner.fourButton.setOnClickListener(new FourKeyListener(this));
        this.owner.fiveButton.setOnClickListener(new FiveKeyListener(this));
        this.owner.sixButton.setOnClickListener(new SixKeyListener(this));
        this.owner.sevenButton.setOnClickListener(new SevenKeyListener(this));
        this.owner.eightButton.setOnClickListener(new EightKeyListener(this));
        this.owner.nineButton.setOnClickListener(new NineKeyListener(this));
        this.owner.zeroButton.setOnClickListener(new ZeroKeyListener(this));
        this.owner.dotButton.setOnClickListener(new DotKeyListener(this));
        this.owner.percentButton.setOnClickListener(new PercentOperatorListener(this));
        this.owner.plusButton.setOnClickListener(new PlusOperatorListener(this));
        this.owner.minusButton.setOnClickListener(new MinusOperatorListener(this));
        this.owner.multiplyButton.setOnClickListener(new MultiplyOperatorListener(this));
        this.owner.divideButton.setOnClickListener(new DivideOperatorListener(this));
        this.owner.noOpButton.setOnClickListener(new NoOpClickListener());
        // Equals is the only key listener that is handed the dialog itself.
        this.owner.equalsButton.setOnClickListener(new EqualsClickListener(this, dialog));
        this.owner.backspaceButton.setOnClickListener(new BackspaceClickListener(this));
        // A long press on backspace has its own listener, apart from the short-press one.
        this.owner.backspaceButton.setOnLongClickListener(new ClearLongClickListener(this));
        // The dialog is shown only after every key has its listener.
        dialog.show();
    }
}
