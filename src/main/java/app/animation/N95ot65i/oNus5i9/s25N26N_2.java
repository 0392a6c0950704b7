package app.animation.N95ot65i.oNus5i9;

import android.view.View;

/** The views of a built dialog: its content and the optional header and footer views. */
public class s25N26N_2 {
    public final View content;
    public final View header;
    public final View footer;

    public s25N26N_2(View content, View header, View footer) {
        this.content = content;
        this.header = header;
        this.footer = footer;
    }
}
