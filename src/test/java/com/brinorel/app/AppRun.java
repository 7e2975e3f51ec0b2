package com.brinorel.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.brinorel.app.common.activity.ActivityHome;
import com.brinorel.app.common.activity.ActivityLogin;
import com.brinorel.app.databinding.ActivityLoginBinding;
import com.brinorel.app.databinding.DialogUserAgreementBinding;
import com.brinorel.stub.api.ApiServer;
import com.brinorel.stub.shadows.ShadowMMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * Runs the app as a user would under Robolectric: the API stand-in on this machine, the launcher
 * from the manifest, and each screen the app starts next.
 */
public class AppRun {
    /** A staff phone of the stand-in's data: a manager and sale of a club with two sites. */
    public static final String MANAGER_PHONE = "13800000001";
    /** A staff phone of the stand-in's data: a sale of the first site only. */
    public static final String SALE_PHONE = "13900000002";

    public final ApiServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public AppRun() {
        ShadowMMKV.reset();
        clearPictureSelectorClick();
        server = startServer();
    }

    /** Starts the stand-in on the settings' port, waiting up to a minute while another run on this machine holds it. */
    private static ApiServer startServer() {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                return ApiServer.start(18080);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw new IllegalStateException(e);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    throw new IllegalStateException(interrupted);
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * PictureSelector ignores an open within 600 ms of the last one by SystemClock, which Robolectric sets back for
     * each test while the library's static time stays: clear it as a fresh process would have it.
     */
    public static void clearPictureSelectorClick() {
        try {
            java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        // Runs what is due on the main thread, such as EventBus deliveries, before the looper is reset.
        idle();
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        idle();
        server.stop();
    }

    /** Starts the activity that the manifest names as the launcher. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the screen that the app asked for last, or fails if it asked for none. */
    public <T extends Activity> T next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity was started");
        return start(intent);
    }

    /** The url of the web page the app asked for last, which must open in this screen. */
    public static String openedPage(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("intent_url");
    }

    /** Agrees to the agreement if it shows; returns the screen the launcher opens next. */
    public <T extends Activity> T start() {
        launch();
        Dialog dialog = dialog();
        if (dialog != null && dialog.isShowing()) {
            DialogUserAgreementBinding.bind(dialog.findViewById(R.id.lay_dialog)).btnConfirm.performClick();
            idle();
        }
        return next();
    }

    /** Fills the login screen, gets a code from the stand-in and logs in; returns the login screen. */
    public ActivityLogin submitLogin(ActivityLogin login, String phone, boolean useSentCode) {
        ActivityLoginBinding b = ActivityLoginBinding.bind(login.findViewById(R.id.lay_page));
        b.etPhone.setText(phone);
        b.layCheck.performClick();
        b.tvGetCode.performClick();
        waitFor(() -> !b.tvGetCode.isEnabled());
        b.etCode.setText(useSentCode ? server.store().sentCode(phone) : "000000");
        b.btnConfirm.performClick();
        return login;
    }

    /** From the launcher through the agreement and the login screen to home. */
    public ActivityHome loginToHome(String phone) {
        ActivityLogin login = submitLogin(start(), phone, true);
        waitFor(login::isFinishing);
        return next();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for answers that come from the stand-in. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
            CharSequence hint = ((TextView) view).getHint();
            if ((text == null || text.length() == 0) && hint != null) texts.add("[" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** The root of the activity's layout, as its binding's bind(...) takes it. */
    public static View root(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The shown rows of a list that bind as the given item binding (headers and footers are skipped). */
    public static <B> List<B> rows(RecyclerView rv, Function<View, B> bind) {
        List<B> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            try {
                rows.add(bind.apply(rv.getChildAt(i)));
            } catch (NullPointerException notThisRow) {
                // a header, status or footer row
            }
        }
        return rows;
    }

    /** Taps the home grid tile with this title once the module list and the site have arrived; returns the screen it opens. */
    public <T extends Activity> T openTile(ActivityHome home, String title) {
        RecyclerView grid = home.findViewById(R.id.rv_menu);
        // The module screens read the site that get-site-info stores, as its header shows.
        waitFor(() -> grid.getChildCount() > 0 && GlobalModels.getCurrentSite() != null);
        for (int position = 0; position < grid.getAdapter().getItemCount(); position++) {
            grid.scrollToPosition(position);
            int shown = position;
            waitFor(() -> grid.findViewHolderForAdapterPosition(shown) != null);
            com.brinorel.app.databinding.ItemHomeMainMenuBinding tile = com.brinorel.app.databinding.ItemHomeMainMenuBinding
                    .bind(grid.findViewHolderForAdapterPosition(position).itemView);
            if (title.contentEquals(tile.tv.getText())) {
                tile.getRoot().performClick();
                return next();
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /** Taps a view once the app's fast-click guard (BaseApp.isFastClick: 300 ms of real time) has passed. */
    public static void tap(View view) {
        pauseBetweenTaps();
        view.performClick();
    }

    /** Like waitFor, but the app's clock runs on 100 ms a round, for answers shown after a delay (lists: 800 ms). */
    public static void waitShown(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The items of a paged list's own adapter (between its status row and its footer). */
    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(LoadMoreRecyclerView list) {
        ConcatAdapter concat = (ConcatAdapter) list.getRv().getAdapter();
        return ((BaseBindingAdapter<T, ?>) concat.getAdapters().get(2)).getItems();
    }

    /** Waits out the app's guard against fast repeated taps (BaseApp.isFastClick: 300 ms of wall time). */
    public static void pauseBetweenTaps() {
        long start = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - start > 300);
    }

    /** Taps the visible TextView under root showing this text (or its nearest clickable parent), once laid out. */
    public static void tap(View root, String text) {
        View[] found = new View[1];
        waitShown(() -> (found[0] = find(root, text)) != null);
        View view = found[0];
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
    /** The root of a dialog's content view, for its binding's bind(...). */
    public static View root(Dialog dialog) {
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The row on screen of a list that shows this text, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }
}
