/*
 * Holds integer constants: one named entry read from the generated R colour table, plus six
 * numbered literals that keep their value whatever the build generates into R.
 */
package app.login.device;

public final class DimenIds {
	// Status-bar colour of the menu list screen.
	public static final int topBarDimen = com.melrodex.sxbj.R.color.trade_status_bar;
	public static final int DIMEN_1 = 2131099792;
	public static final int DIMEN_2 = 2131099801;
	public static final int DIMEN_3 = 2131099803;
	public static final int DIMEN_4 = 2131099804;
	public static final int DIMEN_5 = 2131099802;
	public static final int DIMEN_6 = 2131099793;
}
