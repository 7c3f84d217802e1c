/*
 * Provides two static helpers: one parses a URL string with java.net.URL and returns its host, the
 * other shows a toast whose view is inflated from a custom layout with the message placed in its
 * text view.
 */
package com.lordano.adblockwebview.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lordano.adblockwebview.R;

import java.net.MalformedURLException;
import java.net.URL;

public class Utils {
    public static String getHost(String url) throws MalformedURLException {
        URL Url = new URL(url);
        return Url.getHost();
    }

    public static void showPikaPikaToast(Context appContext,String msg, int length) {
        if (appContext == null) {
            return;
        }

        Toast toast = new Toast(appContext);
        toast.setDuration(length);

        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the toast has no view, so nothing is shown.
        if(inflater != null){
            View layout = inflater.inflate(R.layout.custom_toast_layout_games,null,false);
            TextView message = layout.findViewById(R.id.custom_toast_message_games);
            message.setText(msg);
            toast.setView(layout);
            toast.show();
        }
    }
}
