/*
 * Implements the serializer interface by passing the response string and target class to
 * JsonUtil.toBean.
 */
package com.pritania.util;

/**
 * Json转换泛型字符串
 */
public class JsonGenericsSerializator implements IGenericsSerializator {

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return JsonUtil.toBean(response,classOfT);
    }
}
