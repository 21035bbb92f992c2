/*
 * Uses an interstitial ad as a reward ad. showVideo shows the current interstitial and reports
 * back through RewardInterface: onRewardComplete when the ad opens, onRewardFail when no ad could
 * be loaded. The flag noAD records that the last load failed. The flag videoRequested marks a
 * pending show, so a failure arriving later still reaches that request. A new interstitial is
 * loaded at construction and after each click or close, and each load clears noAD.
 */
package com.garrino.game.mypay.mob;

import android.app.Activity;

import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.garrino.game.web.util.Debug;

public class MyVideo {

    private Activity context;
    private RewardInterface rewardInterface;
    private InterstitialAD instl;
    /**
     * Set by showVideo; cleared when the ad opens or when a load failure is reported to the
     * request.
     */
    private boolean videoRequested;
    /**
     * True from a failed load until the next loadInstl call.
     */
    private boolean noAD;

    public MyVideo(Activity activity, RewardInterface rewardInterface) {
        this.context = activity;
        this.rewardInterface = rewardInterface;

        loadInstl();

    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        if(instl!=null){
            instl.destroy();
        }
    }

    private void loadVideo() {
    }

    public void showVideo() {

        // No reload happens here: after one failed load, every showVideo call fails at once until
        // loadInstl runs again.
        if (noAD) {
            rewardInterface.onRewardFail();
        } else {
            // Set before showing so that, if the load is still running and then fails, onNoAD
            // reports the failure to this request.
            videoRequested = true;
            showInstl();
        }
    }

    public void loadInstl(){
        Debug.print("loadInstl()");
        // Cleared before the new load, so only this load's own failure can set it again.
        noAD = false;
        if(instl!=null){
            instl.destroy();
        }
        instl = new InterstitialAD(context, "YOUR_APP_ID", "YOUR_INTERSTITIAL_POS_ID");
        instl.setADListener(new InterstitialADListener() {
            @Override
            public void onADReceive() {
                Debug.print("onADReceive");
            }

            @Override
            public void onNoAD(AdError adError) {
                Debug.print("onNoAD : " + adError.getErrorCode() + " ; msg = " + adError.getErrorMsg());
                // A failed load is reported only to a showVideo call, now or when it comes.
                noAD = true;
                if (videoRequested) {
                    videoRequested = false;
                    rewardInterface.onRewardFail();
                }
            }

            @Override
            public void onADOpened() {
                Debug.print("onADOpened");
                // The reward is granted as soon as the ad opens, not when it is closed or watched
                // through.
                videoRequested = false;
                rewardInterface.onRewardComplete();
            }

            @Override
            public void onADExposure() {
                Debug.print("onADExposure");
            }

            @Override
            public void onADClicked() {
                Debug.print("onADClicked");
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
            instl.loadAD();
        }
    }

    public void showInstl(){
        Debug.print("showInstl()");
        if(instl!=null){
            instl.show();
        }
    }

    private void print(String message) {
        System.out.println("Adx Vungle: " + message);
    }

    /**
     * Implemented by the caller to receive the outcome of each showVideo request.
     */
    public interface RewardInterface {
        void onRewardComplete();

        void onRewardFail();
    }
}
