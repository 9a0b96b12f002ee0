package q6;

import java.util.Collections;
import java.util.Set;

/** Kotlin's EmptySet under its short name: f is the shared empty set. */
public final class t_2 {
    public static final Set f = Collections.emptySet();

    private t_2() {
    }
}
