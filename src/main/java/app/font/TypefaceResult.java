package app.font;

import android.graphics.Typeface;

/**
 * The outcome of a font request (core's FontRequestWorker.TypefaceResult, package-private in the
 * core library): the typeface, or a result code other than 0 saying why there is none.
 */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int resultCode;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.resultCode = 0;
    }

    public TypefaceResult(int resultCode) {
        this.typeface = null;
        this.resultCode = resultCode;
    }
}
