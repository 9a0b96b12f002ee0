package app.callbacks;

/**
 * A named marker object (Kotlin coroutines' internal Symbol) under its release-build name; kind 13
 * is the NULL marker app.defaults.DefaultValues holds. Compared by identity; prints as <NAME>.
 */
public final class i_2 {
    public final int kind;
    public final String symbol;

    public i_2(int kind, String symbol) {
        this.kind = kind;
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + this.symbol + ">";
    }
}
