/*
 * Shows a banner ad and an interstitial ad over an Android activity. The constructor places a
 * full-width container on top of the activity's content, puts the banner in it, and starts loading
 * the first interstitial. showBanner and hideBanner toggle the banner, and showInstl shows
 * whichever interstitial is current. Each click or close swaps in a freshly loaded interstitial. A
 * received interstitial also turns a stored preference flag from "false" to "true", and onDestroy
 * releases both ad objects.
 */
package com.garrino.game.mypay.mob;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.garrino.game.web.util.Debug;
import com.garrino.game.web.util.Prefs;

public class MyMob {

    private Activity context;
    private BannerView banner;
    private InterstitialAD instl;
    private FrameLayout container;
    private Prefs prefs;

    public MyMob(Activity activity) {
        this.context = activity;
        this.prefs = new Prefs(activity);

        // addContentView adds the container on top of the existing content view instead of
        // replacing it; WRAP_CONTENT height keeps it only as tall as the banner.
        container = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        activity.addContentView(container, params);

        // initBanner must run after the container exists, because it adds the banner to that
        // container.
        initBanner();
        loadInstl();
    }

    private void initBanner() {
        banner = new BannerView(context, ADSize.BANNER, "YOUR_APP_ID", "YOUR_BANNER_POS_ID");
        banner.setRefresh(30);
        banner.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Debug.print("banner onNoAD , code = " + adError.getErrorCode() + " ; msg = " + adError.getErrorMsg());
            }

            @Override
            public void onADReceiv() {
                Debug.print("banner onADReceiv");
            }
        });

        // The banner is attached but not loaded here; nothing is fetched until showBanner calls
        // loadAD.
        container.addView(banner);
    }

    public void showBanner(){
        if(banner!=null){
            // Every showBanner call makes the banner visible and issues a new loadAD request.
            banner.setVisibility(View.VISIBLE);
            banner.loadAD();
        }
    }

    public void hideBanner(){
        if(banner!=null){
            // GONE rather than INVISIBLE releases the banner's space, so the wrap-content
            // container collapses to zero height.
            banner.setVisibility(View.GONE);
        }
    }

    public void loadInstl(){
        Debug.print("loadInstl()");
        // loadInstl is also called from the current ad's own listener, so the old instance is
        // destroyed before its field is overwritten.
        if(instl!=null){
            instl.destroy();
        }
        instl = new InterstitialAD(context, "YOUR_APP_ID", "YOUR_INTERSTITIAL_POS_ID");
        instl.setADListener(new InterstitialADListener() {
            @Override
            public void onADReceive() {
                Debug.print("onADReceive");

                // Only the exact value "false" is changed; any other stored value is left as it
                // is.
                if(MyMob.this.prefs.getOpenSplash().equals("false")) {
                    MyMob.this.prefs.setOpenSplash("true");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Debug.print("onNoAD : " + adError.getErrorCode() + " ; msg = " + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                Debug.print("onADOpened");
            }

            @Override
            public void onADExposure() {
                Debug.print("onADExposure");
            }

            @Override
            public void onADClicked() {
                Debug.print("onADClicked");
                // After a click or close, a new InterstitialAD replaces the used one so the next
                // showInstl has a fresh ad. loadInstl destroys the old instance first.
                loadInstl();
            }

            @Override
            public void onADLeftApplication() {
                Debug.print("onADLeftApplication");
            }

            @Override
            public void onADClosed() {
                Debug.print("onADClosed");
                loadInstl();
            }
        });

        if(instl!=null){
            // Loading starts at once so an ad can be ready before showInstl is called.
            instl.loadAD();
        }
    }

    public void showInstl(){
        Debug.print("showInstl()");
        if(instl!=null){
            instl.show();
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (banner != null) {
            banner.destroy();
            // Clearing the field turns later showBanner and hideBanner calls into no-ops.
            banner = null;
        }

        if(instl!=null){
            instl.destroy();
        }
    }
}
