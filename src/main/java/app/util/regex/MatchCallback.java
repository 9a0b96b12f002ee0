package app.util.regex;

import app.data.CallbackDispatcher;

import java.util.regex.Matcher;

/**
 * The groups of one regex match (a CallbackDispatcher of kind 13 holds the matcher).
 */
public final class MatchCallback {
    public final CallbackDispatcher match;

    public MatchCallback(CallbackDispatcher match) {
        this.match = match;
    }

    /** The text of group index, or null when that group took no part in the match. */
    public String get(int index) {
        return ((Matcher) this.match.payload).group(index);
    }
}
