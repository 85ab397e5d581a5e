/*
 * Stand-in for the KoreanChar class of the Korean text matcher library (not served by the
 * registry here), written from the Unicode Hangul rules (The Unicode Standard, ch. 3.12
 * "Conjoining Jamo Behavior"): a precomposed syllable S in U+AC00..U+D7A3 is
 * S = 0xAC00 + (L * 21 + V) * 28 + T, with L the initial consonant (choseong, 0..18), V the vowel
 * (jungseong, 0..20) and T the final consonant (jongseong, 0 for none, 1..27). It provides what
 * KoreanCharApproxMatcher uses: recognising syllables and initials, decomposing a syllable into
 * Hangul Compatibility Jamo (U+3131..U+3163), mapping a conjoining initial (U+1100..U+1112) to its
 * compatibility form, and splitting double and compound jamo into their basic letters.
 */
package io.github.tornezo;

/** Hangul syllable and jamo helpers. */
public final class KoreanChar {

    private static final char SYLLABLE_FIRST = '\uAC00';
    private static final char SYLLABLE_LAST = '\uD7A3';
    private static final int JUNGSEONG_COUNT = 21;
    private static final int JONGSEONG_COUNT = 28;

    private static final char CHOSEONG_FIRST = '\u1100';
    private static final char CHOSEONG_LAST = '\u1112';

    /** Compatibility jamo of the 19 initials, in L order: ㄱ ㄲ ㄴ ㄷ ㄸ ㄹ ㅁ ㅂ ㅃ ㅅ ㅆ ㅇ ㅈ ㅉ ㅊ ㅋ ㅌ ㅍ ㅎ. */
    private static final char[] COMPAT_CHOSEONG = {
            '\u3131', '\u3132', '\u3134', '\u3137', '\u3138', '\u3139', '\u3141', '\u3142', '\u3143',
            '\u3145', '\u3146', '\u3147', '\u3148', '\u3149', '\u314A', '\u314B', '\u314C', '\u314D',
            '\u314E',
    };

    /** The 21 vowels are U+314F (ㅏ) .. U+3163 (ㅣ), in V order. */
    private static final char COMPAT_JUNGSEONG_FIRST = '\u314F';

    /**
     * Compatibility jamo of the finals, in T order (index 0, no final, unused): ㄱ ㄲ ㄳ ㄴ ㄵ ㄶ ㄷ
     * ㄹ ㄺ ㄻ ㄼ ㄽ ㄾ ㄿ ㅀ ㅁ ㅂ ㅄ ㅅ ㅆ ㅇ ㅈ ㅊ ㅋ ㅌ ㅍ ㅎ.
     */
    private static final char[] COMPAT_JONGSEONG = {
            '\0',
            '\u3131', '\u3132', '\u3133', '\u3134', '\u3135', '\u3136', '\u3137', '\u3139', '\u313A',
            '\u313B', '\u313C', '\u313D', '\u313E', '\u313F', '\u3140', '\u3141', '\u3142', '\u3144',
            '\u3145', '\u3146', '\u3147', '\u3148', '\u314A', '\u314B', '\u314C', '\u314D', '\u314E',
    };

    /** Double and compound compatibility jamo and the basic letters they are made of. */
    private static final String[][] SPLITS = {
            // double initials / finals
            {"\u3132", "\u3131\u3131"}, // ㄲ = ㄱㄱ
            {"\u3138", "\u3137\u3137"}, // ㄸ = ㄷㄷ
            {"\u3143", "\u3142\u3142"}, // ㅃ = ㅂㅂ
            {"\u3146", "\u3145\u3145"}, // ㅆ = ㅅㅅ
            {"\u3149", "\u3148\u3148"}, // ㅉ = ㅈㅈ
            // compound finals
            {"\u3133", "\u3131\u3145"}, // ㄳ = ㄱㅅ
            {"\u3135", "\u3134\u3148"}, // ㄵ = ㄴㅈ
            {"\u3136", "\u3134\u314E"}, // ㄶ = ㄴㅎ
            {"\u313A", "\u3139\u3131"}, // ㄺ = ㄹㄱ
            {"\u313B", "\u3139\u3141"}, // ㄻ = ㄹㅁ
            {"\u313C", "\u3139\u3142"}, // ㄼ = ㄹㅂ
            {"\u313D", "\u3139\u3145"}, // ㄽ = ㄹㅅ
            {"\u313E", "\u3139\u314C"}, // ㄾ = ㄹㅌ
            {"\u313F", "\u3139\u314D"}, // ㄿ = ㄹㅍ
            {"\u3140", "\u3139\u314E"}, // ㅀ = ㄹㅎ
            {"\u3144", "\u3142\u3145"}, // ㅄ = ㅂㅅ
            // compound vowels
            {"\u3158", "\u3157\u314F"}, // ㅘ = ㅗㅏ
            {"\u3159", "\u3157\u3150"}, // ㅙ = ㅗㅐ
            {"\u315A", "\u3157\u3163"}, // ㅚ = ㅗㅣ
            {"\u315D", "\u315C\u3153"}, // ㅝ = ㅜㅓ
            {"\u315E", "\u315C\u3154"}, // ㅞ = ㅜㅔ
            {"\u315F", "\u315C\u3163"}, // ㅟ = ㅜㅣ
            {"\u3162", "\u3161\u3163"}, // ㅢ = ㅡㅣ
    };

