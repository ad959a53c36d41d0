/*
 * Order matters here. The startup provider runs before MainActivity is built, as it would on a
 * device, and the main looper is drained before drawing so posted UI work shows in the image.
 */
package com.brarelix.tex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.brarelix.tex.activities.MainActivity;
import com.brarelix.tex.utils.startup.StartupInitializer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): boots the app from its manifest under Robolectric, starts the
 * launcher activity and saves a PNG of what it shows. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // Robolectric does not start the manifest's content providers: start the startup one as the
        // system would.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.brarelix.tex.androidx-startup");
        // The raw Class cast fits the generic signature of isEagerlyInitialized. The printout
        // shows whether StartupInitializer ran through the provider.
        System.out.println("Startup initializer ran: " + AppInitializer.getInstance(RuntimeEnvironment.getApplication())
                .isEagerlyInitialized((Class) StartupInitializer.class));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during setup before anything is drawn.
        ShadowLooper.idleMainLooper();
        System.out.println("Started: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The start.png system property picks the output file, otherwise target/start.png under
        // the working directory. The path is made absolute so the printed location is complete.
        File png = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect. try-with-resources closes
            // the file even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png);
    }
}
