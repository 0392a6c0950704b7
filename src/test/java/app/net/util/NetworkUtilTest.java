/*
 * Checks NetworkUtil answers in a Robolectric context: connectivity queries, the mapping of
 * network type codes to generations, hotspot address checks, and BitFlags bit accumulation.
 */
package app.net.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.network.http.BitFlags;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    // The system-service names are hidden strings (empty here), so no manager is found and the answer is "offline".
    @Test
    public void connectivityAsTheCallersAskForIt() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(NetworkUtil.isNetworkAvailable(context));
        assertFalse(NetworkUtil.isWifiConnected(context));
        // -1 for the class and 0 for the type are the answers given when no network information is
        // found.
        assertEquals(-1, NetworkUtil.getNetworkClass(context));
        assertEquals(0, NetworkUtil.getNetworkType(context));
        assertFalse(NetworkUtil.hasProxy());
    }

    @Test
    public void radioTypesMapToGenerations() {
        Context context = RuntimeEnvironment.getApplication();
        // Type codes map to generation numbers: 1 to 2, 3 to 3, 13 to 4 and 20 to 5; an unknown
        // code such as 99 gives -2.
        assertEquals(2, NetworkUtil.mapNetworkType(context, 1));
        assertEquals(3, NetworkUtil.mapNetworkType(context, 3));
        assertEquals(4, NetworkUtil.mapNetworkType(context, 13));
        assertEquals(5, NetworkUtil.mapNetworkType(context, 20));
        assertEquals(-2, NetworkUtil.mapNetworkType(context, 99));
    }

    @Test
    public void onlyIpv4AddressesCanBeHotspotAddresses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(NetworkUtil.isHotspotAddress(context, InetAddress.getByName("192.168.43.1")));
        assertFalse(NetworkUtil.isHotspotAddress(context, InetAddress.getByName("::1")));
    }

    @Test
    public void deviceFlagsAccumulate() {
        // has checks whole bit sets: after adding 1 and 4, has(5) is true since 5 = 1 | 4, while
        // has(2) is false.
        BitFlags flags = BitFlags.create().add(1).add(4);
        assertTrue(flags.has(1));
        assertTrue(flags.has(5));
        assertFalse(flags.has(2));
        // zero() starts with no bits set.
        assertFalse(BitFlags.zero().has(1));
    }
}
