package app.login.device;

import N9as59.us.eu;

import i69.eN.eu.Nstus5ut_2;

import lib.base.ui.binding.BaseBindingFragment;
import app.report2.ReportFacade;

public abstract class BaseSheetFragment<T extends eu> extends BaseBindingFragment<T>{

    @Override
    public void onStart() {
        super.onStart();
        ReportFacade.sendNow();
        ReportFacade.startSession();
    }
    public final void showSheet(int layoutId){
        Nstus5ut_2 bottomSheet = Nstus5ut_2.oa(this);
        bottomSheet.upo(layoutId);
        bottomSheet.ta(true);
        bottomSheet.ps2o(true);
        bottomSheet.tiu(true);
        bottomSheet.t6epp6e2(18);
        bottomSheet.ssp9N();
    }

}
