package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

/**
 * Opens a calculator dialog. Its equals key writes the result into amountField.
 */
public final class CalculatorDialogOpener implements View.OnClickListener {
    public final AcountsPuplice owner;
    public final EditText amountField;
    public CalculatorDialogOpener(AcountsPuplice owner, EditText amountField) {
        this.owner = owner;
        this.amountField = amountField;
    }

    @Override
    public void onClick(View v) {
        AcountsPuplice activity = owner;
        // Each tap builds a new dialog. Nothing from an earlier one is reused.
        Dialog calcDialog = new Dialog(activity);
        calcDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        calcDialog.setCancelable(true);
        calcDialog.setContentView(R.layout.calculate_main);
        // Resets the running value to NaN every time the calculator opens, the same as the clear
        // keys.
        activity.calcValue = Double.NaN;
        // The views are stored on the activity, not here. Every key listener reads them through
        // owner, so reopening rebinds all keys to the newest dialog.
        activity.addFormButton = calcDialog.findViewById(R.id.button1);
        activity.digit2Button = calcDialog.findViewById(R.id.button2);
        activity.digit3Button = calcDialog.findViewById(R.id.button3);
        activity.digit4Button = calcDialog.findViewById(R.id.button4);
        activity.digit5Button = calcDialog.findViewById(R.id.button5);
        activity.digit6Button = calcDialog.findViewById(R.id.button6);
        activity.digit7Button = calcDialog.findViewById(R.id.button7);
        activity.digit8Button = calcDialog.findViewById(R.id.button8);
        activity.digit9Button = calcDialog.findViewById(R.id.button9);
        activity.digit0Button = calcDialog.findViewById(R.id.button0);
        activity.equalsButton = calcDialog.findViewById(R.id.button_equal);
        activity.multiplyButton = calcDialog.findViewById(R.id.button_multi);
        activity.divideButton = calcDialog.findViewById(R.id.button_divide);
        activity.plusButton = calcDialog.findViewById(R.id.button_add);
        activity.minusButton = calcDialog.findViewById(R.id.button_sub);
        activity.clearButton = calcDialog.findViewById(R.id.button_clear);
        activity.dotButton = calcDialog.findViewById(R.id.button_dot);
        activity.percentButton = calcDialog.findViewById(R.id.button_para1);
        activity.addButton = calcDialog.findViewById(R.id.button_para2);
        // The keys work on these two lines: input for typed text and output for the result line.
        activity.totalBalanceText = calcDialog.findViewById(R.id.input);
        activity.resultText = calcDialog.findViewById(R.id.output);
        // addFormButton is bound to R.id.button1 and gets the digit 1 handler.
        activity.addFormButton.setOnClickListener(new CalcDigit1Listener(this));
        activity.digit2Button.setOnClickListener(new CalcDigit2Listener(this));
        activity.digit3Button.setOnClickListener(new CalcDigit3Listener(this));
        activity.digit4Button.setOnClickListener(new CalcDigit4Listener(this));
        activity.digit5Button.setOnClickListener(new CalcDigit5Listener(this));
        activity.digit6Button.setOnClickListener(new CalcDigit6Listener(this));
        activity.digit7Button.setOnClickListener(new CalcDigit7Listener(this));
        activity.digit8Button.setOnClickListener(new CalcDigit8Listener(this));
        activity.digit9Button.setOnClickListener(new CalcDigit9Listener(this));
        activity.digit0Button.setOnClickListener(new CalcDigit0Listener(this));
        activity.dotButton.setOnClickListener(new CalcDotListener(this));
        activity.percentButton.setOnClickListener(new CalcPercentListener(this));
        activity.plusButton.setOnClickListener(new CalcPlusListener(this));
        activity.minusButton.setOnClickListener(new CalcMinusListener(this));
        activity.multiplyButton.setOnClickListener(new CalcMultiplyListener(this));
        activity.divideButton.setOnClickListener(new CalcDivideListener(this));
        // The button stored as addButton (button_para2) does nothing when tapped.
        activity.addButton.setOnClickListener(new CalcNoOpListener());
        // Equals is the only key given the dialog, because it alone closes it.
        activity.equalsButton.setOnClickListener(new CalcEqualsListener(this, calcDialog));
        activity.clearButton.setOnClickListener(new CalcClearListener(this));
        // Clear has two handlers: tap for backspace or reset, long press for a full reset.
        activity.clearButton.setOnLongClickListener(new CalcClearLongListener(this));
        // Shown only after every key is wired, so no tap reaches an unbound button.
        calcDialog.show();
    }
}
