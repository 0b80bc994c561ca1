package com.zj.sister.network;

import com.zj.sister.base.BasePresenter;

import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 文件结果：不解析 JSON，直接交出响应流
 */
public class FileDataHandle extends DataHandle {

    public <P extends BasePresenter<?>> FileDataHandle(P presenter) {
        super(presenter);
    }

    /**
     * Called on the main thread by CommonJsonCallback.
     */
    public void onResponse(ResponseBody body) {
        onSuccess(body.byteStream());
    }

    /**
     * Does nothing by default; override to read the stream.
     */
    public void onSuccess(InputStream is) {
    }
}
