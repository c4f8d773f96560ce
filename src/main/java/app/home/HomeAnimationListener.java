package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.g_2;
import com.welmero.ifotech.All_village_map.Activity.Category;
import com.welmero.ifotech.All_village_map.Activity.Home_Activity;
import com.welmero.ifotech.All_village_map.R;

import java.util.Objects;

import app.action.SnackbarActionListener;
import app.compat.ContextHelper;
import app.permission.PermissionRequester;
import app.ui.NetworkUtils;

/**
 * Runs after the home animation ends and decides, in order: missing permissions, then network,
 * then which way to open Category.
 */
public final class HomeAnimationListener implements Animation.AnimationListener {
    public final Home_Activity activity;

    @Override
    public final void onAnimationEnd(Animation animation) {
        Home_Activity homeActivity = this.activity;
        int fineLocation = ContextHelper.checkPermission(homeActivity.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION");
        int coarseLocation = ContextHelper.checkPermission(homeActivity.getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION");
        int storage = ContextHelper.checkPermission(homeActivity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        int camera = ContextHelper.checkPermission(homeActivity.getApplicationContext(), "android.permission.CAMERA");
        // All four checks must return 0 (granted); if any one fails, all four are requested
        // together at the end.
        if (fineLocation == 0 && coarseLocation == 0 && storage == 0 && camera == 0) {
            if (NetworkUtils.isNetworkConnected(this.activity)) {
                Home_Activity currentActivity = this.activity;
                int count = currentActivity.clickCount;
                // Even counts show the progress dialog and open Category after a 1000 ms delay;
                // odd counts open it at once. Counts 0, 2, 4 wait and 1, 3 do not.
                if (count % 2 == 0) {
                    currentActivity.progressDialog.show();
                    new Handler().postDelayed(new OpenCategoryTask(this), 1000);
                } else {
                    currentActivity.startActivity(new Intent(this.activity, Category.class));
                }
                Home_Activity updatedActivity = this.activity;
                // Incremented after either branch, so successive taps alternate between the
                // delayed and the immediate path; the new value is also written to preferences.
                updatedActivity.clickCount++;
                updatedActivity.preferences.edit().putInt(null, this.activity.clickCount).apply();
                return;
            }
            // Without a connection the snackbar is assembled by hand against the activity's
            // coordinator layout instead of opening Category.
            View view = this.activity.coordinatorLayout;
            int[] buttonStyleAttrs = Snackbar.t;
            ViewGroup viewGroup = null;
            // Walk up the hierarchy looking for a CoordinatorLayout or the content frame,
            // remembering the last FrameLayout seen as a fallback parent.
            while (true) {
                if ((view instanceof CoordinatorLayout) || ((view instanceof FrameLayout) && view.getId() == android.R.id.content)) {
                    viewGroup = (ViewGroup) view;
                    break;
                }
                if (view instanceof FrameLayout) {
                    viewGroup = (ViewGroup) view;
                }
                if (view != null) {
                    ViewParent parent = view.getParent();
                    view = parent instanceof View ? (View) parent : null;
                }
                if (view == null) {
                    break;
                }
            }
            // Reached only when the walk hit the root without finding a CoordinatorLayout, the
            // content frame or any FrameLayout.
            if (viewGroup == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context = viewGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray attributes = context.obtainStyledAttributes(buttonStyleAttrs);
            // -1 marks an unresolved attribute; the mtrl layout is chosen only when both
            // attributes resolve.
            int resourceId = attributes.getResourceId(0, -1);
            int resourceId2 = attributes.getResourceId(1, -1);
            attributes.recycle();
            SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) inflater.inflate((resourceId != -1 && resourceId2 != -1) ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, viewGroup, false);
            Snackbar snackbar = new Snackbar(context, viewGroup, snackbarContentLayout, snackbarContentLayout);
            ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setText("No Internet Connection!");
            snackbar.e = 0;
            LocationInfoClickListener locationInfoClickListener = new LocationInfoClickListener(this, 0);
            Button actionView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
            if (TextUtils.isEmpty("TURN ON")) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                actionView.setVisibility(8);
                actionView.setOnClickListener(null);
                snackbar.s = false;
            } else {
                snackbar.s = true;
                actionView.setVisibility(0);
                actionView.setText("TURN ON");
                // The action button is wired only in this branch.
                actionView.setOnClickListener(new SnackbarActionListener(snackbar, locationInfoClickListener));
            }
            ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView().setTextColor(ContextHelper.getColor(this.activity, R.color.colorPrimary));
            ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setTextColor(ContextHelper.getColor(this.activity, R.color.white));
            g_2 manager = g_2.b();
            int duration = snackbar.j();
            BaseTransientBottomBar.e callback = snackbar.m;
            // The checks and updates of the shared manager's state all happen inside one
            // synchronized block, so they stay consistent across threads.
            synchronized (manager.a) {
                if (manager.c(callback)) {
                    g_2.c_2 current = manager.c;
                    current.b = duration;
                    manager.b.removeCallbacksAndMessages(current);
                    manager.g(manager.c);
                } else {
                    if (manager.d(callback)) {
                        manager.d.b = duration;
                    } else {
                        manager.d = new g_2.c_2(duration, callback);
                    }
                    g_2.c_2 current = manager.c;
                    if (current == null || !manager.a(current, 4)) {
                        manager.c = null;
                        manager.h();
                    }
                }
            }
            return;
        }
        Home_Activity requestingActivity = this.activity;
        Objects.requireNonNull(requestingActivity);
        // The results come back to the activity under request code 200.
        PermissionRequester.requestPermissions(requestingActivity,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 200);
    }

    public HomeAnimationListener(Home_Activity home_Activity) {
        this.activity = home_Activity;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
