// Stand-in for the com.qq.e ad SDK: a banner whose ad is a plain placeholder, loaded on this
// device with no ad server; it fails only when the device is offline.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class BannerView extends FrameLayout {

    private static final int HEIGHT_DP = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::loadAD;
    private AbstractBannerADListener listener;
    private int refreshSeconds;
    private boolean destroyed;

    /**
     * Size, appId and posId are ignored here, and the placeholder is always full width and 50 dp
     * high, unlike the SDK, which sends the ids with its ad request.
     */
    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    public void setRefresh(int seconds) {
        this.refreshSeconds = seconds;
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (destroyed) {
            return;
        }
        handler.removeCallbacks(refresh);
        NetworkInfo network = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            handler.post(() -> listener.onNoAD(new AdError(1, "no network connection")));
        } else {
            handler.post(this::showPlaceholder);
        }
        if (refreshSeconds > 0) {
            handler.postDelayed(refresh, refreshSeconds * 1000L);
        }
    }

    private void showPlaceholder() {
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(21, 101, 192));
        placeholder.setGravity(Gravity.CENTER);
        int height = Math.round(HEIGHT_DP * getResources().getDisplayMetrics().density);
        removeAllViews();
        addView(placeholder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        listener.onADReceiv();
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
