/*
 * Covers the signing helpers: SignUtils builds a signature from sorted parameters and makes
 * nonces, and KeySigner signs and verifies with a Base64-encoded key. The tests pin the failure
 * paths: an empty signature, an IllegalArgumentException wrapping NoSuchAlgorithmException, and
 * rejection of empty arguments.
 */
package app.net.signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SigningTest {

    // The digest and key algorithms are hidden strings (empty here): no signature can be made.
    @Test
    public void wechatSignatureNeedsItsHiddenDigest() {
        // A TreeMap keeps the parameters in key order.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("appid", "wx1");
        params.put("noncestr", SignUtils.randomNonce());
        assertEquals("", SignUtils.buildSignature(params));
        assertEquals(36, SignUtils.randomNonce().length());
    }

    @Test
    public void keySignerRefusesWhenTheAlgorithmIsUnknown() {
        try {
            // The key is valid Base64, so the failure comes from the algorithm lookup, and its
            // cause is kept on the thrown exception.
            KeySigner.sign("order=1", StandardCharsets.UTF_8, Base64Codec.encode(new byte[]{1, 2, 3}));
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getCause() instanceof NoSuchAlgorithmException);
        }
    }

    @Test
    public void keySignerChecksItsArguments() {
        try {
            // An empty content string is rejected with IllegalArgumentException.
            KeySigner.sign("", StandardCharsets.UTF_8, "a2V5");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // verify likewise rejects an empty signature.
            KeySigner.verify("order=1", StandardCharsets.UTF_8, "a2V5", "");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
