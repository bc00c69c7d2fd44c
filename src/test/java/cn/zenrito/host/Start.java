/*
 * Runs the Launch test through JUnit from a plain main method, so Robolectric builds the
 * application named by the manifest before any screen opens. Launch starts the local server,
 * resolves the launcher activity through the package manager, then launches each activity in turn
 * and asks AppHost for the intent it started next. Afterwards it prints ARouter's warnings from
 * ShadowLog, and either reports that the last screen finished or prints its visible view tree
 * through dump.
 */
package cn.zenrito.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as its host would (README: mvn -q test-compile exec:exec@start): the Application named by the
 * manifest, then the launcher activity, then every screen it navigates to, and prints the screen it ends on.
 */
public class Start {
    public static void main(String[] args) {
        // JUnitCore runs Launch under its RobolectricTestRunner. Each failure's stack trace goes
        // to stderr, and the exit code is 0 only when every test passed.
        Result r = new JUnitCore().run(Launch.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            LocalTls.server();
            // ARouter's logging is switched on so that its messages reach ShadowLog for the
            // warning pass after the loop.
            ARouter.openLog();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
            System.out.println("[start] application " + RuntimeEnvironment.getApplication().getClass().getName());
            // Only the first matching activity is used; setClassName turns the implicit MAIN
            // intent into an explicit one for it.
            Intent intent = main.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
            Activity screen = null;
            // Hops are capped at 10 so screens that keep starting one another cannot loop forever,
            // and the loop stops early once nextStarted returns null. Because found is not empty,
            // the loop runs at least once, so screen is never null after it.
            for (int hops = 0; intent != null && hops < 10; hops++) {
                System.out.println("[start] launching " + intent.getComponent().getClassName());
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                screen = AppHost.launch(cls, intent).get();
                intent = AppHost.nextStarted();
            }
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                // Only tags that start with "ARouter" and levels of WARN (5) or above are printed,
                // so ERROR (6) and ASSERT (7) pass too.
                if (item.tag.startsWith("ARouter") && item.type >= Log.WARN) System.out.println("[start] " + item.msg);
            }
            // A screen that is finishing is reported by name instead of being dumped.
            if (screen.isFinishing()) {
                System.out.println("[start] " + screen.getClass().getSimpleName() + " finished and started no other screen");
                return;
            }
            System.out.println("[start] ends on " + screen.getClass().getName());
            dump(screen.getWindow().getDecorView(), 0);
        }
    }

    /**
     * Prints one line per visible view, indented two spaces per level. A view that is INVISIBLE or
     * GONE is skipped together with its whole subtree.
     */
    static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        // Resource ids carry a nonzero package byte in the top 8 bits. For example, 0x7f0a0012 >>>
        // 24 is 0x7f, so its entry name is looked up, while 0x00000005 gives 0 and is skipped.
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        // Buttons and EditTexts are TextViews too, so their text is quoted as well.
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
