package com.garderix.m5f.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app on Robolectric, with the native engine stand-in behind it: Robolectric creates
 * CAppSfone (the manifest's application), then the launcher activity is started by its launcher
 * intent, the main looper runs, and each activity or service that the app starts is created in
 * turn until the app settles. Prints the activity shown and saves a PNG of it to
 * target/start-screen.png. Run with:
 *   mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
    /** Simulated time the app may stay without starting anything before it counts as settled. */
    private static final Duration SETTLE = Duration.ofSeconds(10);
    private static final int MAX_STARTS = 20;

    @Test
    public void start() throws Exception
    {
        Activity shown = Launch();
        System.out.println("Activity shown: " + shown.getClass().getName());
        File png = new File("target/start-screen.png");
        Save(shown, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** Starts the app from its launcher intent and returns the activity it settles on. */
    public static Activity Launch() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null)
            throw new IllegalStateException("the manifest names no launcher activity");
        return Follow(Start(launcher));
    }

    /**
     * Lets the app run on from 'first' (an activity shown), creating each activity or service that
     * it starts in turn until it settles; returns the last activity still shown.
     */
    public static Activity Follow(Activity first) throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        List<Activity> activities = new ArrayList<>();
        activities.add(first);
        int starts = 1;
        while (starts < MAX_STARTS)
        {
            Intent next = Settle(app);
            if (next == null)
                break;
            ++starts;
            if (IsService(app, next))
                StartService(next);
            else
                activities.add(Start(next));
        }
        for (int i = activities.size() - 1; i >= 0; --i)
            if (!activities.get(i).isFinishing() && !activities.get(i).isDestroyed())
                return activities.get(i);
        return activities.get(activities.size() - 1);
    }

    /** Runs the main looper until the app starts an activity or service (returned), or settles (null). */
    private static Intent Settle(Application app)
    {
        Duration waited = Duration.ZERO;
        while (true)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedService();
            if (next == null)
                next = shadowOf(app).getNextStartedActivity();
            if (next != null || waited.compareTo(SETTLE) >= 0)
                return next;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            waited = waited.plusMillis(500);
        }
    }

    private static boolean IsService(Application app, Intent intent)
    {
        return app.getPackageManager().resolveService(intent, 0) != null && app.getPackageManager().resolveActivity(intent, 0) == null;
    }

    private static Class<?> Target(Intent intent) throws ClassNotFoundException
    {
        if (intent.getComponent() != null)
            return Class.forName(intent.getComponent().getClassName());
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null)
            throw new IllegalStateException("no activity for " + intent);
        return Class.forName(info.activityInfo.name);
    }

    @SuppressWarnings("unchecked")
    private static Activity Start(Intent intent) throws ClassNotFoundException
    {
        Class<? extends Activity> cls = (Class<? extends Activity>) Target(intent);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static void StartService(Intent intent) throws ClassNotFoundException
    {
        Application app = RuntimeEnvironment.getApplication();
        String name = (intent.getComponent() != null ? intent.getComponent().getClassName()
                       : app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
        Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create().startCommand(0, 1);
    }

    /** Draws the activity's window into a PNG file. */
    public static void Save(Activity activity, File file) throws Exception
    {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth();
        int height = decor.getHeight();
        if (width <= 0 || height <= 0)
        {
            width = activity.getResources().getDisplayMetrics().widthPixels;
            height = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                          View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
