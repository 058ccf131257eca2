/*
 * Follows the app from launch through each activity it opens itself, then saves what the last one
 * shows. start registers the intro video, opens the launcher activity with run, and keeps stepping
 * the main looper. Meanwhile it takes any new activity of the same package as the current screen.
 * Once three seconds pass with no new activity, the screen and its latest showing dialog are drawn
 * into one bitmap, and texts collects their visible strings in view-tree order.
 */
package com.evvidor.team.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvidor.team.BackendTest;
import com.evvidor.team.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app (not a test; run by {@code mvn -q test -Pstart}): the manifest's Application and
 * launcher activity, with the backend stand-in running. Activities the app starts are started as
 * the system would, until the screen settles; then the screen is saved to target/start/screen.png
 * and its visible texts to target/start/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends BackendTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's MediaPlayer only plays media it has been told about: the intro video.
        Uri video = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.intro_video);
        // MediaInfo gives a 10,000 ms duration and no preparation delay, so the video is ready at
        // once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, video), new ShadowMediaPlayer.MediaInfo(10_000, 0));

        Activity screen = run(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Settled: nothing new started for 3 s while the main looper runs on.
        Instant quiet = Instant.now().plusSeconds(3);
        while (Instant.now().isBefore(quiet)) {
            // Each pass moves the looper clock on by 50 ms and parks for 10 ms of real time. So 3
            // s of quiet is at most 300 passes, which is up to 15 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            LockSupport.parkNanos(10_000_000);
            // Takes the oldest started intent not yet taken. Only one is handled per pass.
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents with no component, or for another package, are still taken from the queue
            // and then dropped.
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                screen = run(next);
                // The wait starts over, and earlier activities stay open underneath.
                quiet = Instant.now().plusSeconds(3);
            }
        }

        File dir = new File("target/start");
        dir.mkdirs();
        View root = screen.getWindow().getDecorView();
        // At w360dp-h640dp and xhdpi (2x) the screen is 720 by 1280 px. NATIVE graphics mode makes
        // draw fill in real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog has its own window, so the decor view drawn above does not contain it.
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            Canvas canvas = new Canvas(bitmap);
            // Centres the dialog: a 600 px wide dialog on the 720 px screen moves right by 60 px.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            texts(dialogRoot, texts);
        }
        try (FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        Files.write(new File(dir, "screen.txt").toPath(),
                (screen.getClass().getName() + "\n" + String.join("\n", texts) + "\n").getBytes(StandardCharsets.UTF_8));
        System.out.println("[start] " + screen.getClass().getSimpleName() + ": target/start/screen.png, target/start/screen.txt");
    }

    @SuppressWarnings("unchecked")
    private static Activity run(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Leaves out empty texts, and views lying wholly off screen, for which
        // getGlobalVisibleRect returns false.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
