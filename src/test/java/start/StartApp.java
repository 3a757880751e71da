/*
 * Drives the app's own start-up path under Robolectric with native graphics, so that drawing
 * produces real pixels. The target activity and its extras come from system properties, and
 * Robolectric creates, starts and resumes it. The main looper then gets time to run posted work,
 * and a tab may be selected. Visible texts of the window and of any showing dialog go to standard
 * output, and the window is rendered to a PNG file.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pellelio.idiomsandphrases.R;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test (surefire leaves it out unless named with -Dtest).
 * Launches the app as Android would: the manifest's launcher activity (or the activity named first in
 * -Dstart.args), through the application class, with extras given as key=value, key:int=1 or
 * key:bool=true; -Dstart.tab=N then taps the N-th tab. Lets the app settle, prints the texts on screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // With no property the trimmed empty string splits into one empty element, and the loop
        // skips it, so the launcher activity is used with no extras.
        String[] args = System.getProperty("start.args", "").trim().split("\\s+");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        String activity = launcher.activityInfo.name;
        for (String arg : args) {
            if (arg.isEmpty()) continue;
            int eq = arg.indexOf('=');
            // A bare word names the activity, and a later one replaces an earlier one. A name
            // without a dot gets the activities package in front, so "SettingsActivity" becomes
            // com.pellelio.xoftheday.activities.SettingsActivity.
            if (eq < 0) { activity = arg.contains(".") ? arg : "com.pellelio.xoftheday.activities." + arg; continue; }
            // The split is at the first '=', so "q=a=b" gives key "q" and value "a=b".
            String key = arg.substring(0, eq), value = arg.substring(eq + 1);
            // The type suffix is cut from the key, so "count:int=3" puts Integer 3 under "count".
            // A non-numeric value throws NumberFormatException. For ":bool", any value other than
            // "true" (ignoring case) gives false.
            if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        // Naming the class makes the intent explicit, so the extras reach the chosen activity
        // rather than whatever the launcher query matched.
        intent.setClassName(context, activity);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(activity);
        // Robolectric's setup() runs create, start, post-create and resume, then makes the
        // activity visible, so the views are laid out before settle().
        Activity started = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        String tab = System.getProperty("start.tab", "");
        if (!tab.isEmpty()) {
            // -Dstart.tab=N taps the screen's N-th tab (from 0), as a user would.
            ((TabLayout) started.findViewById(R.id.tabs)).getTabAt(Integer.parseInt(tab)).select();
            settle();
        }
        System.out.println("== " + activity);
        View root = started.getWindow().getDecorView();
        printTexts(root, "");
        // The latest dialog may already be dismissed, so only one that is still showing is
        // printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView(), "");
        }
        // Bitmap.createBitmap rejects zero sizes, so an unlaid-out root still gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist there.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /**
     * Thirty rounds of idling with 100 ms sleeps give about 3 seconds for work on other threads to
     * post back. idle() runs only tasks due now without moving the looper clock, so delayed posts
     * stay queued.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /**
     * Walks the tree depth-first and skips any view that is not shown, along with all its
     * children. Every line gets the caller's indent, because children are passed the same one.
     */
    private static void printTexts(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(indent + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }
}
