package app.animation.N95ot65i.oNus5i9;

import android.view.ViewGroup;

/** Layout parameters a builder's extra views are added with. */
public class o5_2 {
    public final ViewGroup.LayoutParams layoutParams;

    public o5_2(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }
}
