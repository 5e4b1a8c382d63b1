/*
 * Wraps a JSON library's static parse and serialize calls in a utility class with a private
 * constructor. Strings convert to beans, lists, string lists or maps. Reader inputs are first read
 * fully into a String and then routed through the String overloads. Objects serialize either with
 * the library's defaults or with a serializer configured for compact output.
 */
package com.pritania.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

/**
 * json工具类
 */
public class JsonUtil {

    private JsonUtil() {}

    /**
     * 将对象装成json字符串
     *
     * @param javaObj 待转换为json的java对象
     */
    public static String toJsonString(Object javaObj) {
        return JSON.toJSONString(javaObj);
    }
    /**
     * 将对象转成json字符串，字段名不加引号，不格式化
     *
     * @param obj
     */
    public static String toJson(Object obj) {
        // The writer is closed in finally after toString has already produced the return value, so
        // it is closed on both success and failure.
        SerializeWriter out = new SerializeWriter();
        try {
            JSONSerializer serializer = new JSONSerializer(out);
            serializer.config(SerializerFeature.QuoteFieldNames,false);
            // 不使用ISO8601日期格式
            serializer.config(SerializerFeature.UseISO8601DateFormat,false);
            // 不格式化json
            serializer.config(SerializerFeature.PrettyFormat, false);
            // 将字符串的Null转成""
            serializer.config(SerializerFeature.WriteNullStringAsEmpty,true);
            serializer.write(obj);
            return out.toString();
        } finally {
            out.close();
        }
    }

    /**
     * json转换普通集合对象
     *
     * @param content json内容
     * @param clazz   集合中元素类型
     */
    public static <T> List<T> toBeans(String content, Class<T> clazz) {
        return JSON.parseArray(content,clazz);
    }

    /**
     * json为普通类型对象
     *
     * @param clazz   类型
     */
    public static <T> T toBean(String content, Class<T> clazz) {
            return JSON.parseObject(content,clazz);
    }

    /**
     * json转换List<String>
     */
    public static List<String> toStringList(String content) {
        return JSON.parseArray(content,String.class);
    }

    /**
     * 将json转成Map
     */
    public static final Map<String,Object> toMap(String content) {
        // Map.class is a raw type, so the parsed map is returned as Map<String,Object> through an
        // unchecked conversion.
        return toBean(content,Map.class);
    }

    /**
     * json为普通类型对象
     *
     * @param clazz  类型
     */
    public static <T> T toBean(Reader reader, Class<T> clazz){
        return toBean(read2String(reader), clazz);
    }

    /**
     * 将json转换成Map
     */
    public static final Map<String,Object> toMap(Reader reader) {
        return toBean(read2String(reader), Map.class);
    }


    /**
     * 从Reader中读入String，读取失败时返回null
     */
    private static final String read2String(Reader reader) {
        // Stays null if reading throws IOException, because the exception is swallowed; callers
        // then pass that null on to the parser.
        String str = null;
        try {
            str = IOUtils.toString(reader);
        } catch (IOException e) {
        }
        return str;
    }
}
