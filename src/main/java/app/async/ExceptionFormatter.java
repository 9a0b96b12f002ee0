package app.async;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/**
 * Small static helpers that build message texts: an exception's message appended to a builder
 * with a separator (the texts shown when a call fails), joined strings, indexed names. Also
 * the error that an element of a collection that must stay empty raises, and the apply-state
 * step of a pending view.
 */
public final class ExceptionFormatter {

    private ExceptionFormatter() {
    }

    /** Appends the exception's message and then the separator; returns the builder's text. */
    public static String format(Throwable e, StringBuilder builder, String separator) {
        builder.append(e.getMessage());
        builder.append(separator);
        return builder.toString();
    }

    public static String formatException(Throwable e, StringBuilder builder, String separator) {
        return format(e, builder, separator);
    }

    public static String appendMessage(Throwable e, StringBuilder builder, String separator) {
        return format(e, builder, separator);
    }

    public static String appendTrace(Throwable e, StringBuilder builder, String separator) {
        return format(e, builder, separator);
    }

    /** The heading followed by the message. */
    public static String format(String heading, String message) {
        return heading + message;
    }

    /** The prefix followed by the value (a message ending in "Received: " and what was received). */
    public static String format(Object value, String prefix) {
        return prefix + value;
    }

    /** Appends the text and then the suffix; returns the builder's text. */
    public static String insertEventLog(StringBuilder builder, String text, String suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    /** The prefix followed by the index, e.g. "USB:" and 2 give "USB:2". */
    public static String formatIndexed(int index, String prefix) {
        return prefix + index;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The error for a collection that must hold nothing but has an element (the iterator is at
     * that element).
     */
    public static RuntimeException forIterator(Iterator iterator) {
        Object element = iterator.next();
        return new ClassCastException("Unexpected element: " + element);
    }

    public static RuntimeException create(Iterator iterator) {
        return forIterator(iterator);
    }

    /**
     * Applies a pending view's final state to its view: 1 removes it from its parent, 2 makes
     * it visible, 3 gone, 4 invisible.
     */
    public static void bind(View view, int state) {
        switch (state) {
            case 1:
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                return;
            case 2:
                view.setVisibility(View.VISIBLE);
                return;
            case 3:
                view.setVisibility(View.GONE);
                return;
            case 4:
                view.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }
}
