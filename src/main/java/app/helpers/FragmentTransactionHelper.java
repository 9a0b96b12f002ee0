package app.helpers;

import app.logging.LoggerHolder;

/**
 * The object a kind-15 TicketSoldRepository guards, made around the logger its work writes to.
 */
public final class FragmentTransactionHelper {
    public final LoggerHolder logger;

    public FragmentTransactionHelper(LoggerHolder logger) {
        this.logger = logger;
    }
}
