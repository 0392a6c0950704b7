/*
 * Adapts the character-map lookup to one language. It can start reading two characters into the
 * text, steps past a leading U+200F mark, and folds three variant characters into U+0623. These
 * changes run before the inherited map lookup in initialOf.
 */
package sp.app.share.alphabet.index;

import android.content.Context;

import app.config.BytesHelper;

public class ArabicCharMap extends LetterLookup {

    public static final String prefixMarker = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String charVariantOne = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String charVariantTwo = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String charVariantThree = BytesHelper.concat(new byte[]{}, new byte[]{});

    public ArabicCharMap(Context context) {
        super(context);
    }

    @Override
    public int findStartIndex(String value) {
        // Text that opens with prefixMarker is read from index 2, so the text must be longer than
        // two characters.
        if (value.startsWith(prefixMarker)) {
            return 2;
        }
        return super.findStartIndex(value);
    }

    @Override
    public int getOffset(char value) {
        // skip a leading right-to-left mark
        if (value == '\u200f')
            return 1;
        else return super.getOffset(value);
    }

    @Override
    public char normalizeChar(char value) {
        String check = String.valueOf(value);
        // Each variant is held as a String, so a character matches only when that constant is
        // exactly that one character.
        if (check.equals(charVariantOne) || check.equals(charVariantTwo) || check.equals(charVariantThree))
            return '\u0623';
        else {
            super.normalizeChar(value);
            return value;
        }
    }
}
