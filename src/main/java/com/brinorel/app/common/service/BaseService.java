/*
 * Base for app services that tracks RxJava subscriptions in one CompositeDisposable. The container
 * is created in attachBaseContext and cleared in onDestroy, so subscriptions registered through
 * addDisposable are disposed when the service is destroyed. The class also offers a static check
 * of whether a service class is among the running services.
 */
package com.brinorel.app.common.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public abstract class BaseService extends Service {
    private CompositeDisposable mDisposables;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // The container is created here, before onCreate runs, so subclasses can add disposables
        // from onCreate onward.
        mDisposables = new CompositeDisposable();
    }

    public static boolean checkServiceRunning(Context context, String calzzName) {

        // An empty or null class name returns false before any system query.
        if ("".equals(calzzName) || calzzName == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 30 running services are examined, so a match beyond that count is reported as
        // not running.
        ArrayList<ActivityManager.RunningServiceInfo> list = (ArrayList<ActivityManager.RunningServiceInfo>) manager.getRunningServices(30);
        for (int i = 0; i < list.size(); i++) {
            String cals = list.get(i).service.getClassName();
            if (cals.equals(calzzName)) {
                return true;
            }
        }
        return false;
    }

    public void removeDisposable(Disposable disposable) {
        if (disposable == null) return;
        // delete removes the disposable without disposing it, so disposal is done explicitly on
        // the next line.
        mDisposables.delete(disposable);

        if (!disposable.isDisposed()) disposable.dispose();
    }

    public void addDisposable(Disposable disposable) {
        if (disposable == null) return;
        mDisposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        // clear disposes every tracked subscription and leaves the container usable.
        mDisposables.clear();
        super.onDestroy();
    }
}
