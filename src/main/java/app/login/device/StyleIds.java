/*
 * Holds integer constants under the name StyleIds: five named entries copy ids from R.string, and
 * twenty-four numbered entries are plain literals.
 */
package app.login.device;

public final class StyleIds {
	// About screen links and footer, audio-note failure text.
	public static final int feedbackLink = com.melrodex.sxbj.R.string.trade_about_feedback;
	public static final int linkSeparator = com.melrodex.sxbj.R.string.trade_about_separator;
	public static final int shareLink = com.melrodex.sxbj.R.string.trade_about_share;
	public static final int footerFormat = com.melrodex.sxbj.R.string.trade_about_footer;
	public static final int failMessage = com.melrodex.sxbj.R.string.trade_note_failed;
	/**
	 * The numbered entries are fixed literals and do not follow R when resources are added or
	 * removed.
	 */
	public static final int STYLE_1 = 2131689609;
	public static final int STYLE_2 = 2131689586;
	public static final int STYLE_3 = 2131689587;
	public static final int STYLE_4 = 2131689608;
	public static final int STYLE_5 = 2131689613;
	public static final int STYLE_6 = 2131689605;
	public static final int STYLE_7 = 2131689616;
	public static final int STYLE_8 = 2131689614;
	public static final int STYLE_9 = 2131689569;
	public static final int STYLE_10 = 2131689593;
	public static final int STYLE_11 = 2131689571;
	public static final int STYLE_12 = 2131689631;
	public static final int STYLE_13 = 2131689594;
	public static final int STYLE_14 = 2131689578;
	public static final int STYLE_15 = 2131689581;
	public static final int STYLE_16 = 2131689583;
	public static final int STYLE_17 = 2131689636;
	public static final int STYLE_18 = 2131689607;
	public static final int STYLE_19 = 2131689589;
	public static final int STYLE_20 = 2131689573;
	public static final int STYLE_21 = 2131689595;
	public static final int STYLE_22 = 2131689628;
	public static final int STYLE_23 = 2131689590;
	public static final int STYLE_24 = 2131689570;
}
