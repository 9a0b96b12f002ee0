package c5;

import android.graphics.Color;

/**
 * A bitmap laid out for printing: pixels[row][column] holds ARGB colours (after dithering only
 * black and white), with 7 spare rows and columns so reads of a whole byte of dots stay inside.
 */
public final class BitGrid {
    // How the grid was made ready for printing (2: error diffusion)
    public final int mode;
    public int width;
    public int height;
    public Object pixels;

    public BitGrid(int mode) {
        this.mode = mode;
    }

    /** Grey level 0 (black) to 255 (white) of a pixel; transparent pixels count as white. */
    public final int intensity(int row, int column) {
        int color = ((int[][]) this.pixels)[row][column];
        int alpha = Color.alpha(color);
        int grey = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return 255 - (255 - grey) * alpha / 255;
    }

    /** Whether the dot at pixels[row][column] is printed (black). */
    public final boolean bit(int row, int column) {
        return ((int[][]) this.pixels)[row][column] == 0xFF000000;
    }
}
