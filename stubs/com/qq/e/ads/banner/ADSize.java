// Stand-in for the com.qq.e ad SDK: only what the game's ad helpers call.
package com.qq.e.ads.banner;

/** The size of a banner ad. */
public enum ADSize {
    BANNER
}
