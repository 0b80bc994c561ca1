/*
 * Two-way async callback: a URI and message on success, a code and message on failure.
 */
package com.zj.sister.widget.listener;

/**
 * 异步结果回调：成功 resolve，失败 reject
 */
public interface PromiseCallback {
    void resolve(String uri, String msg);

    void reject(int code, String msg);
}
