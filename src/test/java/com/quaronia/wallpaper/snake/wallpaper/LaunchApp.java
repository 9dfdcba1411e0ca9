/*
 * Starts the app from the activity that a MAIN/LAUNCHER query finds for this package. It then
 * prints the whole content view tree, one view per line, to standard output.
 */
package com.quaronia.wallpaper.snake.wallpaper;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a device's launcher does: the manifest's MAIN/LAUNCHER activity, resolved
 * through the PackageManager, then prints its screen. Run it with
 * mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // get(0) takes the first match. It throws IndexOutOfBoundsException if the manifest
        // declares no launcher activity.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(context, launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        // Running the posted work first makes the printed tree show the screen after it has
        // settled.
        ShadowLooper.idleMainLooper();
        System.out.println("Started " + launcher.activityInfo.name);
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    /**
     * Depth-first, with two more spaces of indent per level. Views without an id print "-". Both
     * INVISIBLE and GONE print as "hidden".
     */
    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String visibility = view.getVisibility() == View.VISIBLE ? "visible" : "hidden";
        System.out.println(indent + id + " " + view.getClass().getSimpleName() + text + " " + visibility);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
