package sp.app.share.alphabet.index;

import android.content.Context;

import java.text.Normalizer;

// Initials for Latin-script names: accents are dropped and the letter is upper-cased before the lookup.
public class LatinLookup extends LetterLookup {
    public LatinLookup(Context context) {
        super(context);
    }

    @Override
    public char normalizeChar(char value) {
        String plain = Normalizer.normalize(String.valueOf(value), Normalizer.Form.NFD);
        return Character.toUpperCase(plain.charAt(0));
    }
}
