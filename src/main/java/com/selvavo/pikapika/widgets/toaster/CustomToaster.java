/*
 * Shows a custom toast by launching TransparentToastActivity after a one-second delay, after first
 * broadcasting a close request for the previous toast. The class-wide activeToastId links the two
 * steps: clearPendingToasts tags its broadcast with the current id, then showCustomToast replaces
 * it with a new random id that the launched activity keeps and compares against later broadcasts.
 * The TOAST_TYPE constants are the layout values the activity switches on.
 */
package com.selvavo.pikapika.widgets.toaster;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.core.app.ActivityOptionsCompat;

import java.util.Random;

public class CustomToaster {

    static final String CLOSE_ALL_TOASTS = "close_toast_activity";
    static final int INVALID_VALUE = -1;
    /**
     * Shared by both methods and holds INVALID_VALUE until the first toast is shown.
     */
    private static int activeToastId = INVALID_VALUE;

    public static void showCustomToast(Context context, int messageLayoutId, long duration) {
        if(context == null) return;
        clearPendingToasts(context);
        Random random = new Random();
        int min = 0, max = 50;
        // nextInt(50) yields 0 to 49, and with min 0 the id stays in 0..49.
        int toastId = random.nextInt(max - min) + min;
        activeToastId = toastId;
        // Small handler post so that toasts have enough time to clear themselves
        // before the new one opens
        new Handler().postDelayed(() -> {
           Intent intent = new Intent(context, TransparentToastActivity.class);
           intent.putExtra("duration", duration);
           intent.putExtra("remaining", duration);
           intent.putExtra("layout", messageLayoutId);
           // Read when the delayed block runs, not when it is posted, so two calls within the same
           // second both launch with the newest id.
           intent.putExtra("id", activeToastId);
           // NEW_TASK lets a non-activity Context start the activity.
           intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
           context.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
       },1000);

    }

    public static void clearPendingToasts(Context context) {
        if(context == null) return;
        Intent intent = new Intent(CLOSE_ALL_TOASTS);
        intent.putExtra("id", activeToastId);
        // The same intent, with the id fixed at this point, is sent at 0, 300, 600 and 1000 ms, so
        // a toast whose receiver registers after an early send still gets a later one.
        context.sendBroadcast(intent);
        new Handler().postDelayed(() -> context.sendBroadcast(intent), 300);
        new Handler().postDelayed(() -> context.sendBroadcast(intent), 600);
        new Handler().postDelayed(() -> context.sendBroadcast(intent), 1000);

    }

    /**
     * Passed as messageLayoutId and matched by the switch in TransparentToastActivity.onCreate.
     */
    public static final int TOAST_TYPE_USAGE_STATS_HINT = 0;
    public static final int TOAST_TYPE_NOTIFICATION_HINT = 1;
    public static final int TOAST_TYPE_HOME_SELECTION_HINT_MIUI = 2;
    public static final int TOAST_TYPE_HOME_SELECTION_HINT_Q = 3;
    public static final int TOAST_TYPE_HOME_SELECTION_HINT_AOSP = 4;
    public static final int TOAST_TYPE_OVERLAY_HINT = 5;

}
