// Stands in for com.google.android.material.textfield.TextInputEditText
// (com.google.android.material:material): a framework EditText under the Material name.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class TextInputEditText extends EditText {
    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
