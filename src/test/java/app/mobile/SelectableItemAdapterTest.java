/*
 * Checks that SelectableItemAdapter marks the row of its current item and hands the clicked row's
 * item to its click function. Holders are created and bound by hand against a bare FrameLayout, so
 * no RecyclerView or layout pass is needed, and views are looked up through ResourceIds.
 */
package app.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.device.ResourceIds;
import app.mobile.core.ui.picker.common.widget.adapter.SelectableItemAdapter;
import app.mobile.core.ui.picker.common.widget.adapter.model.NamedItem;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SelectableItemAdapterTest {

    @Test
    public void currentItemIsMarkedAndAClickHandsTheRowsItemOn() {
        NamedItem camera = new NamedItem("camera", "Take photos", true);
        NamedItem mic = new NamedItem("mic", "Record audio", false);
        final List<NamedItem> clicked = new ArrayList<>();
        // A Kotlin Function1 called from Java must return Unit.INSTANCE.
        kotlin.jvm.functions.Function1<NamedItem, Unit> onClick = item -> {
            clicked.add(item);
            return Unit.INSTANCE;
        };
        // camera, the first argument, is the item whose row must show as selected.
        SelectableItemAdapter adapter = new SelectableItemAdapter(camera, false, onClick, 0, 8, null);
        adapter.setList(Arrays.asList(camera, mic));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        BaseViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        BaseViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);

        // Selection shows through the icon's selected state.
        assertTrue(((ImageView) first.getView(ResourceIds.selectIcon)).isSelected());
        assertFalse(((ImageView) second.getView(ResourceIds.selectIcon)).isSelected());
        assertEquals("Record audio", ((TextView) second.getView(ResourceIds.itemText)).getText().toString());
        // The click goes through the listener set while binding, so the callback gets the item at
        // that holder's position, mic.
        second.itemView.performClick();
        assertEquals(Arrays.asList(mic), clicked);
    }
}
