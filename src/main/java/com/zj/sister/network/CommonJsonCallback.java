/*
 * Adapts an OkHttp callback to a DataHandle, posting every outcome to the main thread through a
 * main-looper Handler. A non-2xx response becomes an OkHttpException failure. A FileDataHandle
 * receives the raw body. Any other body is read fully on the network thread, then parsed as JSON
 * on the main thread. Object and array handles expect a code/data/msg envelope, while any other
 * handle gets the whole JSON object.
 */
package com.zj.sister.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonJsonCallback implements Callback {
    protected final String RESULT_CODE = "code";//有返回则对于http请求来说是成功的，但还有可能是业务逻辑上的错误
    protected final String RESULT_DATA = "data";//Response中真正的数据
    protected final int RESULT_CODE_VALUE = 200;//数据正确
    protected final String ERROR_MSG = "msg";
    protected final String EMPTY_MSG = "";
    protected final int OTHER_ERROR = -3;//未知错误

    private final Handler mDeliveryHandler;
    private final DataHandle mHandle;

    public CommonJsonCallback(DataHandle handle) {
        mHandle = handle;
        mDeliveryHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        mDeliveryHandler.post(() -> mHandle.onFailure(e));
    }

    @Override
    public void onResponse(Call call, final Response response) {
        if (!response.isSuccessful()) {
            // The body is closed before the failure is posted; only the response's text form goes
            // into the message.
            response.close();
            mDeliveryHandler.post(() -> mHandle.onFailure(new OkHttpException(OTHER_ERROR, "Unexpected code " + response)));
            return;
        }
        if (mHandle instanceof FileDataHandle) {//下载文件
            // Here the body is neither read nor closed; the file handle gets the live stream on
            // the main thread.
            mDeliveryHandler.post(() -> ((FileDataHandle) mHandle).onResponse(response.body()));
            return;
        }
        final ResponseBody body;
        try {
            // The bytes are copied into an in-memory body on this background thread, so the main
            // thread only parses memory and never reads the network.
            body = ResponseBody.create(response.body().contentType(), response.body().bytes());
        } catch (IOException e) {
            e.printStackTrace();
            mDeliveryHandler.post(() -> mHandle.onFailure(new OkHttpException(OTHER_ERROR, e.getMessage())));
            return;
        }
        mDeliveryHandler.post(() -> handleResponse(call, body));
    }

    private void handleResponse(Call call, ResponseBody body) {
        String results = EMPTY_MSG;
        try {
            results = body.string();
            JSONObject object = new JSONObject(results);
            if ((mHandle instanceof ObjectDataHandle) || mHandle instanceof ArrayDataHandle) {
                // For example, {"code":200,"data":[...]} reaches onSuccessData.
                // {"code":401,"msg":"x"} fails with code 401 and message x. Without msg the
                // message is empty.
                if (object.has(RESULT_CODE) && object.optInt(RESULT_CODE) == RESULT_CODE_VALUE) {
                    if (mHandle instanceof ObjectDataHandle) {
                        ObjectDataHandle handle = (ObjectDataHandle) mHandle;
                        // On success, msg is first handed to clearDialog with false, and only then
                        // is data delivered; the array branch does the same.
                        handle.clearDialog(object.optString(ERROR_MSG), false);
                        // The handle's declared type picks the getter. A missing or mistyped field
                        // gives "", 0, 0L or false. For BigDecimal, a NaN from optDouble makes
                        // BigDecimal.valueOf throw, and the catch below reports it.
                        if (String.class == handle.getType()) handle.onSuccess(object.optString(RESULT_DATA));
                        else if (Integer.class == handle.getType())
                            handle.onSuccess(object.optInt(RESULT_DATA));
                        else if (Long.class == handle.getType())
                            handle.onSuccess(object.optLong(RESULT_DATA));
                        else if (BigDecimal.class == handle.getType())
                            handle.onSuccess(BigDecimal.valueOf(object.optDouble(RESULT_DATA)));
                        else if (Boolean.class == handle.getType())
                            handle.onSuccess(object.optBoolean(RESULT_DATA));
                        else handle.onSuccessData(object.optJSONObject(RESULT_DATA));
                    } else {
                        mHandle.clearDialog(object.optString(ERROR_MSG), false);
                        JSONArray data = object.optJSONArray(RESULT_DATA);
                        ((ArrayDataHandle) mHandle).onSuccessData(data);
                    }
                } else if (object.has(ERROR_MSG))
                    mHandle.onFailure(new OkHttpException(object.optInt(RESULT_CODE), object.optString(ERROR_MSG)));
                else mHandle.onFailure(new OkHttpException(object.optInt(RESULT_CODE), EMPTY_MSG));
            } else mHandle.onSuccessJson(object);
        } catch (Exception e) {
            String msg = e.getMessage();
            // When the body is not a JSON object, the parse error names java.lang.String. In that
            // case the raw text becomes the message, so a plain-text server reply reaches the
            // handler.
            if (msg != null && msg.contains("java.lang.String cannot be converted"))
                mHandle.onFailure(new OkHttpException(OTHER_ERROR, results));
            else mHandle.onFailure(new OkHttpException(OTHER_ERROR, msg));
            e.printStackTrace();
        }
    }
}
