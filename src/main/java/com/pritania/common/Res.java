/*
 * Builds every server endpoint string once, when the class loads, by appending a fixed path to a
 * base URL. The base comes from the news.root system property, or from the built-in default when
 * that property is unset.
 */
package com.pritania.common;

public class Res {
    public static class http{
        public static final String root = System.getProperty("news.root", "http://203.0.113.1/news-app/");
        /**
         * 图文
         */
        public static final String imageText = root + "imageText/findImageText";
        /**
         * The string ends in id=, so a caller appends the item id directly to get a complete
         * query.
         */
        public static final String countImageText = root + "imageText/countImageText?id=";
        /**
         * 视频
         */
        public static final String findVideo = root + "video/findVideo";
        /**
         * 应用
         */
        public static final String findApp = root + "appDwonload/findApp";
        public static final String findbanbendesc = root + "versions/findbanbendesc";
    }
}
