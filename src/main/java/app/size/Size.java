/*
 * Immutable width-by-height pair with value equality, a hash that mixes both dimensions, and a
 * text form such as 640x480.
 */
package app.size;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (object instanceof Size) {
            Size other = (Size) object;
            return this.width == other.width && this.height == other.height;
        }
        return false;
    }

    public final int hashCode() {
        int h = this.width;
        // Swaps the width's 16-bit halves before the XOR with height; for example, width 1 and
        // height 1 give 65536 ^ 1 = 65537.
        int combined = (h >>> 16) | (h << 16);
        return combined ^ this.height;
    }

    public final String toString() {
        return this.width + "x" + this.height;
    }
}
