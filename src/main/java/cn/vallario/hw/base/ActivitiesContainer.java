/*
 * Tracks each BaseActivity the app creates in a list ordered oldest to newest, filled through the
 * Android activity lifecycle callbacks once BaseApp registers this shared instance. Created
 * activities are appended and destroyed ones removed, so the end of the list is the newest live
 * one, and the query and finish helpers walk it from there. The start and stop callbacks keep a
 * per-activity foreground flag and recompute the app-wide flag on BaseApp from every tracked
 * activity.
 */
package cn.vallario.hw.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.vallario.hw.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesContainer implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds only BaseActivity instances. Entries are added in onActivityCreated and removed in
     * onActivityDestroyed.
     */
    private final List<BaseActivity> mActivitiesStack = new ArrayList<>();

    private ActivitiesContainer() {
    }

    private static ActivitiesContainer instance;

    /**
     * Lazily creates the shared instance on first call. BaseApp registers this same object for
     * lifecycle callbacks, so every caller sees the list those callbacks fill.
     */
    public static ActivitiesContainer getInstance() {
        if (instance == null) {
            instance = new ActivitiesContainer();
        }
        return instance;
    }

    /**
     * Walks from the end so the most recently created activity wins, skipping null slots. An empty
     * list gives null.
     */
    public Activity getCurrentActivity() {
        for (int i = mActivitiesStack.size() - 1; i >= 0; i--) {
            if (mActivitiesStack.get(i) != null) {
                return mActivitiesStack.get(i);
            }
        }
        return null;
    }

    /**
     * The list is cleared right after finish is requested, so it is already empty when the destroy
     * callbacks later arrive and their remove calls find nothing.
     */
    public void finishAllActivities() {
        int size = mActivitiesStack.size();
        for (int i = 0; i < size; i++) {
            if (null != mActivitiesStack.get(i))
                mActivitiesStack.get(i).finish();
        }
        mActivitiesStack.clear();
    }

    /**
     * Returns the live list itself, so changes made by a caller alter the tracked stack.
     */
    public List<BaseActivity> getActivityStack() {
        return mActivitiesStack;
    }

    public boolean isInStack(Activity activity) {
        return mActivitiesStack.contains(activity);
    }

    /**
     * Starts one below the top, giving the activity created just before the current one. With
     * fewer than two entries the loop never runs and null is returned.
     */
    public Activity getLastActivity() {
        for (int i = mActivitiesStack.size() - 2; i >= 0; i--) {
            if (mActivitiesStack.get(i) != null) {
                return mActivitiesStack.get(i);
            }
        }
        return null;
    }

    /**
     * isAssignableFrom matches cls and its subclasses, so passing BaseActivity.class finishes
     * every tracked activity. Finished entries stay listed until their destroy callback removes
     * them.
     */
    public void finishSpecialActivities(Class<?> cls) {
        for (int i = mActivitiesStack.size() - 1; i >= 0; i--) {
            if (mActivitiesStack.get(i) != null &&
                    cls.isAssignableFrom(mActivitiesStack.get(i).getClass())) {
                mActivitiesStack.get(i).finish();
            }
        }
    }

    /**
     * This is the inverse of finishSpecialActivities. Instances of cls or its subclasses are kept
     * and all other tracked activities are finished.
     */
    public void finishAllButSpecialActivity(Class<?> cls) {
        for (int i = mActivitiesStack.size() - 1; i >= 0; i--) {
            if (mActivitiesStack.get(i) != null &&
                    !cls.isAssignableFrom(mActivitiesStack.get(i).getClass())
            ) {
                mActivitiesStack.get(i).finish();
            }
        }
    }

    /**
     * Uses the same subclass-inclusive match as the finish helpers.
     */
    public boolean isContainsActivity(Class<?> cls) {
        for (int i = mActivitiesStack.size() - 1; i >= 0; i--) {
            if (mActivitiesStack.get(i) != null &&
                    cls.isAssignableFrom(mActivitiesStack.get(i).getClass())
            ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Activities that do not extend BaseActivity, such as ActivityDialogDownLoadProgress, are
        // never tracked and never affect the foreground flag.
        if (activity instanceof BaseActivity) {
            mActivitiesStack.add((BaseActivity) activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Any tracked start marks the whole app as foreground at once.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setIsForeground(true);
            BaseApp.getInstance().setIsForeground(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // After clearing this activity's flag, the app stays foreground if any other tracked
        // activity still has its flag set. For example, if B has started before A stops, the
        // result is still true. BaseApp only gets false when no tracked activity is flagged.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setIsForeground(false);
            boolean foreground = false;
            for (BaseActivity act : mActivitiesStack) {
                if (act.isForeground()) {
                    foreground = true;
                    break;
                }
            }
            BaseApp.getInstance().setIsForeground(foreground);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes by equality, so an activity that was never added is ignored.
        if (activity instanceof BaseActivity) {
            mActivitiesStack.remove(activity);
        }
    }
}
