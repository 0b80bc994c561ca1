/*
 * Handles responses whose data is a JSON array. The element class comes either from the
 * constructor or from a subclass's generic argument. onSuccessData turns the array into a list of
 * that class, and subclasses override onSuccess to receive it.
 */
package com.zj.sister.network;

import com.zj.sister.base.BasePresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Array结果
 */
public class ArrayDataHandle<T> extends DataHandle {
    private Class<T> clazz;

    public <P extends BasePresenter<?>> ArrayDataHandle(P presenter, Class<T> clazz) {
        super(presenter);
        this.clazz = clazz;
    }

    public <P extends BasePresenter<?>> ArrayDataHandle(P presenter) {
        super(presenter);
        // Reads the first type argument of the direct superclass. For new
        // ArrayDataHandle<Foo>(p){} this gives Foo.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            this.clazz = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
        }
    }

    public void onSuccessData(JSONArray array) {
        onSuccess(ResponseEntityToModule.optList(array, clazz));
    }

    /**
     * Does nothing by default; override it to receive the converted list.
     */
    public void onSuccess(ArrayList<T> array) {
    }
}
