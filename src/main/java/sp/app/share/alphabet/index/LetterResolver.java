/*
 * Resolves the index label for a string through a backend chosen once in the constructor.
 * resolveInitial strips marks from the text and asks the backend for a bucket position and its
 * label. It then turns blank or special labels into group constants by inspecting the first code
 * point. The reflective backends wrap classes loaded by name and fall back to DefaultLookup's
 * alphabet for any single call that throws.
 */
package sp.app.share.alphabet.index;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import app.config.BytesHelper;
import app.events.LocaleUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public class LetterResolver {

    static {
        BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    /**
     * Label given to letters the backend leaves blank; it is one of two constants, depending on
     * whether the configuration locale is Japanese.
     */
    public final String defaultGroup;

    public final DefaultLookup backend;

    /**
     * Set when a reflective backend's constructor throws and never cleared, so it stays true even
     * when a later backend builds successfully; InitialLetter reads it to bypass this class.
     */
    public boolean fallbackUsed = false;

    public static final String symbolGroup = BytesHelper.concat(new byte[]{}, new byte[]{});

    public static final String specialGroupA = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String specialGroupB = BytesHelper.concat(new byte[]{}, new byte[]{});
    public static final String specialGroupC = BytesHelper.concat(new byte[]{}, new byte[]{});

    public static final Pattern stripPattern = Pattern.compile(BytesHelper.concat(new byte[]{}, new byte[]{}));

    public boolean isFallbackUsed() {
        return fallbackUsed;
    }

    public LetterResolver(Context context) {
        DefaultLookup backendAlgorithm = null;
        Locale currentLocale = currentLocale(context);
        // A Chinese-language configuration on API 24 and newer goes straight to PinyinLookup and
        // skips the reflective backends.
        if (Build.VERSION.SDK_INT >= 24 && currentLocale != null && Locale.CHINESE.getLanguage().equals(
                currentLocale.getLanguage())) {
            backendAlgorithm = new PinyinLookup();
        }
        try {
            // Above API 23, unless PinyinLookup was already chosen, the locale-list engine is
            // tried first; any exception from its reflection leaves the backend null.
            if (backendAlgorithm == null && Build.VERSION.SDK_INT > 23) {
                backendAlgorithm = new ReflectiveIcuLookup(context);
            }
        } catch (Exception e) {
            fallbackUsed = true;
        }

        // Reached on API 23 and below, or after the first reflective attempt failed.
        if (backendAlgorithm == null) {
            try {
                backendAlgorithm = new ReflectiveFallbackLookup(context);
            } catch (Exception fe) {
                fallbackUsed = true;
            }
        }
        // A Chinese locale still gets PinyinLookup when the second reflective attempt also failed.
        if (backendAlgorithm == null && currentLocale != null && Locale.CHINESE.getLanguage().equals(
                currentLocale.getLanguage())) {
            backendAlgorithm = new PinyinLookup();
        }

        // AlphabetLookup is the last resort, so backend is never null.
        this.backend = (backendAlgorithm == null) ? new AlphabetLookup() : backendAlgorithm;

        this.defaultGroup = context.getResources().getConfiguration().locale.
                getLanguage().equals(Locale.JAPANESE.getLanguage()) ? BytesHelper.concat(new byte[]{}, new byte[]{})
                : BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    /**
     * Returns the configuration's single locale field, or null when there is no configuration; the
     * constructor checks for null before it compares languages.
     */
    public static Locale currentLocale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        if (config == null) {
            return null;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        return config.locale;
    }

    public static String stripMarks(CharSequence in) {
        // Null passes through as null; in other text every stripPattern match is replaced.
        if (in == null) {
            return null;
        }
        return stripPattern.matcher(in).replaceAll(BytesHelper.concat(new byte[]{}, new byte[]{}));
    }

    public String resolveInitial(CharSequence value) {

        String normalized = stripMarks(value);
        int index = backend.findStartIndex(normalized);
        String initial = backend.letterAt(index);

        String computedInitial;
        Locale currentLocale = LocaleUtil.getDefaultLocale();
        // Only for one language code, and only when the backend gave a blank label for non-empty
        // text: the first character, taken after any leading U+200F, is compared with three
        // special groups that each return a fixed label.
        if (currentLocale.getLanguage().equals(BytesHelper.concat(new byte[]{}, new byte[]{})) && initial.trim().isEmpty() && normalized.length() > 0) {
            char curr = normalized.charAt(0);
            // skip a leading right-to-left mark
            if (curr == '\u200f') {
                // If the text is only that mark, charAt(1) throws, and the catch in
                // InitialLetter.initialOf then uses its language lookup.
                curr = normalized.charAt(1);
            }
            String firstChar = String.valueOf(curr);
            if (firstChar.equals(specialGroupA) || firstChar.equals(specialGroupB) || firstChar.equals(specialGroupC)) {
                return BytesHelper.concat(new byte[]{}, new byte[]{});
            }
        }

        // A label that is empty after stripping means the backend found no bucket. The first code
        // point then decides the group: digit, letter (defaultGroup) or anything else
        // (symbolGroup).
        if (stripMarks(initial).isEmpty() && normalized.length() > 0) {
            int codePoint = normalized.codePointAt(0);

            if (Character.isDigit(codePoint)) {
                computedInitial = BytesHelper.concat(new byte[]{}, new byte[]{});
            } else if (Character.isLetter(codePoint)) {
                computedInitial = defaultGroup;
            } else {
                computedInitial = symbolGroup;
            }
        } else {
            // A label equal to this constant is also reported as symbolGroup; every other label is
            // returned as the backend gave it.
            if (initial.equals(BytesHelper.concat(new byte[]{}, new byte[]{}))) {
                computedInitial = symbolGroup;
            } else {
                computedInitial = initial;
            }
        }
        return computedInitial;
    }

    /**
     * Base backend: it indexes by the first character's position in its alphabet constant. It also
     * serves as the per-call fallback for both reflective backends.
     */
    public static class DefaultLookup {
        public static final String alphabet = BytesHelper.concat(new byte[]{}, new byte[]{});

        /**
         * Derived from a separate constant's length minus one, not from alphabet; it is used for
         * empty or unmatched text.
         */
        public static final int defaultIndex = BytesHelper.concat(new byte[]{}, new byte[]{}).length() - 1;

        public DefaultLookup() {
        }

        public int findStartIndex(String input) {
            if (input.isEmpty()) {
                return defaultIndex;
            }

            // Uppercasing makes lower and upper case land on the same position: a first character
            // found at index k returns k.
            String first = input.substring(0, 1).toUpperCase();

            int index = alphabet.indexOf(first);

            if (index != -1) {
                return index;
            }

            return defaultIndex;
        }

        public String letterAt(int index) {
            // Returns the one-character label at that position; an index outside alphabet throws
            // StringIndexOutOfBoundsException.
            return alphabet.substring(index, index + 1);
        }
    }

    // builds an index engine through reflection from the configured locales
    public static class ReflectiveIcuLookup extends DefaultLookup {
        public Object engine;
        public Method lookupMethod;
        public Method entryAtMethod;
        public Method entryTextMethod;

        /**
         * Any reflection failure propagates out of this constructor, and LetterResolver catches it
         * to set fallbackUsed.
         */
        public ReflectiveIcuLookup(Context context) throws ClassNotFoundException, IllegalAccessException,
                InstantiationException, NoSuchMethodException, InvocationTargetException {
            super();
            Configuration config = context.getResources().getConfiguration();
            Locale defaultLocale;

            // Reads the configuration's locale list reflectively and takes its size and first
            // element, using English when the list is empty.
            Method getLocalesMethod = Configuration.class.getDeclaredMethod(BytesHelper.concat(new byte[]{}, new byte[]{}));

            Object locales = getLocalesMethod.invoke(config);

            Method sizeMethod = locales.getClass().getDeclaredMethod(BytesHelper.concat(new byte[]{}, new byte[]{}));
            int size = (Integer) sizeMethod.invoke(locales);

            Method getMethod = locales.getClass().getDeclaredMethod(BytesHelper.concat(new byte[]{}, new byte[]{}), int.class);
            defaultLocale = (size == 0) ? Locale.ENGLISH : (Locale) getMethod.invoke(locales, 0);

            Class<?> AlphabeticIndexClass = Class.forName(BytesHelper.concat(new byte[]{}, new byte[]{}));

            Constructor<?> constructor = AlphabeticIndexClass.getConstructor(Locale.class);
            engine = constructor.newInstance(defaultLocale);

            Method setLocalesMethod = AlphabeticIndexClass.getDeclaredMethod(BytesHelper.concat(new byte[]{}, new byte[]{}), Locale[].class);

            // The same Locale[] method is invoked twice, first with the default locale and then
            // with English, before the build method runs.
            setLocalesMethod.invoke(engine, new Object[]{new Locale[]{Locale.getDefault()}});
            setLocalesMethod.invoke(engine, new Object[]{new Locale[]{Locale.ENGLISH}});

            Method buildeMethod = engine.getClass().getDeclaredMethod(BytesHelper.concat(new byte[]{}, new byte[]{}));
            // The built object replaces engine, so the lookup and entry methods below are resolved
            // on the built object's class.
            engine = buildeMethod.invoke(engine);

            lookupMethod = engine.getClass().getDeclaredMethod(BytesHelper.concat(new byte[]{}, new byte[]{}), CharSequence.class);
            entryAtMethod = engine.getClass().getDeclaredMethod(BytesHelper.concat(new byte[]{}, new byte[]{}), int.class);
            // The label getter is found on the declared return type of the entry method, and
            // letterAt invokes it on each entry.
            Method getLabelMethod = entryAtMethod.getReturnType().getDeclaredMethod(BytesHelper.concat(new byte[]{}, new byte[]{}));
            entryTextMethod = getLabelMethod;
        }

        @Override
        public int findStartIndex(String input) {
            int index;
            try {
                // A throwing invocation falls back to DefaultLookup's alphabet for this call only;
                // later calls still use the engine.
                index = (Integer) lookupMethod.invoke(engine, input);
            } catch (Exception e) {
                index = super.findStartIndex(input);
            }
            return index;
        }

        @Override
        public String letterAt(int index) {
            String letter;

            try {
                // Two reflective calls fetch the entry at the index and then read its label; any
                // failure uses DefaultLookup.letterAt with the same index.
                Object entry = entryAtMethod.invoke(engine, index);
                letter = (String) entryTextMethod.invoke(entry);
            } catch (Exception e) {
                letter = super.letterAt(index);
            }

            return letter;
        }
    }

    /**
     * Second reflective backend: it loads a class by name and builds it with the default locale.
     * For any non-English locale it also passes English through a Locale setter.
     */
    public static class ReflectiveFallbackLookup extends DefaultLookup {
        public Method lookupMethod;
        public Method letterAtMethod;
        public Object engine;

        public ReflectiveFallbackLookup(Context context) throws ClassNotFoundException,
                IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
            super();
            Locale defaultLocale = LocaleUtil.getDefaultLocale();
            Class<?> algorithmClass = Class.forName(BytesHelper.concat(new byte[]{}, new byte[]{}));
            lookupMethod = algorithmClass.getDeclaredMethod(BytesHelper.concat(new byte[]{}, new byte[]{}), String.class);
            letterAtMethod = algorithmClass.getDeclaredMethod(BytesHelper.concat(new byte[]{}, new byte[]{}), int.class);
            Constructor<?> constructor = algorithmClass.getConstructor(Locale.class);
            engine = constructor.newInstance(defaultLocale);

            if (!defaultLocale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
                Method setLocaleMethod = algorithmClass.getDeclaredMethod(BytesHelper.concat(new byte[]{}, new byte[]{})
                        , Locale.class);
                setLocaleMethod.invoke(engine, Locale.ENGLISH);
            }
        }

        @Override
        public int findStartIndex(String input) {

            int index;
            try {
                // Same per-call fallback as the other reflective backend: a throw yields
                // DefaultLookup's index for this input.
                index = (Integer) lookupMethod.invoke(engine, input);
            } catch (Exception e) {
                index = super.findStartIndex(input);
            }

            return index;
        }

        @Override
        public String letterAt(int index) {

            String name;

            try {
                // The engine maps an index directly to its label string; on failure the base
                // alphabet's character at that index is used.
                name = (String) letterAtMethod.invoke(engine, index);
            } catch (Exception e) {
                name = super.letterAt(index);
            }

            return name;
        }
    }

    /**
     * Works from its own letters constant; text whose first character is not listed is looked up
     * through ConnectivityListener's candidates before lastIndex is used.
     */
    public static final class PinyinLookup extends DefaultLookup {
        public static final String letters = BytesHelper.concat(new byte[]{}, new byte[]{});
        public static final int lastIndex = BytesHelper.concat(new byte[]{}, new byte[]{}).length() - 1;

        public PinyinLookup() {
            super();
        }

        @Override
        public int findStartIndex(String input) {
            if (input.isEmpty()) {
                return lastIndex;
            }
            String first = input.substring(0, 1).toUpperCase();
            int index = letters.indexOf(first);
            if (index != -1) {
                return index;
            } else {
                // not a listed letter: use the first letter of the first candidate
                ArrayList<ConnectivityListener.Candidate> pys = ConnectivityListener.getInstance().candidatesOf(input);
                // A null or empty candidate list, an empty candidate text, or a first letter that
                // is not in letters all end at lastIndex.
                if (pys != null && !pys.isEmpty()) {
                    String py = pys.get(0).text;
                    if (!TextUtils.isEmpty(py)) {
                        index = letters.indexOf(py.substring(0, 1).toUpperCase());
                        if (index != -1) {
                            return index;
                        }
                    }
                }
                return lastIndex;
            }
        }

        @Override
        public String letterAt(int index) {
            return letters.substring(index, index + 1);
        }
    }

    /**
     * Plain alphabet backend used when no other backend could be built: it returns the position of
     * the uppercased first character in letters, or lastIndex for empty or unlisted text.
     */
    public static final class AlphabetLookup extends DefaultLookup {
        public static final String letters = BytesHelper.concat(new byte[]{}, new byte[]{});
        public static final int lastIndex = BytesHelper.concat(new byte[]{}, new byte[]{}).length() - 1;

        public AlphabetLookup() {
            super();
        }

        @Override
        public int findStartIndex(String input) {
            if (input.isEmpty()) {
                return lastIndex;
            }
            String first = input.substring(0, 1).toUpperCase();
            int index = letters.indexOf(first);
            if (index != -1) {
                return index;
            } else {
                return lastIndex;
            }
        }

        @Override
        public String letterAt(int index) {
            // Expects an index produced by this class's findStartIndex, which always lies within
            // letters only if lastIndex does.
            return letters.substring(index, index + 1);
        }
    }
}
