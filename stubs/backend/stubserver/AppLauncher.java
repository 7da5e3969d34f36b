/*
 * Start command of the app (part of the backend replacement in stubs/, not a test): starts StubServer on a free port
 * of 127.0.0.1 (or the port given as the first argument), which points the app's hosts at it through the JVM's
 * proxy setting, then runs the manifest's launcher activity under Robolectric (JUnitCore on the nested class Run):
 * it lets the splash count down, follows each started activity (on the first-run guide it pages to the last page
 * and taps it, as a user would) until MainActivity, and prints what the screen then shows: title, tab labels, the
 * texts of the visible views, and any dialog or toast.
 */
package stubserver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public final class AppLauncher {

    private AppLauncher() {
    }

    public static void main(String[] args) {
        StubServer server = StubServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend replacement on 127.0.0.1:" + server.port() + " (the HTTP proxy for the app's hosts)");
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The app run: one JUnit method so that Robolectric sets up the Android environment. */
    @RunWith(RobolectricTestRunner.class)
    public static class Run {

        @Test
        public void launch() throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) throw new IllegalStateException("the manifest names no launcher activity");
            List<String> path = new ArrayList<>();
            Activity activity = null;
            for (int step = 0; step < 8 && intent != null; step++) {
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                path.add(activity.getClass().getSimpleName());
                settle();
                if (activity.getClass().getSimpleName().equals("MainActivity")) break;
                intent = nextStarted();
                if (intent == null) {
                    // a splash screen counts down before it moves on
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
                    settle();
                    intent = nextStarted();
                }
                if (intent == null && pageToLastAndTap(activity.getWindow().getDecorView())) {
                    settle();
                    intent = nextStarted();
                }
            }
            System.out.println("Screens: " + String.join(" -> ", path));
            print(activity);
        }

        private static Intent nextStarted() {
            return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }

        /** Runs the main looper while the server's replies come in. */
        private static void settle() throws InterruptedException {
            for (int i = 0; i < 25; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(80);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        /** On a paged intro: shows the last page and taps its clickable view. */
        private static boolean pageToLastAndTap(View root) throws InterruptedException {
            ViewPager pager = find(root, ViewPager.class);
            if (pager == null || pager.getAdapter() == null || pager.getAdapter().getCount() == 0) return false;
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            settle();
            List<View> clickable = new ArrayList<>();
            collect(pager, clickable, true);
            for (View v : clickable) {
                if (v.isShown() && visible(v)) {
                    System.out.println("(first run: paged the intro to its last page and tapped it)");
                    return v.performClick();
                }
            }
            return false;
        }

        private static <T extends View> T find(View v, Class<T> type) {
            if (type.isInstance(v)) return type.cast(v);
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    T found = find(((ViewGroup) v).getChildAt(i), type);
                    if (found != null) return found;
                }
            }
            return null;
        }

        private static void collect(View v, List<View> into, boolean clickableOnly) {
            if (!clickableOnly || v.hasOnClickListeners()) into.add(v);
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    collect(((ViewGroup) v).getChildAt(i), into, clickableOnly);
                }
            }
        }

        private static boolean visible(View v) {
            return v.getGlobalVisibleRect(new Rect());
        }

        private static String idName(View v) {
            try {
                return v.getId() <= 0 ? "" : v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                return "";
            }
        }

        private static void print(Activity activity) {
            View root = activity.getWindow().getDecorView();
            List<View> views = new ArrayList<>();
            collect(root, views, false);
            String title = null;
            for (View v : views) {
                if (v instanceof TextView && v.isShown() && visible(v) && idName(v).toLowerCase().contains("title")
                        && ((TextView) v).getText().length() > 0) {
                    title = ((TextView) v).getText().toString();
                    break;
                }
            }
            System.out.println("Screen: " + activity.getClass().getName());
            System.out.println("Title: " + (title != null ? title : activity.getTitle()));
            int groupId = activity.getResources().getIdentifier("button_group", "id", activity.getPackageName());
            View group = groupId == 0 ? null : root.findViewById(groupId);
            if (group != null) {
                List<View> tabViews = new ArrayList<>();
                collect(group, tabViews, false);
                List<String> tabs = new ArrayList<>();
                for (View v : tabViews) {
                    if (v instanceof TextView && ((TextView) v).getText().length() > 0) tabs.add(((TextView) v).getText().toString());
                }
                System.out.println("Tabs: " + String.join(" | ", tabs));
            }
            System.out.println("Visible texts:");
            for (View v : views) {
                if (v instanceof TextView && v.isShown() && visible(v)) {
                    String text = ((TextView) v).getText().toString().trim().replace('\n', ' ');
                    if (!text.isEmpty()) {
                        String id = idName(v);
                        System.out.println("  " + text + (id.isEmpty() ? "" : "    [" + id + "]"));
                    }
                }
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                List<View> dialogViews = new ArrayList<>();
                collect(dialog.getWindow().getDecorView(), dialogViews, false);
                System.out.println("Dialog:");
                for (View v : dialogViews) {
                    if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                        System.out.println("  " + ((TextView) v).getText());
                    }
                }
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
