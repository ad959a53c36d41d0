// Stand-in for the maker's ad container view (com.brarelix.acv.AdContainerView): not served here.
// A plain FrameLayout that holds no ad; the layouts and the code only add, clear and show or hide it.
package com.brarelix.acv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdContainerView extends FrameLayout {
    public AdContainerView(Context context) {
        super(context);
    }

    public AdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
