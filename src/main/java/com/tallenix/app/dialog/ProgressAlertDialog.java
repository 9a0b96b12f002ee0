/*
 * Lays out a message above a horizontal progress bar in a vertical, padded layout and uses it as
 * the dialog's content. setProgress updates the text and switches the bar between determinate and
 * indeterminate.
 */
package com.tallenix.app.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A non-cancelable AlertDialog showing a message and a progress bar (value of max). */
public class ProgressAlertDialog extends compat.AppDialog {
    public final ProgressBar progressBar;
    public final TextView messageView;

    public ProgressAlertDialog(Context context) {
        super(context, 0);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // This is 24 dp in pixels. At a density of 2.0 it gives 48 px of padding on every side.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        messageView = new TextView(context);
        // The horizontal style draws a fillable bar. The default style is a spinner that ignores
        // progress.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        layout.addView(messageView);
        layout.addView(progressBar);
        setView(layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /** Shows progress of max; a max of 0 or less shows an indeterminate bar. */
    public void setProgress(int progress, int max, String message) {
        messageView.setText(message);
        // For example, setProgress(3, 10, text) fills 30% of the bar.
        if (max > 0) {
            progressBar.setIndeterminate(false);
            progressBar.setMax(max);
            progressBar.setProgress(progress);
        } else {
            progressBar.setIndeterminate(true);
        }
    }
}
