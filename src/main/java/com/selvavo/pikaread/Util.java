/*
 * Static helpers that show a toast built from a custom layout and keep small settings in one
 * private SharedPreferences file: a listen-mode flag and a saved page per reader id. Writes use
 * apply(), so they return at once and are saved in the background.
 */
package com.selvavo.pikaread;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Util {

    private static final String PREFS_NAME = "pika_read_prefs_new";
    private static final String LISTEN_MODE_ENABLED = "LISTEN_MODE_ENABLED";

    public static void showPikaPikaToast(Context context, String message, int duration) {

        // A null context returns without showing anything. The getters and setters below have no
        // such check.
        if (context == null) return;

        Toast toast = new Toast(context);
        toast.setDuration(duration);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_toast_layout_rd, null, false);

        TextView textView = view.findViewById(R.id.custom_toast_message_tv);
        textView.setText(message);

        toast.setView(view);
        toast.show();

    }

    public static boolean getListenMode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Listen mode reads as enabled until it has been set to false.
        return sharedPreferences.getBoolean(LISTEN_MODE_ENABLED, true);
    }

    public static void setListenMode(Context context, boolean listenModeEnabled) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(LISTEN_MODE_ENABLED, listenModeEnabled).apply();
    }

    /**
     * The reader id is used directly as the key, in the same file as the listen-mode flag.
     */
    public static void setPageForPdf(Context context, String pikaReaderId, int page) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(pikaReaderId, page).apply();
    }

    public static int getPageForPdf(Context context, String pikaReaderId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns page 0 for an id that has no saved page.
        return sharedPreferences.getInt(pikaReaderId, 0);
    }
}
