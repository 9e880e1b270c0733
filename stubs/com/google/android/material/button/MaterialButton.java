// Stands in for com.google.android.material.button.MaterialButton (com.google.android.material:
// material): a framework Button under the Material name.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
