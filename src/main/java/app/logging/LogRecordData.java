package app.logging;

/** A named queue that runs LogEntry work, as CompatUtils.log names it in a log line. */
public class LogRecordData {
    public final String name;

    public LogRecordData(String name) {
        this.name = name;
    }
}
