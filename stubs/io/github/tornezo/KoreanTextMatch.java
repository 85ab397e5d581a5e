/*
 * Part of the stand-in for the Korean text matcher library (not served by the registry here):
 * the result of KoreanTextMatcher.match, telling whether the pattern was found.
 */
package io.github.tornezo;

/** The outcome of one search. */
public final class KoreanTextMatch {

    static final KoreanTextMatch NONE = new KoreanTextMatch(false);
    static final KoreanTextMatch FOUND = new KoreanTextMatch(true);

    private final boolean success;

    private KoreanTextMatch(boolean success) {
        this.success = success;
    }

    /** Whether the pattern was found in the text. */
    public boolean success() {
        return success;
    }
}
