package app.ui.layout.measure;

/**
 * What the layout solver asks of a measurer (behaviours and dimensions per axis, the strategy)
 * and what the measurer answers (measured size and baseline, whether a solver pass is needed).
 */
public final class LayoutMeasure {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean needsSolverPass;
    public int measureStrategy;

    public LayoutMeasure() {
    }
}
