/*
 * Provides a fragment base that calls ReportFacade.sendNow and then ReportFacade.startSession on
 * every start, and whose showSheet sets the status bar and keyboard handling through ImmersionBar.
 */
package app.login.device;

import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

import app.webbridge.lazy.BaseFragment;
import app.report2.ReportFacade;

public abstract class BaseSheetFragment<T extends ViewBinding> extends BaseFragment<T>{

    @Override
    public void onStart() {
        super.onStart();
        ReportFacade.sendNow();
        ReportFacade.startSession();
    }
    public final void showSheet(int layoutId){
        ImmersionBar bottomSheet = ImmersionBar.with(this);
        bottomSheet.statusBarColor(layoutId);
        bottomSheet.fitsSystemWindows(true);
        bottomSheet.statusBarDarkFont(true);
        bottomSheet.keyboardEnable(true);
        bottomSheet.keyboardMode(18);
        // ImmersionBar applies the chained settings when init runs, so init must stay after every
        // other call on it.
        bottomSheet.init();
    }

}
