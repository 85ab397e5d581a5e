/*
 * Stand-in for the KoreanTextMatcher class of the Korean text matcher library (not served by the
 * registry here): searches a text for a pattern, comparing character by character with
 * KoreanCharApproxMatcher (in this package). So a Hangul syllable in the text matches the same
 * syllable, the same syllable typed part-way (호 matches 홍, 달 matches 닭), or its initial
 * consonant alone (ㅎ matches 홍): "ㅎㄱㄷ" and "홍길" are both found in "홍길동".
 * Other characters must be equal.
 */
package io.github.tornezo;

/** A pattern to look for in texts. */
public final class KoreanTextMatcher {

    private final String pattern;

    /** @throws NullPointerException if {@code pattern} is null */
    public KoreanTextMatcher(String pattern) {
        if (pattern == null) {
            throw new NullPointerException("pattern must not be null");
        }
        this.pattern = pattern;
    }

    /**
     * Searches {@code text} for the pattern: it is found when, at some position, every pattern
     * character matches the text character there (KoreanCharApproxMatcher.isMatch). An empty
     * pattern is always found.
     *
     * @throws NullPointerException if {@code text} is null
     */
    public KoreanTextMatch match(String text) {
        if (text == null) {
            throw new NullPointerException("text must not be null");
        }
        int last = text.length() - pattern.length();
        for (int start = 0; start <= last; start++) {
            boolean all = true;
            for (int j = 0; j < pattern.length(); j++) {
                if (!KoreanCharApproxMatcher.isMatch(text.charAt(start + j), pattern.charAt(j))) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return KoreanTextMatch.FOUND;
            }
        }
        return KoreanTextMatch.NONE;
    }
}
