// Stand-in for the com.qq.e ad SDK: an interstitial whose ad is a plain placeholder dialog, loaded
// on this device with no ad server; it fails only when the device is offline.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class InterstitialAD {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialADListener listener;
    private Dialog dialog;
    private boolean loaded;
    private boolean destroyed;

    /**
     * appId and posId are ignored here, unlike the SDK, which sends them with its ad request;
     * loads succeed whenever the device is online.
     */
    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
    }

    public void setADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (destroyed) {
            return;
        }
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            handler.post(() -> listener.onNoAD(new AdError(1, "no network connection")));
        } else {
            handler.post(() -> {
                loaded = true;
                listener.onADReceive();
            });
        }
    }

    /** Shows a loaded ad once; does nothing while none is loaded. */
    public void show() {
        if (destroyed || !loaded) {
            return;
        }
        loaded = false;
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setTextSize(48);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(46, 125, 50));
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(view -> {
            listener.onADClicked();
            listener.onADLeftApplication();
        });
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(shown -> {
            if (!destroyed) {
                listener.onADClosed();
            }
        });
        dialog.show();
        handler.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
