/*
 * Binds a list of NamedItem rows, each showing the item's subtitle and a select icon that is lit
 * for the row whose title matches the adapter's current selection. The owner changes that
 * selection through setItem, which rebinds every row, and learns of taps through onItemClick,
 * which receives the tapped row's item. A tap does not change the selection by itself.
 */
package app.mobile.core.ui.picker.common.widget.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.login.device.LayoutIds;
import app.login.device.ResourceIds;
import app.mobile.core.ui.picker.common.widget.adapter.model.NamedItem;
import app.config.BytesHelper;

public final class SelectableItemAdapter extends BaseQuickAdapter<NamedItem, BaseViewHolder> {
    // Falls back to the default item layout when bit 8 of the mask is set.
    public SelectableItemAdapter(NamedItem namedItem, Boolean prefixEnabled, Function1 onItemClick, int layoutId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // With mask 8 the layoutId argument is ignored and LayoutIds.selectableItem is used; with
        // mask 0 the given layoutId is kept.
        this(namedItem, prefixEnabled, onItemClick, (mask & 8) != 0 ? LayoutIds.selectableItem : layoutId);
    }

    public SelectableItemAdapter(NamedItem item, Boolean prefixEnabled, Function1<? super NamedItem, Unit> onItemClick, int layoutResId) {
        super(layoutResId, null, 2, null);
        this.item = item;
        this.prefixEnabled = prefixEnabled;
        this.onItemClick = onItemClick;
    }

    /**
     * Current selection. A null selection lights no row unless a row's title is also null.
     */
    public NamedItem item;
    public Function1<? super NamedItem, Unit> onItemClick;
    public Boolean prefixEnabled;

    public final void setItem(NamedItem namedItem) {
        this.item = namedItem;
        // Every row is rebound because both the old and the new selected rows must redraw their
        // icon.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, final NamedItem item) {
        ImageView icon = (ImageView) holder.getView(ResourceIds.selectIcon);
        NamedItem selectedItem = this.item;
        // Matching is by title alone, so rows with equal titles light up together.
        icon.setSelected(Intrinsics.areEqual(selectedItem != null ? selectedItem.getTitle() : null, item.getTitle()));
        int textResId;
        String text;
        // Comparing with Boolean.TRUE treats a null prefixEnabled as off.
        if (Intrinsics.areEqual(this.prefixEnabled, Boolean.TRUE)) {
            textResId = ResourceIds.itemText;
            text = BytesHelper.concat(new byte[]{}, new byte[]{}) + item.getSubtitle();
        } else {
            textResId = ResourceIds.itemText;
            text = item.getSubtitle();
        }
        holder.setText(textResId, text);
        // The listener is set again on every bind, so a recycled row view reports the item it
        // shows now and not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onItemClick.invoke(item);
            }
        });
    }
}
