// Stand-in for the com.qq.e ad SDK: only what the game's ad helpers call.
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

/** Hears an interstitial's load and what the user does with it. */
public interface InterstitialADListener {

    void onADReceive();

    void onNoAD(AdError adError);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();
}
