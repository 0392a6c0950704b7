/*
 * Checks three small pieces the web bridge relies on, run under Robolectric so that Parcel,
 * LayoutInflater and views work on the JVM. A goods item is written to a Parcel and read back
 * through its CREATOR, once with an extra and once without. A config entry gets a fixed stored
 * string by overriding resolveKey, so parsing and fallback are checked without real storage. The
 * loading binding is inflated from the application context and its progress bar is toggled; the
 * two private helpers hold the setup the tests share.
 */
package app.webbridge.data.equity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;

import com.brilaria.lazyprofit.bean.GoodsExtra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.ui.binding.LoadingBinding;
import app.webview.value.ConfigEntry;
import app.webview.value.IntValue;
import app.webview.value.IntValueParser;

@RunWith(RobolectricTestRunner.class)
public class WebModelsTest {
    // A goods item travels through a Parcel with its optional extra (as the goods screens hand it on).
    @Test
    public void goodsItemSurvivesAParcelWithAndWithoutItsExtra() {
        // The field values are arbitrary; only equality after the round trip matters, so
        // GoodsExtra's equals decides the assertion.
        GoodsExtra extra = new GoodsExtra("1", "hot", null, "9.9", "6.6", "12", "l", "r", "/m", "0", "wx", "g2", "0.2");
        GoodsItem withExtra = roundTrip(new GoodsItem("g1", "VIP", "vip", 1, "m", "b", "s", 2, 3,
                Arrays.asList("t"), Arrays.asList("i.png"), extra));
        assertEquals(extra, withExtra.getExtra());
        assertEquals(Arrays.asList("i.png"), withExtra.images);
        // With empty lists and a null extra, the read side must give back null for the extra, not
        // an empty object.
        assertNull(roundTrip(new GoodsItem("g1", "VIP", "vip", 1, "m", "b", "s", 2, 3, Arrays.<String>asList(), Arrays.<String>asList(), null)).getExtra());
    }

    // A config value that does not parse falls back to the entry's default.
    @Test
    public void configEntryFallsBackToItsDefault() {
        // "12x" fails IntValueParser, so the default 7 from entry() comes back; "12" parses to 12;
        // a null stored value also falls back to 7.
        assertEquals(Integer.valueOf(7), entry("12x").getValue().getValue());
        assertEquals(Integer.valueOf(12), entry("12").getValue().getValue());
        assertEquals(Integer.valueOf(7), entry(null).getValue().getValue());
    }

    // The loading screen binding finds its views; its white progress bar shows and hides.
    @Test
    public void loadingBindingAndWhiteProgressBar() {
        LoadingBinding binding = LoadingBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        binding.progressBar.hide();
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        binding.progressBar.show();
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        assertTrue(binding.getRoot().findViewById(app.webbridge.ResourceIdsC.title_text) == binding.titleText);
    }

    /**
     * Every lookup answers with stored, whatever key is asked, so the test alone decides the raw
     * string the parser sees.
     */
    private static ConfigEntry<IntValue> entry(final String stored) {
        return new ConfigEntry<IntValue>("k", new IntValue(7), IntValueParser.instance) {
            @Override
            public String resolveKey(String key) {
                return stored;
            }
        };
    }

    private static GoodsItem roundTrip(GoodsItem item) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinding to 0 is needed before reading; without it createFromParcel would start after
        // the written data.
        parcel.setDataPosition(0);
        GoodsItem copy = GoodsItem.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool once the copy has been read from it.
        parcel.recycle();
        return copy;
    }
}
