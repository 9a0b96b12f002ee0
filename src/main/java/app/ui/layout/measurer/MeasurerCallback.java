package app.ui.layout.measurer;

import app.ui.layout.WidgetNode;
import app.ui.layout.measure.LayoutMeasure;

/**
 * Measures one widget for the layout solver and writes the result into measure.
 */
public interface MeasurerCallback {
    void measure(WidgetNode widget, LayoutMeasure measure);
}
