package e8;

import okio.Source;

/** okio's Source under its release-build name, over a real okio.Source. */
public final class y_2 {
    public final Source real;

    public y_2(Source real) {
        this.real = real;
    }
}
