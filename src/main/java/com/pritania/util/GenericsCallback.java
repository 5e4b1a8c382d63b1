/*
 * Lets a network callback name its result type once, as the type argument of its subclass, and
 * parses the whole body text into that type with the serializator.
 */
package com.pritania.util;

import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 * Turns the answer body into T, the type argument of the subclass, with the given serializator.
 */
public abstract class GenericsCallback<T> extends Callback<T> {
    private final IGenericsSerializator serializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        this.serializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // This works only when the subclass extends GenericsCallback<X> directly with a plain
        // class X; a deeper subclass, or a generic argument such as List<Picture>, throws
        // ClassCastException.
        Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        return serializator.transform(response.body().string(), entityClass);
    }
}
