package hotfix;

import app.core.AppFacade;
import lib.patch.engine.core.install.Installer;

// Receives the path of a patch from the AppFacade bridge and hands it to the patch engine.
public class PatchCallback implements AppFacade.ResultCallback {
    @Override
    public void onResult(String patchPath) {
        Installer.onReceiveUpgradePatch(AppFacade.getContext2(), patchPath);
    }
}
