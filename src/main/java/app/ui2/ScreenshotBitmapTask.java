/*
 * Coroutine body that draws MainActivity's container layout to a bitmap and returns a new
 * ARGB_8888 copy of it, or null if drawing fails. It follows the suspend-lambda contract. create
 * builds a new instance for each run, invoke creates one and runs it, and invokeSuspend does all
 * the work in one step with no suspension point.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.brarelix.tex.activities.MainActivity;

import app.utils.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.brarelix.tex.activities.MainActivity$generateMainShotBitmap$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ScreenshotBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity  activity;

    public ScreenshotBitmapTask(MainActivity activity, Continuation<? super ScreenshotBitmapTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScreenshotBitmapTask(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenshotBitmapTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int width;
        int height;
        // Rethrows at once if the coroutine was resumed with a failure, before any drawing starts.
        ResultKt.throwOnFailure(obj);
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
        // The copy has the same size. With a null source rect and a full-size destination, pixels
        // map 1:1, so a 1080x1920 source fills 0,0 to 1080,1920.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawBitmap(bitmap, (Rect) null, new Rect(0, 0, width, height), (Paint) null);
        // The source bitmap is recycled after copying, so only the returned copy may be used
        // afterwards.
        bitmap.recycle();
        return createBitmap;
    }
}
