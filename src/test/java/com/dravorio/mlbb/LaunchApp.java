/*
 * Robolectric test that resolves the launcher activity through the package manager, builds it, and
 * prints its visible texts. It then advances the main looper three seconds and builds the activity
 * started next. show turns an intent's component name into an activity class, and print walks the
 * decor view tree depth-first.
 */
package com.dravorio.mlbb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would (README: mvn test -Dtest=LaunchApp), under Robolectric:
 * the manifest's launcher activity, then, after the splash, the screen it opens. Prints each
 * screen's name and texts.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp
{
    private static void print(View view)
    {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
        {
            System.out.println("    " + ((TextView) view).getText());
        }

        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static Activity show(Intent intent) throws Exception
    {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, post-create, resume and visible, so its
        // views exist before printing.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Screen: " + type.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    @Test
    public void launch() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first matching activity is used; with none, get(0) throws and the test fails.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        Activity splash = show(intent.setClassName(app, launcher.activityInfo.name));

        // Three idle seconds pass the splash's two-second delayed message, so its handler has
        // started the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        show(shadowOf(splash).getNextStartedActivity());
    }
}
