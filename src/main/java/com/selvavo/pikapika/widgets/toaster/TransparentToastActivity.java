/*
 * Full-screen activity that acts as a timed toast: it picks a layout from the "layout" extra, runs
 * that layout's scripted steps, and finishes after "remaining" milliseconds. A receiver registered
 * in onCreate closes it when a close broadcast carries its own id. If the user leaves,
 * onUserLeaveHint finishes it and relaunches the same intent with "remaining" reduced by the time
 * already shown. onCreate then sees remaining below duration and resumes partway through, while
 * duration stays the full length that the timing maths divide.
 */
package com.selvavo.pikapika.widgets.toaster;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.selvavo.pikapika.R;

public class TransparentToastActivity extends AppCompatActivity {

    private int id;
    /**
     * duration is the full toast length; startTime is when this instance finished its setup and is
     * used to work out how long it has been shown.
     */
    private long duration, startTime;
    /**
     * Holds the latest GIF-switch handler so onDestroy can drop its pending callbacks.
     */
    private Handler loader;
    private BroadcastReceiver closeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction(CloseReceiver.CLOSE_ALL_TOASTS);
        // The receiver object is kept so onDestroy can unregister it.
        registerReceiver(closeReceiver = new CloseReceiver(), filter);

        id = getIntent().getIntExtra("id", CustomToaster.INVALID_VALUE);

        duration = getIntent().getLongExtra("duration", CustomToaster.INVALID_VALUE);
        int layout = getIntent().getIntExtra("layout", CustomToaster.INVALID_VALUE);
        long remaining = getIntent().getLongExtra("remaining", CustomToaster.INVALID_VALUE);

        // A negative value means the extra was missing or the time ran out before a relaunch;
        // finish() only schedules closing, so the rest of onCreate still runs.
        if(remaining < 0) finish();

        int[] gifIds = null;

