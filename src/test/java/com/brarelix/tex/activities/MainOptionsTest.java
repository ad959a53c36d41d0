/*
 * Robolectric tests of the main options sheet that the save button opens. They cover saving to the
 * gallery, sharing through a chooser, setting wallpapers, colour-only mode, the history screen
 * gated by an interstitial, the storage permission path on older SDKs, and the exit dialog on
 * back. setUp clears AdManager's static state, builds the activity and routes the MediaStore
 * insert's output into an in-memory stream, so the saved PNG can be decoded. Some of the work
 * finishes outside the main looper, so waitFor alternates looper time with real sleeps. tap
 * records the sheet it used, so that sheetOptions waits for the next sheet instead of handing back
 * the same one.
 */
package com.brarelix.tex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.tex.R;
import com.brarelix.tex.database.HistoryDatabase;
import com.brarelix.tex.service.TexService;
import com.maxkeppeler.sheets.option.OptionSheet;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;

import app.utils.AdManager;

/**
 * Native graphics mode gives bitmaps real pixels, which the PNG and wallpaper checks read at (1,
 * 1).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainOptionsTest {
    private MainActivity activity;
    /**
     * The sheet fragment that tap last clicked; sheetOptions skips it, so waiting for a follow-up
     * sheet cannot return the one just used while it is still attached.
     */
    private Fragment tapped;
    /**
     * Receives the bytes the app writes through the MediaStore image URI registered in setUp.
     */
    private final ByteArrayOutputStream png = new ByteArrayOutputStream();

    @Before
    public void setUp() {
        // These AdManager fields are static and outlive any single activity, so values left by
        // another test are cleared first.
        AdManager.pendingAction = null;
        AdManager.wallpaperAdController = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The MediaStore insert gets id 1; its stream is kept here.
        shadowOf(activity.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(activity.getContentResolver()).registerOutputStream(Uri.withAppendedPath(
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), "1"), png);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs up to 250 rounds of 20 ms looper time plus 20 ms of real sleep, about 5 s of wall time
     * in all, so background threads can finish while main-looper callbacks run; the final assert
     * fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The options of the newest sheet not tapped yet. */
    private RecyclerView sheetOptions() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Only the newest fragment counts. It yields null, meaning "keep waiting", when that
        // fragment is not an OptionSheet, is the one already tapped, or has no dialog yet.
        Fragment sheet = fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
        if (!(sheet instanceof OptionSheet) || sheet == tapped || ((OptionSheet) sheet).getDialog() == null) return null;
        // The options list is taken to be the first RecyclerView in the dialog's view tree.
        return find(((OptionSheet) sheet).getDialog().getWindow().getDecorView(), RecyclerView.class);
    }

    /** Opens the main options sheet from the save button and taps the option. */
    private void choose(int option) throws InterruptedException {
        activity.viewBinding.save.performClick();
        pick(option);
    }

    /** Taps an option of the sheet now showing (or about to) and lets the sheet answer. */
    private void pick(int option) throws InterruptedException {
        tap(option);
        // The sheet answers a tap after 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private void tap(int option) throws InterruptedException {
        // Waits until a fresh sheet has bound at least one row; sheetOptions is called again each
        // time because it re-reads the fragment list.
        waitFor(() -> sheetOptions() != null && sheetOptions().getChildCount() > 0);
        View item = sheetOptions().getChildAt(option);
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The sheet is recorded before the click, so later waits skip it.
        tapped = fragments.get(fragments.size() - 1);
        ((ViewGroup) item).getChildAt(0).performClick();
    }

    private String snackbar() {
        TextView text = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        // Reads the first snackbar text view in the decor, or null when no snackbar is showing.
        return text == null ? null : text.getText().toString();
    }

    /**
     * Counts history rows whose text contains the given words, using a LIKE pattern with % on both
     * sides; try-with-resources closes the cursor.
     */
    private int historyRows(String text) {
        try (Cursor cursor = HistoryDatabase.getInstance(activity).getOpenHelper().getReadableDatabase()
                .query("SELECT count(*) FROM history WHERE text LIKE ?", new Object[] {"%" + text + "%"})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void saveStoresEditorPngInGalleryAndHistory() throws Exception {
        activity.getTexEditText().setText("Saved words");
        // Option 0 of the main sheet is save.
        choose(0);
        waitFor(() -> activity.getString(R.string.image_saved).equals(snackbar()));
        assertEquals("image/png", shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        // Decoding the captured bytes shows a valid PNG was written; its width must equal the
        // container's and pixel (1, 1) must hold the container colour.
        Bitmap saved = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        assertEquals(activity.getContainer().getWidth(), saved.getWidth());
        assertEquals(activity.getContainerColor(), saved.getPixel(1, 1));
        // The history row is polled on its own, so the test does not depend on it being written
        // before the snackbar shows.
        waitFor(() -> historyRows("Saved words") == 1);
    }

    @Test
    public void shareSendsPngThroughFileProviderChooser() throws Exception {
        activity.getTexEditText().setText("Shared words");
        // Option 1 of the main sheet is share.
        choose(1);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream goes through the app's FileProvider authority, and the resolver reports its
        // type as PNG.
        assertEquals("com.brarelix.tex.fileprovider", stream.getAuthority());
        assertEquals("image/png", activity.getContentResolver().getType(stream));
        waitFor(() -> historyRows("Shared words") == 1);
    }

    @Test
    public void wallpaperSetsHomeScreenWithSnackbarAndItsPostActionAd() throws Exception {
        activity.getTexEditText().setText("Wall words");
        // Option 2 opens the wallpaper sheet, and tap(0) picks the home screen without moving the
        // clock, so the loop below can step through the tasks one at a time.
        choose(2);
        tap(0);
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(activity));
        // Each interstitial shown is replaced once dismissed: one before the action, one after the
        // snackbar shows.
        Set<Object> ads = new HashSet<>();
        // Runs at most 1000 tasks one by one and records the controller before each, so every
        // controller instance seen before the home wallpaper appears is counted.
        for (int i = 0; i < 1000 && wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) == null; i++) {
            ads.add(AdManager.wallpaperAdController);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        ads.add(AdManager.wallpaperAdController);
        assertEquals(activity.getContainerColor(), wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(1, 1));
        assertEquals(activity.getString(R.string.wallpaper_set), snackbar());
        assertEquals(3, ads.size());
        waitFor(() -> historyRows("Wall words") == 1);
    }

    @Test
    public void wallpaperChoicesSetTheirScreensOrOpenThePicker() throws Exception {
        activity.getTexEditText().setText("Flags");
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(activity));
        // The two asserts encode the expected screens for each option: option 0 sets home only,
        // option 1 lock only, and option 2 both.
        for (int option = 0; option < 3; option++) {
            // Clears the bitmaps stored by the previous round, so each round sees only its own
            // result.
            ShadowWallpaperManager.reset();
            choose(2);
            pick(option);
            waitFor(() -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null
                    || wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null);
            boolean home = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null;
            boolean lock = wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null;
            assertEquals("option " + option, option != 1, home);
            assertEquals("option " + option, option != 0, lock);
        }
        // Option 3 of the wallpaper sheet starts the system live-wallpaper picker instead of
        // setting a bitmap.
        choose(2);
        pick(3);
        idle();
        assertLiveWallpaperPicker();
    }

    private void assertLiveWallpaperPicker() {
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        // The picker must name the app's TexService as the live wallpaper component.
        assertEquals(new ComponentName(activity, TexService.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void emptyTextRefusesShareUnlessColourOnlyAndWallpaperOffersLiveOnly() throws Exception {
        activity.getTexEditText().setText("");
        choose(1);
        waitFor(() -> activity.getString(R.string.no_text).equals(snackbar()));
        // The refusal comes before any ad gate, so no action is left pending.
        assertNull(AdManager.pendingAction);
        assertNull(shadowOf(activity).getNextStartedActivity());

        choose(2);
        // With empty text the wallpaper sheet offers a single row, and that row opens the live
        // picker.
        waitFor(() -> sheetOptions() != null && sheetOptions().getChildCount() == 1);
        pick(0);
        idle();
        assertLiveWallpaperPicker();

        // Option 3 turns colour-only mode on; in that mode share works even with empty text and
        // starts a chooser.
        choose(3);
        choose(1);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void colourOnlyHidesEditorAndBlinksLabelThenRestores() throws Exception {
        choose(3);
        idle();
        assertEquals(View.GONE, activity.getTexEditText().getVisibility());
        assertEquals(View.VISIBLE, activity.viewBinding.colorOnlyText.getVisibility());
        // The label animates while it is shown, and the animation is cleared once the mode is
        // turned off again.
        assertNotNull(activity.viewBinding.colorOnlyText.getAnimation());
        choose(3);
        idle();
        assertEquals(View.VISIBLE, activity.getTexEditText().getVisibility());
        assertEquals(View.GONE, activity.viewBinding.colorOnlyText.getVisibility());
        assertNull(activity.viewBinding.colorOnlyText.getAnimation());
    }

    @Test
    public void gatedActionWaitsForInterstitialDismissal() throws Exception {
        activity.viewBinding.save.performClick();
        // Option 4 opens history; tap leaves the clock alone, so the gated action can be caught
        // while it is still pending.
        tap(4);
        // Up to the tap's answer, one task at a time: the ad's dismissal is still queued.
        while (AdManager.pendingAction == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // While the action is pending, no activity has been started yet.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Draining the looper lets the queued dismissal run, which runs the pending action and
        // then clears it.
        idle();
        assertNull(AdManager.pendingAction);
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(TexHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The history screen receives the container colour as its color extra; a missing extra
        // would read as the default of 0.
        assertEquals(activity.getContainerColor(), history.getIntExtra("color", 0));
    }

    @Test
    public void storagePermissionBelowQIsRequestedAndItsResultHandled() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // Setting SDK_INT to 28, below Q, sends save down the storage-permission path; finally
        // puts the real value back so other tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            choose(0);
            idle();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // 101 is the request code the test expects for storage, and nothing is queued while the
        // permission is outstanding.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(AdManager.pendingAction);

        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // A settings activity is registered for the details intent, so that intent resolves on the
        // shadow package manager.
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "AppDetails";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(details, settingsApp);
        // A denial shows a snackbar pointing to settings, and its action opens this package's app
        // details page.
        activity.onRequestPermissionsResult(101, activity.storagePermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        waitFor(() -> activity.getString(R.string.grant_permission_from_settings).equals(snackbar()));
        activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        assertEquals("package:com.brarelix.tex", opened.getDataString());

        // A later grant resumes the save, which ends with the image-saved snackbar.
        activity.onRequestPermissionsResult(101, activity.storagePermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        waitFor(() -> activity.getString(R.string.image_saved).equals(snackbar()));
    }

    @Test
    public void backShowsExitDialogWhereStayKeepsAndExitFinishes() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button means stay: the dialog closes and the activity keeps running, while
        // the positive button on the second dialog finishes it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
