/*
 * Launches the game under Robolectric and replays JS-side calls given on the command line. For
 * each word of -Djs it scans AppActivity's public methods and invokes every one whose name matches
 * and whose argument count fits the word. An argument is expected only when the word contains ':'.
 * After each call it drains the main looper and builds any activity the call started, so that
 * screen runs as well.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

/**
 * The game's start, with Robolectric as the Android host: launches AppActivity as the launcher does,
 * prints the app's log, then makes the JS game's calls named in -Djs ("name" or "name:argument",
 * space-separated) as the engine's bridge makes them, running the main looper after each.
 * Not a test: the default run leaves it out, and the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The JS game calls in once the engine has loaded it, long after the region lookup ends.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("get_Area").isEmpty(); i++) {
            Thread.sleep(100);
        }
        shadowOf(getMainLooper()).idle();
        // trim then split on whitespace; an empty or unset -Djs gives one empty word, which is
        // skipped.
        for (String call : System.getProperty("js", "").trim().split("\\s+")) {
            if (call.isEmpty()) {
                continue;
            }
            String[] parts = call.split(":", 2);
            // Every matching overload runs, not just the first.
            for (Method m : AppActivity.class.getMethods()) {
                Class<?>[] types = m.getParameterTypes();
                // A single parameter of any other type, such as an Activity, counts as taking no
                // argument and is filled with activity below.
                boolean takesArg = types.length == 1 && (types[0] == String.class || types[0] == int.class);
                if (!m.getName().equals(parts[0]) || takesArg != (parts.length == 2)) {
                    continue;
                }
                Log.e("Start", "JS calls " + call);
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    // For example, SendMessage:600 passes Integer 600 and kaiguan:on passes "on".
                    // A non-number after ':' for an int parameter throws NumberFormatException.
                    args[i] = types[i] == int.class ? Integer.valueOf(parts[1]) : types[i] == String.class ? parts[1] : activity;
                }
                // Invoked on activity even for static methods, where the receiver is ignored.
                m.invoke(activity, args);
                shadowOf(getMainLooper()).idle();
                // As Android does, the host opens the screen the call started.
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    Log.e("Start", "opens " + next.getComponent().getClassName());
                    // Only the first activity started by the call is opened, since
                    // getNextStartedActivity is read once.
                    Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                }
            }
        }
    }
}
