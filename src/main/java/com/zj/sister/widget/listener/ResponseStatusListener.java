package com.zj.sister.widget.listener;

/**
 * 状态回调，例如 1 成功、0 失败
 */
public interface ResponseStatusListener {
    void response(int status);
}