    private KoreanChar() {
    }

    /** Whether {@code c} is a precomposed Hangul syllable (U+AC00 가 .. U+D7A3 힣). */
    public static boolean isSyllable(char c) {
        return c >= SYLLABLE_FIRST && c <= SYLLABLE_LAST;
    }

    /**
     * Whether {@code c} is a modern conjoining initial consonant (Hangul Jamo U+1100 ᄀ ..
     * U+1112 ᄒ).
     */
    public static boolean isChoseong(char c) {
        return c >= CHOSEONG_FIRST && c <= CHOSEONG_LAST;
    }

    /** Whether {@code c} is the compatibility jamo of one of the 19 initial consonants (ㄱ .. ㅎ). */
    public static boolean isCompatChoseong(char c) {
        for (char choseong : COMPAT_CHOSEONG) {
            if (choseong == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * The compatibility jamo of a conjoining initial, e.g. U+1100 (ᄀ) gives U+3131 (ㄱ).
     *
     * @throws IllegalArgumentException if {@code c} is not a modern conjoining initial
     */
    public static char choseongToCompatChoseong(char c) {
        if (!isChoseong(c)) {
            throw new IllegalArgumentException(String.format("U+%04X is not a choseong", (int) c));
        }
        return COMPAT_CHOSEONG[c - CHOSEONG_FIRST];
    }

    /**
     * The basic letters of a compatibility jamo: a double consonant (ㄲ ㄸ ㅃ ㅆ ㅉ), a compound
     * final (ㄳ ㄵ ㄶ ㄺ ㄻ ㄼ ㄽ ㄾ ㄿ ㅀ ㅄ) or a compound vowel (ㅘ ㅙ ㅚ ㅝ ㅞ ㅟ ㅢ) gives its two
     * letters, e.g. ㄲ gives "ㄱㄱ", ㄺ "ㄹㄱ", ㅘ "ㅗㅏ"; any other character gives itself.
     */
    public static String splitJamo(char c) {
        for (String[] split : SPLITS) {
            if (split[0].charAt(0) == c) {
                return split[1];
            }
        }
        return String.valueOf(c);
    }

    /**
     * A syllable's parts as compatibility jamo, each split into its basic letters (splitJamo):
     * initial, vowel, and final if there is one. E.g. 한 gives {"ㅎ", "ㅏ", "ㄴ"}, 꽝 gives
     * {"ㄱㄱ", "ㅗㅏ", "ㅇ"}, 닭 gives {"ㄷ", "ㅏ", "ㄹㄱ"}, 가 gives {"ㄱ", "ㅏ"}; joined, they are
     * the keystrokes that type the syllable, so a syllable typed part-way is a prefix of them.
     *
     * @throws IllegalArgumentException if {@code c} is not a Hangul syllable
     */
    public static String[] decomposeCompat(char c) {
        if (!isSyllable(c)) {
            throw new IllegalArgumentException(String.format("U+%04X is not a Hangul syllable", (int) c));
        }
        int index = c - SYLLABLE_FIRST;
        int l = index / (JUNGSEONG_COUNT * JONGSEONG_COUNT);
        int v = (index % (JUNGSEONG_COUNT * JONGSEONG_COUNT)) / JONGSEONG_COUNT;
        int t = index % JONGSEONG_COUNT;
        String choseong = splitJamo(COMPAT_CHOSEONG[l]);
        String jungseong = splitJamo((char) (COMPAT_JUNGSEONG_FIRST + v));
        if (t == 0) {
            return new String[]{choseong, jungseong};
        }
        return new String[]{choseong, jungseong, splitJamo(COMPAT_JONGSEONG[t])};
    }
}
