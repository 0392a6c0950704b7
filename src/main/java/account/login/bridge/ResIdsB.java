/*
 * A second group of resource ids, set in a static block like ResIdsA, so readers pick up a changed
 * value here without being rebuilt.
 */
package account.login.bridge;

/**
 * Resource ID constants.
 */
public final class ResIdsB {

    public static final int edtPassword, imgAvatar, txtLabel;
    public static final int btnClose, btnRetry, btnSubmit;
    public static final int txtError, viewProgress;
    public static final int layoutMain, imgIcon;

    static {
        edtPassword = 2131296713;
        imgAvatar = 2131296739;
        txtLabel = 2131296377;
        btnClose = 2131296600;
        btnRetry = 2131296641;
        btnSubmit = 2131296711;
        txtError = 2131296712;
        viewProgress = 2131296997;
        layoutMain = 2131296601;
        imgIcon = 2131296550;
    }
}
