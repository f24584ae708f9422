/*
 * An AppCompat edit text that, once super has applied the layout attributes, redraws its current
 * typeface in bold.
 */
package com.belnodex.newpay99.font_utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class CustomBoldEditText extends AppCompatEditText {

    public CustomBoldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
