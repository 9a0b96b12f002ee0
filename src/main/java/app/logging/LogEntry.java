package app.logging;

/** A named unit of work, as CompatUtils.log names it in a log line. */
public class LogEntry {
    public final String name;

    public LogEntry(String name) {
        this.name = name;
    }
}
