/*
 * Bundles the path and paints for drawing a shadow, with stop arrays for a three-stop linear
 * gradient and a four-stop corner gradient.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {
    public final Path path = new Path();
    public final Paint fillPaint;
    public final Paint edgePaint;
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();

    /**
     * The second argument works out to (int)(0.267 * 255) = 68.
     */
    public final int startColor = c0.a_2.d(Color.BLACK, (int) (0.267 * 0xFF));
    public final int midColor = c0.a_2.d(Color.BLACK, 20);
    public final int endColor = c0.a_2.d(Color.BLACK, 0);

    /**
     * These color arrays are static and zero-filled, so every instance shares them; their lengths
     * match the stop arrays below.
     */
    public static final int[] gradientColors = new int[3];
    public static final float[] gradientStops = {0F, 0.5F, 1F};

    public static final int[] cornerColors = new int[4];
    public static final float[] cornerStops = {0F, 0F, 0.5F, 1F};

    public ShadowPainter() {
        super();

        this.shadowPaint.setColor(this.startColor);
        this.clearPaint.setColor(0);

        this.fillPaint = new Paint(Paint.DITHER_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
        // Built after fillPaint's style is set, so the copy also carries the dither flag and the
        // fill style.
        this.edgePaint = new Paint(this.fillPaint);
    }
}
