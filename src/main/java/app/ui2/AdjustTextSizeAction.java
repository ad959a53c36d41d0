package app.ui2;

import com.brarelix.tex.activities.MainActivity;

import a9.k_2;

public final class AdjustTextSizeAction extends l9.k_2 implements k9.l_2 {
    public final MainActivity  activity;

    public AdjustTextSizeAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Called with each new size from the size sheet. Any Number is accepted and applied in
     * TextView's default sp unit.
     */
    @Override
    public final Object i(Object obj) {
        float value = ((Number) obj).floatValue();
        int requestCode = MainActivity.DEFAULT_VALUE;
        activity.getTexEditText().setTextSize(value );
        return k_2.a;
    }
}
