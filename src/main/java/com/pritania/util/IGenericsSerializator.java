package com.pritania.util;

/**
 * Turns a server answer into an object of the given class.
 */
public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
