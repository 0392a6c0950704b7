package sp.is9.eu.net;

import static org.junit.Assert.*;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The response rules of the request pipeline (the pipeline itself cannot be built here: RequestClient resolves a
 * charset whose name is a hidden, here empty, string).
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private int codeOf(String body) {
        try {
            new StringResponseParser(app).parseResponse(true, body);
            return 0;
        } catch (ResponseException e) {
            return e.getCode();
        }
    }

    @Test
    public void statusZeroOrMissingPassesAnyOtherStatusIsAnError() throws Exception {
        assertEquals("ok", new StringResponseParser(app).parseResponse(true, "{\"\":\"ok\"}"));
        assertEquals(0, codeOf("{\"\":0}"));
        assertEquals(40012, codeOf("{\"\":40012}"));
        assertEquals(-4115, codeOf("not json"));
        assertEquals(-4115, codeOf(""));
    }
}
