package enums;

/**
 * Ordinal of an enum value that the release build stores as an int (ordinal + 1, 0 for null), as
 * R8's enum unboxing does: the screens and view models switch on it.
 */
public final class MatrixType {
    private MatrixType() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static int toIndex(int value) {
        return ordinal(value);
    }

    public static int fromCode(int value) {
        return ordinal(value);
    }
}
