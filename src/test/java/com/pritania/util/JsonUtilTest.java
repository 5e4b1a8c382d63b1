/*
 * Pins JsonUtil's output formats and parsing, and JsonGenericsSerializator turning a data-wrapped
 * answer into a bean, on plain JUnit without Robolectric.
 */
package com.pritania.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pritania.bean.PictureBean;
import com.pritania.model.Picture;

import org.junit.Test;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;

public class JsonUtilTest {
    @Test
    public void convertsObjectsToJsonAndBack() {
        Picture picture = new Picture();
        picture.setId(3);
        picture.setTitle("标题");
        String json = JsonUtil.toJsonString(picture);
        // toJsonString sorts the keys and leaves out null strings, while the int count stays as 0.
        assertEquals("{\"count\":0,\"id\":3,\"title\":\"标题\"}", json);
        // toJson writes keys unquoted and null strings as empty ones.
        assertEquals("{count:0,id:3,imgurl:\"\",text:\"\",title:\"标题\"}", JsonUtil.toJson(picture));
        assertEquals("标题", JsonUtil.toBean(new StringReader(json), Picture.class).getTitle());
        assertEquals(3, JsonUtil.toBeans("[" + json + "]", Picture.class).get(0).getId());
        assertEquals(Arrays.asList("a", "b"), JsonUtil.toStringList("[\"a\",\"b\"]"));
        // Numbers parse as Integer, so the map equals one holding the int 1.
        assertEquals(Collections.singletonMap("k", 1), JsonUtil.toMap("{\"k\":1}"));
        assertEquals(Collections.singletonMap("k", 1), JsonUtil.toMap(new StringReader("{\"k\":1}")));

        // The serializer fills PictureBean's data list with Picture objects, not raw JSON maps.
        PictureBean answer = new JsonGenericsSerializator()
                .transform("{\"data\":[" + json + "]}", PictureBean.class);
        assertEquals("标题", answer.getData().get(0).getTitle());
    }

    @Test
    public void unreadableReaderGivesNull() {
        Reader broken = new Reader() {
            @Override
            public int read(char[] buf, int off, int len) throws IOException {
                throw new IOException("broken");
            }

            @Override
            public void close() {
            }
        };
        // A read failure comes back as null, not as an exception.
        assertNull(JsonUtil.toBean(broken, Picture.class));
    }
}
