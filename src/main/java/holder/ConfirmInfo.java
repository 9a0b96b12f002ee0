package holder;

/**
 * A message or confirm request sent to a UI handler: a dialog kind code, the message text, the
 * title (or button label) and the state of the flow that sent it.
 */
public final class ConfirmInfo {
    public final int code;
    public final String message;
    /** The same text as {@link #message}, as the message handlers read it. */
    public final String text;
    public final String title;
    public final Object state;

    public ConfirmInfo(int code, String message, String title, Object state) {
        this.code = code;
        this.message = message;
        this.text = message;
        this.title = title;
        this.state = state;
    }
}
