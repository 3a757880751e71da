package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// Placeholder (drop on merge): stands in for com.reddit:indicator-fast-scroll's FastScrollerThumbView until the
// fast-scroll replacement in stubs/ is merged.
public class FastScrollerThumbView extends FrameLayout {
    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
