/*
 * Base activity that sets up each screen as it is created: it turns on edge-to-edge drawing, fixes
 * orientation from the app-wide vertical flag, optionally goes full screen, creates a disposable
 * container and registers with the default EventBus. onDestroy clears the disposables, unregisters
 * from EventBus and dismisses the wait dialog before calling super. Subclasses add RxJava
 * subscriptions through addDisposable so that they end with the activity. Starting an activity and
 * finishing one each apply paired entry or exit animations.
 */
package cn.vallario.hw.base.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.R;
import cn.vallario.hw.base.model.event.EventEmpty;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.view.dialog.DialogWait;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {
    protected static final String INTENT_ID = "intent_id";
    protected static final String INTENT_ITEM = "intent_item";
    protected static final String INTENT_ITEMS = "intent_items";

    protected BaseActivity mActivity;
    private boolean mIsForeground;// 当前界面是否处于前台
    private CompositeDisposable mDisposables;
    private DialogWait dialogWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate, ahead of any content a subclass sets
        // later.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mActivity = this;
        setRequestedOrientation(getOrientation());
        if (getIsFullScreen()) {
            ScreenUtils.setFullScreen(mActivity);
            // The decor view gets bottom padding equal to the navigation bar inset, so a 48 px bar
            // gives padding (0, 0, 0, 48). Returning CONSUMED stops the insets from reaching child
            // views.
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
                int navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                v.setPadding(0, 0, 0, navigationBar);
                return WindowInsetsCompat.CONSUMED;
            });
        }
        mDisposables = new CompositeDisposable();
        EventBus.getDefault().register(mActivity);
    }

    @Override
    protected void onDestroy() {
        // clear() disposes every tracked subscription and leaves the container usable.
        mDisposables.clear();
        EventBus.getDefault().unregister(mActivity);
        dismissWaitDialog();
        super.onDestroy();
    }

    public int getOrientation() {
        return BaseApp.getInstance().isVertical() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public boolean getIsFullScreen() {
        return true;
    }

    public CompositeDisposable getDisposables() {
        return mDisposables;
    }

    /**
     * delete() only removes the disposable from the container, so it is disposed here explicitly
     * unless already disposed. Null is ignored.
     */
    public void removeDisposable(@Nullable Disposable disposable) {
        if (disposable != null) {
            mDisposables.delete(disposable);
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    public void addDisposable(@Nullable Disposable disposable) {
        if (disposable != null) {
            mDisposables.add(disposable);
        }
    }

    public void showWaitDialog() {
        showWaitDialog(false);
    }

    /**
     * The dialog is created once and reused, and the cancelable flag is applied again on every
     * show.
     */
    public void showWaitDialog(boolean cancelable) {
        if (dialogWait == null) {
            dialogWait = new DialogWait(mActivity);
        }
        dialogWait.setCancelable(cancelable);
        dialogWait.show();
    }

    public void dismissWaitDialog() {
        if (dialogWait != null) {
            dialogWait.dismiss();
        }
    }

    @CallSuper
    @Subscribe
    public void emptyEvent(EventEmpty event) {
    }

    /**
     * The flag changes only through this setter; no lifecycle callback in this class updates it.
     */
    public void setIsForeground(boolean b) {
        mIsForeground = b;
    }

    public boolean isForeground() {
        return mIsForeground;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_entry_in, R.anim.activity_entry_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_entry_in, R.anim.activity_entry_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_exit_in, R.anim.activity_exit_out);
    }
}
