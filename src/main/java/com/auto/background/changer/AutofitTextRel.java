package com.auto.background.changer;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * A text overlay's layout; the background screen shows no delete button for it.
 */
public class AutofitTextRel extends RelativeLayout {

    public AutofitTextRel(Context context) {
        super(context);
    }
}
