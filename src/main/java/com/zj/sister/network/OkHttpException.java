package com.zj.sister.network;

/**
 * A failure reported by the server or by parsing its answer, with the server's code (or -3).
 * It is not an IOException, so callers can tell it from a transport error.
 */
public class OkHttpException extends Exception {
    private final int code;

    public OkHttpException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
