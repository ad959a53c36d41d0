package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.brarelix.tex.activities.MainActivity;

import a9.k_2;
import app.utils.AppUtils;

@f9.e_2(c = "com.brarelix.tex.activities.MainActivity$generateMainShotBitmap$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ScreenshotBitmapTask extends f9.h_2 implements k9.p_2 {
    public final MainActivity  activity;

    public ScreenshotBitmapTask(MainActivity activity, d9.d_2<? super ScreenshotBitmapTask> continuation) {
        super(2, (d9.d_2) continuation);
        this.activity = activity;
    }

    @Override
    public final d9.d_2<k_2> b(Object obj, d9.d_2<?> continuation) {
        return (d9.d_2<k_2>) (d9.d_2) new ScreenshotBitmapTask(activity, (d9.d_2) continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ScreenshotBitmapTask) (Object) b((s9.b0_2) obj, (d9.d_2) obj2)).p(k_2.a);
    }

    @Override
    public final Object p(Object obj) {
        int width;
        int height;
        androidx.appcompat.widget.o.i(obj);
        int requestCode = MainActivity.DEFAULT_VALUE;
        MainActivity activity = this.activity;
        RelativeLayout relativeLayout = activity.getContainer();
        Bitmap bitmap;
        try {
            bitmap = AppUtils.drawToBitmap2(relativeLayout);
        } catch (IllegalStateException ignored) {
            return null;
        }
        width  = bitmap.getWidth();
        height = bitmap.getHeight();
        // Copying into ARGB_8888 fixes the output format whatever the source bitmap uses.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawBitmap(bitmap, (Rect) null, new Rect(0, 0, width, height), (Paint) null);
        // The source is recycled after the copy and must not be touched afterwards.
        bitmap.recycle();
        return createBitmap;
    }
}
