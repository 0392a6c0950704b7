package sp.app.share.alphabet.index;

import android.content.Context;

// Initials for any other script: letter groups as they are, upper-cased where the script has cases.
public class TertiaryLookup extends LetterLookup {
    public TertiaryLookup(Context context) {
        super(context);
    }

    @Override
    public char normalizeChar(char value) {
        return Character.toUpperCase(value);
    }
}
