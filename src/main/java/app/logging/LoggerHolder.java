package app.logging;

import java.util.logging.Logger;

/** Holds the java.util.logging logger that task queues write their events to. */
public final class LoggerHolder {
    public static final LoggerHolder instance = new LoggerHolder();

    public static final Logger logger = Logger.getLogger(LoggerHolder.class.getName());

    private LoggerHolder() {
    }
}
