/*
 * Builds full pages from server HTML fragments; body is inserted unescaped, so it must already be
 * HTML.
 */
package com.pritania.util;

public class HtmlHelper {
    /**
     * Wraps an HTML body in a page that fits the screen's width, images included.
     */
    public static String getHtmlData(String body) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + body + "</body></html>";
    }
}
