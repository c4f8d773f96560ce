/*
 * Shows a full-screen app-open ad when the process returns to the foreground, loading one first
 * when none is held. Activity lifecycle callbacks keep currentActivity pointing at the latest
 * started or resumed activity, which is the context for loading and showing. A successful load
 * stores the ad and its time, and the first load after construction shows it at once. After the ad
 * closes, or when a load fails, a navigation flagged by AdUtils.isAddShowOn starts targetIntent
 * once. The static adUnitId is read by every load.
 */
package com.welmero.ifotech.All_village_map;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdUtils;

import e4.n_2;

import com.google.android.gms.ads.AdRequest;

import i3.a_2;
import i3.b_2;

import java.util.Date;
import java.util.Objects;

import n3.b4_2;
import n3.e2_2;
import n3.f_2;
import n3.j0_2;
import n3.l_2;
import n3.o_2;
import n3.u3_2;
import n3.v3_2;

import n4.b00;
import n4.d80;
import n4.gq;
import n4.ll;
import n4.n80;
import n4.rr;
import n4.up;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static String adUnitId;
    public a_2 appOpenAd;
    public a_2.a_3 loadCallback;
    public Activity currentActivity;
    public boolean isShowingAd = false;
    public long loadTime = 0;
    /**
     * True from construction until the first loaded ad has been shown, so only that first load
     * shows straight away; later loads wait for the next foreground start.
     */
    public boolean shouldShowOnLoad;
    public Intent targetIntent;

    /**
     * Registering for every activity's callbacks and for the process lifecycle lets one instance
     * follow the whole app; the passed activity is the context until another starts or resumes.
     */
    public AppOpenManager(Activity activity, Intent intent) {
        this.appOpenAd = null;
        this.shouldShowOnLoad = true;
        this.currentActivity = activity;
        this.targetIntent = intent;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the current activity's destruction clears currentActivity, which then stays null
        // until the next start or resume.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public void loadAd() {
        // A fresh ad already held makes this a no-op, so repeated calls while an ad is waiting or
        // on screen start no second request.
        if (!isAdAvailable()) {
            this.loadCallback = new a_2.a_3() {
                @Override
                public final void f(ads.AdError loadError) {
                    // The flag is cleared before navigating, so only the first failure or close
                    // that sees it starts targetIntent.
                    if (AdUtils.isAddShowOn) {
                        AdUtils.isAddShowOn = false;
                        AppOpenManager.this.currentActivity.startActivity(AppOpenManager.this.targetIntent);
                    }
                }

                @Override
                public final void g(Object ad) {
                    AppOpenManager.this.appOpenAd = (a_2) ad;
                    AppOpenManager.this.loadTime = new Date().getTime();
                    // showAdIfAvailable runs before the flag is cleared; it cannot loop into
                    // another load here, because the ad just stored counts as available.
                    if (AppOpenManager.this.shouldShowOnLoad) {
                        AppOpenManager.this.showAdIfAvailable();
                        AppOpenManager.this.shouldShowOnLoad = false;
                    }
                }
            };
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            Activity activity = this.currentActivity;
            a_2.a_3 callback = this.loadCallback;
            n_2.k(activity, "Context cannot be null.");
            n_2.k(adUnitId, "adUnitId cannot be null.");
            n_2.f("#008 Must be called on the main UI thread.");
            gq.c(activity);
            // when the flag is on, the ad is loaded on a background executor
            if ((Boolean) rr.d.e()) {
                up flag = gq.I7;
                if ((Boolean) o_2.d.c.a(flag)) {
                    d80.b.execute(new b_2(activity, adUnitId, adRequest, callback));
                    Log.v("App_______", "" + adUnitId);
                    return;
                }
            }
            // Direct path: when the loader comes back null, nothing is requested and the callback
            // is never called; a RemoteException is only logged, and the log line after it runs
            // either way.
            e2_2 requestData = adRequest.a;
            b00 adapterCreator = new b00();
            u3_2 requestConverter = u3_2.a;
            try {
                v3_2 size = v3_2.r();
                l_2 client = n3.n_2.f.b;
                Objects.requireNonNull(client);
                j0_2 loader = (j0_2) new f_2(client, activity, size, adUnitId, adapterCreator).d(activity, false);
                b4_2 option = new b4_2(1);
                if (loader != null) {
                    loader.x0(option);
                    loader.u3(new ll(callback, adUnitId));
                    loader.y0(requestConverter.a(activity, requestData));
                }
            } catch (RemoteException e) {
                n80.i("#007 Could not call remote method.", e);
            }
            Log.v("App_______", "" + adUnitId);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    /**
     * 14400000 ms is 4 × 3600 × 1000; the comparison is strict, so an ad exactly four hours old
     * counts as unavailable and needs a new load.
     */
    public boolean isAdAvailable() {
        // a loaded ad is used for at most four hours
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L;
    }

    public void showAdIfAvailable() {
        // A running display and a missing or expired ad both fall through to loadAd, which does
        // nothing while an unexpired ad is held.
        if (!this.isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            this.appOpenAd.a(new callbacks.FullScreenContentCallback() {
                @Override
                public final void onAdClosed() {
                    AppOpenManager.this.appOpenAd = null;
                    // The ad is dropped first, then isShowingAd takes the stored a_o_single value:
                    // false lets later foreground starts show again, true stops every later
                    // showAdIfAvailable call from showing.
                    AppOpenManager.this.isShowingAd = AppOpenManager.this.currentActivity.getSharedPreferences("ad_id", Context.MODE_PRIVATE).getBoolean("a_o_single", false);
                    // Loading right away keeps a new ad ready for the next foreground start.
                    AppOpenManager.this.loadAd();
                    if (AdUtils.isAddShowOn) {
                        AdUtils.isAddShowOn = false;
                        AppOpenManager.this.currentActivity.startActivity(AppOpenManager.this.targetIntent);
                    }
                }

                @Override
                public final void onAdOpened() {
                    // This flag blocks showAdIfAvailable until onAdClosed reads the preference again.
                    AppOpenManager.this.isShowingAd = true;
                }

                @Override
                public final void onAdClicked() {
                }
            });
            // Returning skips the failure log and the reload below.
            this.appOpenAd.b(this.currentActivity);
            return;
        }
        Log.d("AppOpenManager", "Can not show ad.");
        loadAd();
    }
}