        switch (layout) {

            case CustomToaster.TOAST_TYPE_HOME_SELECTION_HINT_MIUI :
                setContentView(R.layout.toast_home_hint_miui);
                ((TextView) findViewById(R.id.title)).setText(getString(R.string.home_miui_toast_title));
                gifIds = new int[] {R.drawable.miui_home_toast_1, R.drawable.miui_home_toast_2};
                startTime = SystemClock.elapsedRealtime();
                break;

            case CustomToaster.TOAST_TYPE_HOME_SELECTION_HINT_Q :
                setContentView(R.layout.toast_home_hint_q);
                // post waits until the view is attached, then the radio is checked a fifth of
                // duration later, for example 1000 ms into a 5000 ms toast.
                findViewById(R.id.radioBtn).post(() -> new Handler().postDelayed(() -> {
                    ((RadioButton) findViewById(R.id.radioBtn)).setChecked(true);
                }, duration / 5));
                findViewById(R.id.btnDismiss).setOnClickListener(view -> finish());
                startTime = SystemClock.elapsedRealtime();
                break;

            case CustomToaster.TOAST_TYPE_HOME_SELECTION_HINT_AOSP :
                setContentView(R.layout.toast_home_hint_aosp);
                View layout1 = findViewById(R.id.firstLayout);
                // True only on the first launch; a relaunch from onUserLeaveHint has less
                // remaining, so the simulated tap is not replayed.
                if(remaining == duration)
                    layout1.post(() -> new Handler().postDelayed(() -> {
                        // Synthetic press at the centre of layout1 a quarter of the way through
                        // duration, released duration/12 later, using getX/getY plus half the
                        // view's size.
                        layout1.onTouchEvent(MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_DOWN, (int) (layout1.getX() + (layout1.getWidth() / 2)), (int) (layout1.getY() + (layout1.getHeight() / 2)), 0));
                        new Handler().postDelayed(() -> {
                            layout1.onTouchEvent(MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_UP, (int) (layout1.getX() + (layout1.getWidth() / 2)), (int) (layout1.getY() + (layout1.getHeight() / 2)), 1));
                        }, duration / 12);

                    }, (long) (duration / 4)));

                long transitDelay = 0;
                // The switch lands at the halfway point of the full duration: with duration 8000,
                // a fresh start (remaining 8000) waits 4000 ms, a relaunch with remaining 5000
                // waits 1000 ms, and remaining 3000 switches at once.
                if(remaining < duration / 2) transitDelay = 0;
                else transitDelay = remaining - (duration / 2);

                // Handles switching from layout 1 to layout 2 of toast
                new Handler().postDelayed(() -> {
                    layout1.setVisibility(View.GONE);
                    findViewById(R.id.secondLayout).setVisibility(View.VISIBLE);

                    new Handler().postDelayed(() -> {
                        ((RadioButton) findViewById(R.id.btnRadio)).setChecked(true);
                    }, duration / 5);

                }, transitDelay);

                startTime = SystemClock.elapsedRealtime();
                break;

            case CustomToaster.TOAST_TYPE_OVERLAY_HINT :
                setContentView(R.layout.toast_usage_stats_hint);
                // verticalBias 1 pins the inner view to the bottom of its constraint range; the
                // notification case does the same.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) findViewById(R.id.innerLayout).getLayoutParams();
                params.verticalBias = 1f;
                startTime = SystemClock.elapsedRealtime();
                break;

            case CustomToaster.TOAST_TYPE_NOTIFICATION_HINT :
                setContentView(R.layout.toast_usage_stats_hint);
                ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) findViewById(R.id.innerLayout).getLayoutParams();
                params2.verticalBias = 1f;
                startTime = SystemClock.elapsedRealtime();
                break;

            case CustomToaster.TOAST_TYPE_USAGE_STATS_HINT :
                setContentView(R.layout.toast_usage_stats_hint);
                startTime = SystemClock.elapsedRealtime();
        }

        // Ends the toast when its remaining time runs out, whatever the layout.
        new Handler().postDelayed(() -> finish(), remaining);
        // Only the MIUI case sets gifIds.
        if(gifIds != null) loadResourcesAsNeeded(gifIds, remaining);
    }

     /**
      * Splits duration into equal slots, one per GIF, shows the GIF whose slot holds the elapsed
      * time, then reschedules itself at that slot's end with remaining set so that elapsed equals
      * the slot boundary. With duration 6000 and two GIFs the slots end at 3000 and 6000: a fresh
      * start shows GIF 0 and reschedules in 3000 ms, and that call skips slot 0 (3000 >= 3000),
      * shows GIF 1 and stops. A relaunch with remaining 4000 shows GIF 0 and reschedules in 1000
      * ms.
      */
     private void loadResourcesAsNeeded(int[] gifIds, long remaining) {
        long timeInterval = duration / gifIds.length;
        long timeElapsed = duration - remaining;
        for (int i = 0; i < gifIds.length; i++) {
            long nextSwitchTime = (i + 1) * timeInterval;
            if (timeElapsed >= nextSwitchTime)
                continue;

            Glide.with(this).asGif().load(gifIds[i]).into((ImageView) findViewById(R.id.image));
            if (i < gifIds.length - 1) {
                loader = new Handler();
                loader.postDelayed(() -> loadResourcesAsNeeded(gifIds, duration - nextSwitchTime), nextSwitchTime - timeElapsed);
            }
            break;
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        finish();
        Intent intent = getIntent();
        intent.putExtra("duration", duration);
        // Subtracts the time since startTime from the stored remaining, so 8000 with 2500 ms shown
        // becomes 5500; if the result is negative, the relaunched instance finishes at once.
        intent.putExtra("remaining", intent.getLongExtra("remaining", CustomToaster.INVALID_VALUE) + startTime - SystemClock.elapsedRealtime());
        PendingIntent pendingIntent = PendingIntent.getActivity(TransparentToastActivity.this, 0, intent, 0);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Every close path, including the timers and the receiver, goes through here, so each one
        // fades out.
        overridePendingTransition(0, android.R.anim.fade_out);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if(loader != null) loader.removeCallbacksAndMessages(null);
        if(closeReceiver != null) {
            // Exceptions are swallowed so that a failed unregister does not stop onDestroy.
            try { unregisterReceiver(closeReceiver); }
            catch (Exception ignored) {}
        }
        super.onDestroy();
    }

    public class CloseReceiver extends BroadcastReceiver {

        /**
         * Holds the same string as CustomToaster.CLOSE_ALL_TOASTS, the action the sender uses, and
         * the two must stay equal.
         */
        static final String CLOSE_ALL_TOASTS = "close_toast_activity";

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction() != null && intent.getAction().equals(CLOSE_ALL_TOASTS)) {
                // The inner class reads the outer id at receive time, so only the toast whose id
                // matches the sender's closes; a missing id extra reads as -1.
                if(id == intent.getIntExtra("id", -1))
                    finish();
            }
        }

    }
}
