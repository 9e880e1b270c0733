// Stands in for com.hanks.passcodeview.PasscodeView (com.hanks:passcodeview): a passcode entry
// with a keypad. In TYPE_CHECK_PASSCODE it compares the entered digits with the local passcode on
// OK and tells its listener onSuccess or onFail; in TYPE_SET_PASSCODE it asks for the code twice.
package com.hanks.passcodeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PasscodeView extends LinearLayout {
    public @interface PasscodeViewType {
        int TYPE_SET_PASSCODE = 0;
        int TYPE_CHECK_PASSCODE = 1;
    }

    public interface PasscodeViewListener {
        void onFail();

        void onSuccess(String number);
    }

    private final TextView tip;
    private final TextView dots;
    private final StringBuilder entered = new StringBuilder();
    private int passcodeLength = 4;
    private int passcodeType = PasscodeViewType.TYPE_SET_PASSCODE;
    private String localPasscode = "";
    private boolean secondInput;
    private PasscodeViewListener listener;

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setText("أدخل رمز المرور");
        dots = new TextView(context);
        dots.setGravity(Gravity.CENTER);
        dots.setTextSize(24);
        addView(tip);
        addView(dots);
        GridLayout keypad = new GridLayout(context);
        keypad.setColumnCount(3);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "⌫", "0", "OK"};
        for (String key : keys) {
            Button button = new Button(context);
            button.setText(key);
            button.setOnClickListener(v -> press(key));
            keypad.addView(button);
        }
        addView(keypad);
    }

    public PasscodeView setPasscodeLength(int passcodeLength) {
        this.passcodeLength = passcodeLength;
        return this;
    }

    public PasscodeView setLocalPasscode(String localPasscode) {
        for (int i = 0; i < localPasscode.length(); i++) {
            char c = localPasscode.charAt(i);
            if (c < '0' || c > '9') throw new RuntimeException("must be number digit");
        }
        this.localPasscode = localPasscode;
        return this;
    }

    public PasscodeView setPasscodeType(int passcodeType) {
        this.passcodeType = passcodeType;
        return this;
    }

    public PasscodeView setListener(PasscodeViewListener listener) {
        this.listener = listener;
        return this;
    }

    private void press(String key) {
        if (key.equals("⌫")) {
            if (entered.length() > 0) entered.setLength(entered.length() - 1);
        } else if (key.equals("OK")) {
            next();
        } else if (entered.length() < passcodeLength) {
            entered.append(key);
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < entered.length(); i++) shown.append('●');
        dots.setText(shown);
    }

    private void next() {
        if (entered.length() != passcodeLength) {
            tip.setText("أدخل رمز المرور من " + passcodeLength + " أرقام");
            return;
        }
        String code = entered.toString();
        entered.setLength(0);
        if (passcodeType == PasscodeViewType.TYPE_SET_PASSCODE && !secondInput) {
            localPasscode = code;
            secondInput = true;
            tip.setText("أعد إدخال رمز المرور");
            return;
        }
        if (code.equals(localPasscode)) {
            tip.setText("رمز المرور صحيح");
            if (listener != null) listener.onSuccess(code);
        } else {
            tip.setText("رمز المرور غير صحيح");
            if (listener != null) listener.onFail();
        }
    }
}
