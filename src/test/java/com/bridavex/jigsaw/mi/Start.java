/*
 * Resolves the launcher activity from the manifest through the package manager and builds it
 * through its full lifecycle. It then prints the activity's class, every visible text on its
 * screen, and the activity it started next.
 */
package com.bridavex.jigsaw.mi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program as the Android host would: the launcher from the manifest, then prints what
 * a person would see. Not a test: run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match and throws if the manifest declares no launcher activity.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        // asSubclass lets buildActivity accept the reflectively loaded class and fails early if
        // the name is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class)).setup().get();
        System.out.println("Activity: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("Started next: " + (next == null ? "nothing" : next.getComponent().getClassName()));
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so returning here also skips its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels are printed too.
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
