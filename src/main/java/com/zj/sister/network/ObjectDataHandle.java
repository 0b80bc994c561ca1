package com.zj.sister.network;

import com.zj.sister.base.BasePresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * Object结果：data 按 T 解析
 */
public class ObjectDataHandle<T> extends DataHandle {

    public ObjectDataHandle() {
        super(null);
    }

    public <P extends BasePresenter<?>> ObjectDataHandle(P presenter) {
        super(presenter);
    }

    /**
     * T read from the generic superclass, so only subclasses like new ObjectDataHandle<Foo>(p){}
     * know it. Otherwise null, and data is handed on as is.
     */
    public Class getType() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type t = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (t instanceof Class) return (Class) t;
        }
        return null;
    }

    public void onSuccessData(JSONObject data) {
        Class type = getType();
        if (type == null || type == JSONObject.class || type == Object.class) onSuccess((T) data);
        else onSuccess((T) ResponseEntityToModule.parseJsonObjectToModule(data, type));
    }

    /**
     * Does nothing by default; override to receive the result.
     */
    public void onSuccess(T data) {
    }
}
