/*
 * Android resource ids held as ints and assigned in a static block. Because of that they are final
 * but not compile-time constants, so code that reads them is not handed inlined copies.
 */
package account.login.bridge;

/**
 * Resource ID constants.
 */
public final class ResIdsA {
    public static final int btnBack, btnCancel, layoutRoot, titleText,
        txtDesc, edtInput, viewDivider, viewHeader;

    public static final int btnConfirm, imgLogo, txtHint, txtTimer, viewFooter;

    static {
        btnBack = 2131689557;
        btnCancel = 2131689562;
        layoutRoot = 2131689547;
        titleText = 2131689566;
        txtDesc = 2131689549;
        edtInput = 2131689567;
        viewDivider = 2131689553;
        viewHeader = 2131689555;
        btnConfirm = 2131689556;
        imgLogo = 2131689564;
        txtHint = 2131689551;
        txtTimer = 2131689565;
        viewFooter = 2131689548;
    }
}
