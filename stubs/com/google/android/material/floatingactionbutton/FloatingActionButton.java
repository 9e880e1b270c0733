// Stands in for com.google.android.material.floatingactionbutton.FloatingActionButton
// (com.google.android.material:material): a framework ImageButton under the Material name.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
