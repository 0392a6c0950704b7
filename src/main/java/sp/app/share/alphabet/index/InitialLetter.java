/*
 * Picks the index letter shown for a piece of text. initialOf first asks a shared LetterResolver,
 * which is built lazily into a static field. It switches to a LetterLookup chosen by language when
 * the resolver reports a failed backend, when the default locale matches one language code, or
 * when resolving throws. Both static helpers persist between calls until reset clears them.
 */
package sp.app.share.alphabet.index;

import android.content.Context;

import app.config.BytesHelper;
import app.events.LocaleUtil;

import java.util.Locale;

public class InitialLetter {
    public static LetterLookup activeLookup;

    public static LetterResolver activeResolver;

    public final static String fallbackInitial = BytesHelper.concat(new byte[]{}, new byte[]{});

    public static Character latinInitial(Context context, CharSequence input) {
        return new LatinLookup(context).initialOf(input);
    }


    public static Character initialForLanguage(Context context, CharSequence input){
        String currentLang = Locale.getDefault().getLanguage();
        // Chooses ArabicCharMap or SecondaryLookup by comparing the default language with two
        // codes, and TertiaryLookup otherwise; every call stores a new lookup with a freshly built
        // map.
        activeLookup = currentLang.equals(BytesHelper.concat(new byte[]{}, new byte[]{})) ?
                new ArabicCharMap(context) : currentLang.equals(BytesHelper.concat(new byte[]{}, new byte[]{})) ?
                new SecondaryLookup(context) : new TertiaryLookup(context);
        return activeLookup.initialOf(input);
    }

    public static Character initialOf(Context context, CharSequence input) {
        Character result = null;
        // Null, empty or whitespace-only text returns the first character of fallbackInitial at
        // once, so the lookups below never read an empty string.
        if (input == null || input.length() == 0
                || input.toString().trim().isEmpty() || input.toString().trim().equals("")) {
            return fallbackInitial.charAt(0);
        }

        Locale current = LocaleUtil.getDefaultLocale();

        if (activeResolver == null) {
            activeResolver = new LetterResolver(context);
        }

        boolean isRTL = current.getLanguage().equals(BytesHelper.concat(new byte[]{}, new byte[]{}));

        try {
            if (activeResolver == null || activeResolver.isFallbackUsed() || isRTL) {
                result = initialForLanguage(context, input);
            } else {
                String foundChar = activeResolver.resolveInitial(input).trim();
                // A resolver result equal to fallbackInitial goes to the Latin lookup. A second
                // constant or an empty result maps to the fallback character. Any other result
                // contributes its first character.
                if (foundChar.equals(fallbackInitial)) {
                    result = latinInitial(context, input);
                } else if (BytesHelper.concat(new byte[]{}, new byte[]{}).equals(foundChar) || "".equals(foundChar)) {
                    result = fallbackInitial.charAt(0);
                } else {
                    result = foundChar.charAt(0);
                }
            }
        } catch (Exception e) {
            result = initialForLanguage(context, input);
        }
        return result;
    }

    /**
     * Clears both static helpers, so the next initialOf builds a fresh LetterResolver.
     */
    public static void reset() {
        if (activeLookup != null) {
            activeLookup = null;
        }
        if (activeResolver != null) {
            activeResolver = null;
        }
    }
}
