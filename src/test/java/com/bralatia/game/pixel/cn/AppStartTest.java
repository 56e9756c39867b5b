/*
 * Runs the app's start the way a launcher would, beginning with an intent for the splash screen.
 * Each pass builds the activity named by the current intent, lets the main looper and background
 * work settle, records its class, prints its visible texts and saves a PNG snapshot. It then
 * follows the first activity that screen started. The loop ends when a screen starts nothing or
 * after five screens, so a chain of screens that keep restarting each other cannot run forever.
 * The rule's server is up before the splash starts, so the screens' network calls reach it.
 */
package com.bralatia.game.pixel.cn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralatia.game.cn.activity.MainActivity;
import com.bralatia.game.cn.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start (README): launches the splash as Android does, follows each screen it opens, prints the visible texts
 * and writes a PNG of each screen under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void splashGivenNoAdOpensHome() throws Exception {
        List<Class<?>> screens = new ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        while (intent != null && screens.size() < 5) {
            // The class comes from the intent's component, so every followed intent must be
            // explicit; asSubclass throws at once if the name is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, postCreate, resume and visible, so
            // its decor view is attached and measured before the snapshot.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            screens.add(cls);
            show(activity, screens.size());
            // Takes the oldest intent this activity started, or null if it started none; only that
            // first intent is followed.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(SplashActivity.class, screens.get(0));
        assertEquals(MainActivity.class, screens.get(1));
    }

    /** Lets replies, pictures loaded on Glide's threads and animations arrive, as two seconds of a device would. */
    private static void settle() throws InterruptedException {
        // Each of the 20 rounds sleeps 100 ms of real time, so worker threads can post their
        // results, then advances the paused main looper by 100 ms and runs whatever is due, for 2
        // s in all.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    private static void show(Activity activity, int number) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        int width = root.getWidth();
        int height = root.getHeight();
        // createBitmap throws on a zero width or height, so the decor view must already have been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        // The screen's position in the chain comes first in the name, so the second screen, if it
        // is MainActivity, is written to target/start/2-MainActivity.png, relative to the working
        // directory.
        File png = new File(dir, number + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png.getPath());
    }

    private static void printTexts(View view) {
        // A GONE or INVISIBLE view ends the walk for its whole subtree, so texts inside hidden
        // containers are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
