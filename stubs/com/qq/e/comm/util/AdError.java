// Stand-in for the com.qq.e ad SDK: only what the game's ad helpers call.
package com.qq.e.comm.util;

/** Why an ad did not load. */
public class AdError {

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
