package dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * The buttons of an alert dialog as its click handler sees them: each button's view and the
 * message sent when it is clicked, the handler that dismisses the dialog, and the dialog.
 */
public final class DialogButtonState {
    public View positiveView;
    public Message positiveMessage;
    public View negativeView;
    public Message negativeMessage;
    public View neutralView;
    public Message neutralMessage;
    public Handler handler;
    public DialogInterface dialog;
}
