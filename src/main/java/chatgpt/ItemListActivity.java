/*
 * Shows a vertical list of entry items in a RecyclerView and closes itself on an event bus
 * message. onBindingReady sets up the status bar and initializes the privacy dialog controller. It
 * then picks the entries by whether privacy has been agreed, wires the adapter and back button,
 * and finally registers with the default EventBus, which onDestroy unregisters. While registered,
 * onMessageEvent finishes the screen when it receives an ItemRecord with id 4.
 */
package chatgpt;

import kotlin.collections.CollectionsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config.BytesHelper;
import app.login.device.DimenIds;
import chat.client.app.device.EntryAdapter;
import chat.client.app.device.ListIcons;
import app.ui.binding2.ListBinding;
import app.main.login.device.model.ItemRecord;
import app.login.core.PrivacyDialogController;
import model.Item;
import app.dialog.ItemSpacingDecoration;

import app.vip.activity.BaseBindingActivity;


public final class ItemListActivity extends BaseBindingActivity<ListBinding> {

    /**
     * Assigned in onBindingReady; null until the binding is ready.
     */
    public EntryAdapter adapter;


    public static final void onBackClick(ItemListActivity itemListActivity, View view) {
        itemListActivity.finish();
    }

    @Override
    public ListBinding inflateBinding(LayoutInflater layoutInflater) {
        return ListBinding.inflate(layoutInflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; ItemRecords with any other id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(ItemRecord itemRecord) {
        if (itemRecord.getId() == 4) {
            finish();
        }
    }

    /**
     * The argument goes to ImmersionBar as the status bar color. The bar also gets a dark font,
     * fits system windows and keyboard handling before init applies everything.
     */
    public final void initTopBar(int pixels) {
        ImmersionBar topBarSwitchHelper = ImmersionBar.with(this);
        topBarSwitchHelper.statusBarColor(pixels);
        topBarSwitchHelper.statusBarDarkFont(true);
        topBarSwitchHelper.fitsSystemWindows(true);
        topBarSwitchHelper.keyboardEnable(true);
        topBarSwitchHelper.keyboardMode(18);
        topBarSwitchHelper.init();
    }

    @Override
    public void onBindingReady(ListBinding binding, Bundle savedInstanceState) {
        initTopBar(DimenIds.topBarDimen);
        // Called before isPrivacyAgreed is read below.
        PrivacyDialogController.locator.getInstance().initialize();
        // Full list, shown in the order of ids 6, 7, 11, 5, 12.
        List<Item> baseDataClassList = CollectionsKt.listOf(new Item[]{
                new Item(6, ListIcons.entryIcon6, BytesHelper.concat(new byte[]{}, new byte[]{}), ""),
                new Item(7, ListIcons.entryIcon7, BytesHelper.concat(new byte[]{}, new byte[]{}), ""),
                new Item(11, ListIcons.entryIcon11, BytesHelper.concat(new byte[]{}, new byte[]{}), ""),
                new Item(5, ListIcons.entryIcon5, BytesHelper.concat(new byte[]{}, new byte[]{}), ""),
                new Item(12, ListIcons.entryIcon12, BytesHelper.concat(new byte[]{}, new byte[]{}), "")
        });
        // Without privacy agreement, the list is replaced by ids 6, 7 and 5 only, dropping 11 and
        // 12.
        if (!PrivacyDialogController.locator.getInstance().isPrivacyAgreed()) {
            baseDataClassList = CollectionsKt.listOf(new Item[]{
                    new Item(6, ListIcons.entryIcon6, BytesHelper.concat(new byte[]{}, new byte[]{}), ""),
                    new Item(7, ListIcons.entryIcon7, BytesHelper.concat(new byte[]{}, new byte[]{}), ""),
                    new Item(5, ListIcons.entryIcon5, BytesHelper.concat(new byte[]{}, new byte[]{}), "")
            });
        }
        adapter = new EntryAdapter(baseDataClassList, null, 2, null);
        binding.listView.setAdapter(adapter);
        binding.listView.setLayoutManager(
                new LinearLayoutManager(
                        binding.listView.getContext(),
                        LinearLayoutManager.VERTICAL,
                        false
                )
        );
        binding.listView.addItemDecoration(new ItemSpacingDecoration(24));
        binding.imageView.setOnClickListener(view -> onBackClick(this, view));
        // Registered last, after the list and back button are set up; onDestroy's unregister pairs
        // with this call.
        EventBus.getDefault().register(this);
    }
}
