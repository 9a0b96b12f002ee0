package n7;

/**
 * A mutable state flow (kotlinx MutableStateFlow): holds the latest value set on it.
 */
public interface a_2 {
    Object getValue();
}
