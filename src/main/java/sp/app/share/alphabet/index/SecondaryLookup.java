package sp.app.share.alphabet.index;

import android.content.Context;

// Initials for the second supported script: upper-cased before the lookup.
public class SecondaryLookup extends LetterLookup {
    public SecondaryLookup(Context context) {
        super(context);
    }

    @Override
    public char normalizeChar(char value) {
        return Character.toUpperCase(value);
    }
}
