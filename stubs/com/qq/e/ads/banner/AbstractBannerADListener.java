// Stand-in for the com.qq.e ad SDK: only what the game's ad helpers call.
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

/** Hears how a banner's loads end. */
public abstract class AbstractBannerADListener {

    public abstract void onNoAD(AdError adError);

    public abstract void onADReceiv();
}
