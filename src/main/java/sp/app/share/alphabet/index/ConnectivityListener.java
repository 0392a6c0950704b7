/*
 * One shared instance builds an ICU Transliterator on first need and reuses it. candidatesOf walks
 * the input by code point, so a surrogate pair stays one character and yields one Candidate.
 */
package sp.app.share.alphabet.index;

import android.icu.text.Transliterator;

import java.util.ArrayList;

// Hanzi to Pinyin: each character of the input becomes a candidate; a Han character's text is its Pinyin
// (without tone marks), any other character stays as it is.
public final class ConnectivityListener {
    public static final ConnectivityListener INSTANCE = new ConnectivityListener();

    public static class Candidate {
        public String text;

        public Candidate(String text) {
            this.text = text;
        }
    }

    private Transliterator transliterator;

    public static ConnectivityListener getInstance() {
        return INSTANCE;
    }

    private synchronized Transliterator transliterator() {
        if (transliterator == null) {
            // The chain first converts Han to Latin Pinyin, then Latin-ASCII strips the
            // diacritics. It is built only when the first Han character is met. The synchronized
            // accessor keeps two threads from both creating it.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator;
    }

    public ArrayList<Candidate> candidatesOf(String input) {
        ArrayList<Candidate> result = new ArrayList<>();
        // Null input gives an empty list instead of an exception.
        if (input == null) {
            return result;
        }
        for (int i = 0; i < input.length(); ) {
            int cp = input.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                // Surrounding whitespace is trimmed and the result is upper-cased, so a Han
                // character's Pinyin, such as "zhong", becomes "ZHONG".
                result.add(new Candidate(transliterator().transliterate(ch).trim().toUpperCase()));
            } else {
                result.add(new Candidate(ch));
            }
            // Steps two chars for a supplementary code point and one otherwise.
            i += Character.charCount(cp);
        }
        return result;
    }
}
