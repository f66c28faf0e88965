/*
 * Checks JsonUtil's reply helpers on literal JSON strings. isSuccess accepts only a status_code of
 * 200 and rejects other codes, non-JSON text and null. The getters read a field by name and fall
 * back to 0 or an empty string when the field is missing, null, or the text does not parse.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Raw replies are judged and read field by field (BaseStringObserver and the screens). */
public class JsonUtilTest {

    @Test
    public void onlyStatusCode200IsSuccess() {
        assertTrue(JsonUtil.isSuccess("{\"status_code\":200,\"message\":\"ok\",\"data\":\"x\"}"));
        assertFalse(JsonUtil.isSuccess("{\"status_code\":201,\"message\":\"same\"}"));
        assertFalse(JsonUtil.isSuccess("<html>bad gateway</html>"));
        assertFalse(JsonUtil.isSuccess(null));
    }

    @Test
    public void readsFieldsAndDefaultsWhenMissing() {
        String reply = "{\"status_code\":200,\"message\":\"ok\",\"data\":{\"point\":5}}";
        // getValue hands back the nested data object, so getInt can read point inside it.
        assertEquals(5, JsonUtil.getInt(JsonUtil.getValue(reply, "data"), "point"));
        assertEquals("ok", JsonUtil.getStringValue(reply, "message"));
        // getString gives an object field as its compact JSON text and a number as its digits.
        assertEquals("{\"point\":5}", JsonUtil.getString(reply, "data"));
        assertEquals("42", JsonUtil.getString("{\"data\":42}", "data"));
        assertEquals(0, JsonUtil.getIntValue(reply, "missing"));
        assertEquals("", JsonUtil.getString(reply, "missing"));
        assertEquals("", JsonUtil.getString("{\"data\":null}", "data"));
        assertEquals(0, JsonUtil.getInt("not json", "status_code"));
    }
}
