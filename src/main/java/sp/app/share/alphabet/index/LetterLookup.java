/*
 * Maps the first meaningful character of a string to an index initial. The constructor fills
 * charInitials from a string-array resource. initialOf then lets subclasses pick the start
 * position, an offset and a normalized character through three overridable hooks before it
 * consults the map.
 */
package sp.app.share.alphabet.index;

import android.content.Context;
import android.content.res.Resources;

import app.config.BytesHelper;
import sp.is9.share.ThemeIds;

import java.util.HashMap;

public abstract class LetterLookup {

    public static final String unknownCharValue = BytesHelper.concat(new byte[]{}, new byte[]{});

    public HashMap<Character,Character> charInitials;
    public Context context;

    public boolean hashForUnknown;

    public LetterLookup(Context context) {
        BytesHelper.concat(new byte[]{}, new byte[]{});
        hashForUnknown = true;
        this.context=context;
        if (charInitials == null) {
            charInitials = new HashMap<>();
            buildCharMap();
        }
    }

    // each array entry maps all of its characters to its first character
    public final void buildCharMap() {
        Resources res = context.getResources();
        String[] strings = res.getStringArray(ThemeIds.themeId);
        for (String s : strings) {
            int length = s.length();
            char initial = s.charAt(0);
            for (int i = 0; i < length; i++) {
                char curr = s.charAt(i);
                // The first entry wins: with entries "aàá" and "bà", à stays mapped to a.
                if (!charInitials.containsKey(curr)) {
                    charInitials.put(curr, initial);
                }
            }
        }

    }

    public char normalizeChar(char num) {
        return num;
    }
    public int findStartIndex(String value){
        return 0;
    }
    public int getOffset(char value){
        return 0;
    }

    public Character initialOf(CharSequence input) {

        String check = input.toString().trim();

        // The trimmed text must hold more than start plus offset characters, or charAt throws.
        int start = findStartIndex(check);
        char currentChar = check.charAt(start + getOffset(check.charAt(start)));
        currentChar = normalizeChar(currentChar);

        Character letterValue = charInitials.get(currentChar);

        // Unmapped characters give '#' because the constructor sets hashForUnknown. If
        // hashForUnknown is cleared, only the digits 0–9 still give '#', and other characters take
        // the first character of unknownCharValue.
        Character resultValue = letterValue != null ? letterValue:
                (hashForUnknown == true || (currentChar>='0' && currentChar<='9')) ? '#' :
                        unknownCharValue.charAt(0);

        return resultValue;
    }
}
