/*
 * Approximate matching of one Korean character against another. decompose() turns a syllable or an
 * initial consonant (either form) into a string of its parts using KoreanChar. Any other character
 * stays a one-character string. isMatch then tests whether the first character's parts begin with
 * the second's.
 */
package io.github.tornezo;

public class KoreanCharApproxMatcher
{
    /**
     * The order of the arguments matters: ch is the full character and chText is the possibly
     * partial one. A non-Korean character decomposes to itself, so 'a' matches 'a' but not 'b'.
     */
    static public boolean isMatch ( char ch, char chText )
    {
        String strCh = decompose ( ch );
        String strChText = decompose ( chText );

        // Determines if the first source string starts with the second target string.
        return strCh.startsWith ( strChText );
    }
    /**
     * The private constructor stops instantiation; the class offers only static methods.
     */
    private KoreanCharApproxMatcher ( ) { }

    static private String decompose ( char ch )
    {
        String strNewCh;

        if ( KoreanChar.isSyllable ( ch ) )
        {
            strNewCh = String.join ( "", KoreanChar.decomposeCompat ( ch ) );
        }
        else if ( KoreanChar.isCompatChoseong ( ch ) )
        {
            strNewCh = KoreanChar.splitJamo ( ch );
        }
        else if ( KoreanChar.isChoseong ( ch ) )
        {
            // The character is first converted to the compatibility form, so it goes through the
            // same splitJamo path as the branch above.
            char chCompatChoseong = KoreanChar.choseongToCompatChoseong ( ch );
            strNewCh = KoreanChar.splitJamo ( chCompatChoseong );
        }
        else
        {
            strNewCh = String.valueOf ( ch );
        }

        return strNewCh;
    }
}
