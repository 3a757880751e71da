package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

// Placeholder (drop on merge): stands in for com.reddit:indicator-fast-scroll's FastScrollerView until the
// fast-scroll replacement in stubs/ is merged.
public class FastScrollerView extends LinearLayout {
    public FastScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
