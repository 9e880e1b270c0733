// Stands in for com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
// (com.google.android.material:material): a button with text, like the real one a MaterialButton.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class ExtendedFloatingActionButton extends MaterialButton {
    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
