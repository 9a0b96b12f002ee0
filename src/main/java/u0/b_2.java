package u0;

import android.text.Spanned;
import android.widget.TextView;

import java.util.logging.Logger;

/**
 * Static helpers that the release build merged into one class: data binding's
 * TextViewBindingAdapter.setText (i) and OkHttp's task-runner log lines (a, c).
 */
public final class b_2 {
    private static final Logger taskLogger = Logger.getLogger("okhttp3.internal.concurrent.TaskRunner");

    private b_2() {
    }

    /** TextViewBindingAdapter.setText: sets the text only when its contents differ. */
    public static void i(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int c = 0; c < length; c++) {
            if (str1.charAt(c) != str2.charAt(c)) {
                return true;
            }
        }
        return false;
    }

    /** Logs a task-runner event: "queue message: task". */
    public static void a(Object task, Object queue, String message) {
        taskLogger.fine(queue + " " + String.format("%-22s", message) + ": " + task);
    }

    /** Formats a duration in nanoseconds as a six-character "  12 ms" string. */
    public static String c(long ns) {
        String s;
        if (ns <= -999_500_000L) {
            s = (ns - 500_000_000L) / 1_000_000_000L + " s ";
        } else if (ns <= -999_500L) {
            s = (ns - 500_000L) / 1_000_000L + " ms";
        } else if (ns <= 0L) {
            s = (ns - 500L) / 1_000L + " µs";
        } else if (ns < 999_500L) {
            s = (ns + 500L) / 1_000L + " µs";
        } else if (ns < 999_500_000L) {
            s = (ns + 500_000L) / 1_000_000L + " ms";
        } else {
            s = (ns + 500_000_000L) / 1_000_000_000L + " s ";
        }
        return String.format("%6s", s);
    }
}
