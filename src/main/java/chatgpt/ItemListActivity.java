package chatgpt;

import a5puNttis.pstt525.s5_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import i69.eN.eu.Nstus5ut_2;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.config.BytesHelper;
import app.login.device.DimenIds;
import chat.client.app.device.EntryAdapter;
import chat.client.app.device.ListIcons;
import app.ui.binding2.ListBinding;
import app.main.login.device.model.ItemRecord;
import app.login.core.PrivacyDialogController;
import chat.client.app.model.ListEntry;
import app.dialog.ItemSpacingDecoration;

import common.android.base.activity.BaseBindingActivity;

import sp.oio.eu.ps2o_2;

public final class ItemListActivity extends BaseBindingActivity<ListBinding> {

    public EntryAdapter adapter;


    public static final void onBackClick(ItemListActivity itemListActivity, View view) {
        itemListActivity.finish();
    }

    @Override
    public ListBinding createBinding(LayoutInflater layoutInflater) {
        return ListBinding.inflate(layoutInflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sp.oio.eu.i6oN.i6oN().eN(this);
    }

    @ps2o_2(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(ItemRecord itemRecord) {
        if (itemRecord.getId() == 4) {
            finish();
        }
    }

    public final void initTopBar(int pixels) {
        Nstus5ut_2 topBarSwitchHelper = Nstus5ut_2.oa(this);
        topBarSwitchHelper.upo(pixels);
        topBarSwitchHelper.ta(true);
        topBarSwitchHelper.ps2o(true);
        topBarSwitchHelper.tiu(true);
        topBarSwitchHelper.t6epp6e2(18);
        topBarSwitchHelper.ssp9N();
    }

    @Override
    public void initView(ListBinding binding, Bundle savedInstanceState) {
        initTopBar(DimenIds.topBarDimen);
        PrivacyDialogController.instance.get().init();
        List<ListEntry> baseDataClassList = s5_2.u5i(new ListEntry[]{
                new ListEntry(6, ListIcons.entryIcon6, BytesHelper.concat(new byte[]{}, new byte[]{}), ""),
                new ListEntry(7, ListIcons.entryIcon7, BytesHelper.concat(new byte[]{}, new byte[]{}), ""),
                new ListEntry(11, ListIcons.entryIcon11, BytesHelper.concat(new byte[]{}, new byte[]{}), ""),
                new ListEntry(5, ListIcons.entryIcon5, BytesHelper.concat(new byte[]{}, new byte[]{}), ""),
                new ListEntry(12, ListIcons.entryIcon12, BytesHelper.concat(new byte[]{}, new byte[]{}), "")
        });
        if (!PrivacyDialogController.instance.get().isAgreed()) {
            baseDataClassList = s5_2.u5i(new ListEntry[]{
                    new ListEntry(6, ListIcons.entryIcon6, BytesHelper.concat(new byte[]{}, new byte[]{}), ""),
                    new ListEntry(7, ListIcons.entryIcon7, BytesHelper.concat(new byte[]{}, new byte[]{}), ""),
                    new ListEntry(5, ListIcons.entryIcon5, BytesHelper.concat(new byte[]{}, new byte[]{}), "")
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
        sp.oio.eu.i6oN.i6oN().is9(this);
    }
}
