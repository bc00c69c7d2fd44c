package cn.zenrito.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import cn.zenrito.server.StubServer;
import com.alibaba.android.arouter.launcher.ARouter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import org.eclipse.paho.android.service.MqttService;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import razerdp.basepopup.BasePopupSDK;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the host does around the app: start activities as the system would, and reset ARouter between starts. */
public final class AppHost {
    private AppHost() {
    }

    /**
     * Runs what the main looper has queued, letting background work post back in between; each round lets one
     * frame pass (16 ms of the looper's clock), so views are laid out and drawn as on a phone.
     */
    public static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it), at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
        }
    }

    public static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        startComponents();
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller;
    }

    private static Application componentsStartedFor;

    /**
     * What the system does for a new Application and Robolectric leaves out, once before its first screen: it
     * creates the content providers of the manifest (BasePopup's initializer, which tells BasePopup the top
     * activity), and it lets the app bind to its services: Robolectric hands a bound connection no service unless
     * told which. Paho's MqttService (the live rooms' chat) runs in the app.
     */
    public static void startComponents() {
        Application app = RuntimeEnvironment.getApplication();
        if (componentsStartedFor == app) {
            return;
        }
        componentsStartedFor = app;
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent mqtt = new Intent().setClassName(app, MqttService.class.getName());
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(mqtt, mqtt.getComponent(), service.onBind(mqtt));
    }

    /** The content of the popup window the app showed last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Every fragment of an activity, the ones nested in other fragments included. */
    public static List<Fragment> fragments(FragmentActivity activity) {
        return fragments(activity.getSupportFragmentManager());
    }

    private static List<Fragment> fragments(FragmentManager manager) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            all.add(fragment);
            all.addAll(fragments(fragment.getChildFragmentManager()));
        }
        return all;
    }

    /** Scrolls a list to the row at an adapter position and taps it, as a finger would. */
    public static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * The edit mode of the title bar with two right icons (common_right_icon_and_icon_toolbar): taps the edit
     * icon, checks that the button that leaves edit mode reads 取消 and hides when tapped, then taps the edit icon
     * again, so the page is left in edit mode.
     */
    public static void cancelEditModeThenEdit(Activity screen) {
        View edit = screen.findViewById(cn.zenrito.base.R.id.imv_toolbar_right2);
        TextView cancel = screen.findViewById(cn.zenrito.base.R.id.tv_toolbar_right);
        tap(edit);
        org.junit.Assert.assertEquals("取消", cancel.getText().toString());
        tap(cancel);
        org.junit.Assert.assertEquals(View.GONE, cancel.getVisibility());
        tap(edit);
    }

    /** Deletes a row as a user does: taps the edit icon, ticks the row, and taps the icon again, which deletes. */
    public static void deleteRowInEditMode(Activity screen, RecyclerView list, int position) {
        View edit = screen.findViewById(cn.zenrito.base.R.id.imv_toolbar_right2);
        tap(edit);
        clickRow(list, position);
        tap(edit);
    }

    /**
     * Taps a view as a finger does: it must be shown on the screen (scrolled to if it lies outside), have a size, and
     * show a word or an image; the touch goes to the view, which clicks only when it is enabled and clickable.
     */
    public static void tap(View view) {
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + describe(view));
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("no size: " + describe(view));
        }
        if (!showsSomething(view)) {
            throw new AssertionError("neither a word nor an image: " + describe(view));
        }
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        if (!view.getGlobalVisibleRect(new Rect())) {
            view.requestRectangleOnScreen(rect, true);
            idle();
        }
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.getBackground() != null && !(view.getBackground() instanceof android.graphics.drawable.ColorDrawable)) {
            return true;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            for (android.graphics.drawable.Drawable d : text.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
            return text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String describe(View view) {
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + " " + id;
    }

    /** Waits for the app to start an activity, and starts it as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity launchNext() throws ClassNotFoundException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted()) != null);
        if (next[0] == null) {
            throw new AssertionError("the app started no activity");
        }
        return launch((Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName()), next[0]).get();
    }

    /** Answers the picker the activity started for a result with one file, as the gallery would. */
    public static void answerPicker(Activity activity, android.net.Uri file) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        while (nextStarted() != null) {
            continue;
        }
    }

    /** The intent of the next activity the app asked the system to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The path of the app's last navigation that found no route yet (ARouter tells it in a toast when it is
     * debuggable: ARouter.openDebug()), or null.
     */
    public static String lostRoute() {
        String toast = ShadowToast.getTextOfLatestToast();
        int at = toast == null ? -1 : toast.indexOf("Path = [");
        return at < 0 ? null : toast.substring(at + 8, toast.indexOf(']', at));
    }

    /** Runs the steps while the server stand-in answers 404 to one endpoint, so a request to it fails; then puts it back. */
    @SuppressWarnings("unchecked")
    public static void withEndpointDown(StubServer server, String path, Runnable steps) throws Exception {
        Field field = StubServer.class.getDeclaredField("endpoints");
        field.setAccessible(true);
        Map<String, Object> endpoints = (Map<String, Object>) field.get(server);
        Object endpoint = endpoints.remove(path);
        try {
            steps.run();
        } finally {
            endpoints.put(path, endpoint);
        }
    }

    /** Robolectric keeps statics between tests in one JVM: clear ARouter's, the event bus's, the media player's, BasePopup's and the local broadcasts' for the next app. */
    public static void reset() throws Exception {
        // what other threads (HTTP replies, players) hand to the main thread after the test's last step runs now,
        // while the app is still up, not in the next test's start
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        resetARouter();
        EventBus bus = EventBus.getDefault();
        for (String name : new String[] {"subscriptionsByEventType", "typesBySubscriber", "stickyEvents"}) {
            Field f = EventBus.class.getDeclaredField(name);
            f.setAccessible(true);
            ((Map<?, ?>) f.get(bus)).clear();
        }
        Field player = GSYVideoManager.class.getDeclaredField("instance");
        player.setAccessible(true);
        player.set(null, null);
        // BasePopup keeps the first Application it was told of and the top activity it saw there
        Field popupApp = BasePopupSDK.class.getDeclaredField("mApplicationContext");
        popupApp.setAccessible(true);
        popupApp.set(null, null);
        Field top = BasePopupSDK.class.getDeclaredField("mTopActivity");
        top.setAccessible(true);
        top.set(BasePopupSDK.getInstance(), null);
        // Paho's service and clients talk through it; its instance keeps the Application it was made with
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
    }

    /** Robolectric keeps ARouter's statics between tests in one JVM: clear them so the next Application inits it anew. */
    public static void resetARouter() throws Exception {
        for (Class<?> c : new Class<?>[] {ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field f = c.getDeclaredField("hasInit");
            f.setAccessible(true);
            f.set(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }
}
