/*
 * Covers three things: the audio-note database constructor, Gson mapping of speech-to-text
 * messages into beans, and the security SDK's key-value storage. The last two tests call overloads
 * of the same a.a helper. The context overload writes into a named preference file and reads the
 * value back. The overload without a context is checked to keep nothing.
 */
package app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.f.a;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import trade.chatgpt.matrix.main.datebase.AudioNoteManager;
import trade.chatgpt.matrix.main.trade.chatgpt.matrix.main.bean.TxtOnTimeBean;

/** Job 9: the audio-note database, the speech-to-text beans, the Alipay security storage. */
@RunWith(RobolectricTestRunner.class)
public class NotesAndBeansTest {

    /**
     * Construction alone must throw IllegalArgumentException; no other call is made.
     */
    @Test(expected = IllegalArgumentException.class)
    public void noteDatabaseCannotOpenWhileItsNameIsHidden() {
        new AudioNoteManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void speechToTextMessageReadsIntoTheBeans() {
        // Snake-case fields such as message_id and end_time map onto the bean's getters, and the
        // nested result object becomes its own bean.
        TxtOnTimeBean bean = new Gson().fromJson("{\"code\":0,\"message\":\"ok\",\"message_id\":\"m1\",\"voice_id\":\"v1\","
                + "\"result\":{\"index\":3,\"voice_text_str\":\"你好\",\"start_time\":10,\"end_time\":20,\"slice_type\":2,\"word_size\":2}}",
                TxtOnTimeBean.class);

        assertEquals("m1", bean.getMessageId());
        assertEquals("你好", bean.getResult().getVoiceTextStr());
        // end_time is held as a long, hence the 20L literal.
        assertEquals(20L, bean.getResult().getEndTime());
    }

    @Test
    public void securityValuesAreStoredEncryptedAndReadBack() {
        Context app = RuntimeEnvironment.getApplication();
        a.a(app, "alipay_prefs", "device", "value-1");

        assertEquals("value-1", a.a(app, "alipay_prefs", "device"));
        String stored = app.getSharedPreferences("alipay_prefs", Context.MODE_PRIVATE).getString("device", null);
        // The raw stored string differs from the plain value, so the value is transformed before
        // storage and reversed on read.
        assertEquals(false, "value-1".equals(stored));
    }

    @Test
    public void expiringValuesAreNotKeptByTheOverride() {
        a.a("expiring_store", "device", "value-1");

        // A read after a write to this store gives null, so values written without a context are
        // not retained.
        assertNull(a.a("expiring_store", "device"));
    }
}
