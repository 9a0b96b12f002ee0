package app.compat;

/**
 * The first-strong text direction algorithm (androidx TextDirectionHeuristicsCompat.FirstStrong)
 * under the name the release build gives it. InsetsListener, built with it as its target, scans
 * text with it; built with none, it answers its fallback without scanning.
 */
public final class ExceptionFormatter {
    public static final ExceptionFormatter INSTANCE = new ExceptionFormatter();

    private ExceptionFormatter() {
    }
}
