package com.welmero.ifotech.All_village_map;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.data.ApiClient;
import server.PinCodeService;

/**
 * Runs the app's screens as a user would, in Robolectric, with the PIN-code service stand-in on
 * this machine and a geocoder that knows the places the tests name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.PlacesGeocoder.class)
public abstract class AppTest {
    static PinCodeService service;

    @Before
    public void startHost() throws IOException {
        if (service == null) {
            service = PinCodeService.start(0, Paths.get("stubs/server/post_offices.csv"));
        }
        ApiClient.baseUrl = service.baseUrl();
        // Background work runs at once; its results reach the screen when the main looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PlacesGeocoder.onMainThread = false;
        PlacesGeocoder.offline = false;
    }

    /** Does the action, runs the background work it starts on a worker thread, then idles. */
    static void offMainThread(Runnable action) throws InterruptedException {
        List<Runnable> queued = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        action.run();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (Runnable work : queued) {
            Thread worker = new Thread(work);
            worker.start();
            worker.join();
        }
        idle(100);
    }

    static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(0);
        return activity;
    }

    /** Opens the screen the activity started last, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return launch(expected, next);
    }

    static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Taps the view and lets its animation and any delayed work run. */
    static void tap(View view) {
        view.performClick();
        idle(1500);
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every visible text under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static Address address(double latitude, double longitude, String locality, String subAdminArea, String adminArea, String country) {
        Address address = new Address(Locale.ENGLISH);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setLocality(locality);
        address.setSubAdminArea(subAdminArea);
        address.setAdminArea(adminArea);
        address.setCountryName(country);
        return address;
    }

    /** The host's geocoder: it knows the places put in PLACES, by name and by rounded position. */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        static final Map<String, Address> PLACES = new HashMap<>();
        /** Whether a lookup was made on the main thread, where it would hold up the screen. */
        static boolean onMainThread;
        /** With no network the geocoder fails. */
        static boolean offline;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            onMainThread |= Looper.getMainLooper().isCurrentThread();
            List<Address> found = new ArrayList<>();
            if (PLACES.containsKey(name.trim().toLowerCase(Locale.ROOT))) {
                found.add(PLACES.get(name.trim().toLowerCase(Locale.ROOT)));
            }
            return found;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            onMainThread |= Looper.getMainLooper().isCurrentThread();
            if (offline) {
                throw new IOException("no network");
            }
            List<Address> found = new ArrayList<>();
            for (Address address : PLACES.values()) {
                if (Math.abs(address.getLatitude() - latitude) < 0.01 && Math.abs(address.getLongitude() - longitude) < 0.01) {
                    found.add(address);
                }
            }
            return found;
        }
    }
}
