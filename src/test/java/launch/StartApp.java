package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.timerfacescan.free.AdsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;

/**
 * The start command (see README): opens the launcher activity as a tap on the app icon would, runs the main looper
 * through the splash flow to the screen it opens, then taps the views named by -Dtaps (ids, comma-separated; "back"
 * presses back) one by one, in the dialog that shows or else the screen, following each screen they open. Prints the
 * screen (or dialog) that shows and its texts, and saves its screenshot (-Dscreenshot, default
 * target/screenshot.png). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowChoreographer.setPaused(true); // the scanner's tutorial animation repeats for ever
        localserver.LocalServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The person allows what the app asks for, and the device has an H.264 encoder (Robolectric's default has none).
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(720 * 1280 * 3 / 2, 16, (in, out) -> out.putInt(in.remaining())));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        launch.setClassName(app, launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        Activity shown = settle(app, Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup().get());
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) {
                System.out.println("Tap: " + tap);
                if (tap.trim().equals("back")) {
                    shown.onBackPressed();
                } else {
                    int id = app.getResources().getIdentifier(tap.trim(), "id", app.getPackageName());
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    (dialog != null && dialog.isShowing() ? dialog.findViewById(id) : shown.findViewById(id)).performClick();
                }
                shown = settle(app, shown);
            }
        }
        System.out.println("Showing: " + shown.getClass().getName() + (shown.isFinishing() ? " (closed)" : ""));
        System.out.println("Interstitials shown: " + AdsManager.shownCount);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = (dialog != null && dialog.isShowing() ? dialog.getWindow() : shown.getWindow()).getDecorView();
        printTexts(root);
        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File(System.getProperty("screenshot", "target/screenshot.png"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** Runs the looper (and lets the app's threads work) until no new screen has opened for 15 s of app time. */
    private static Activity settle(Application app, Activity shown) throws Exception {
        for (int quiet = 0; quiet < 400; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("Opened: " + next.getComponent().getClassName());
                shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                quiet = 0;
            }
        }
        return shown;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
