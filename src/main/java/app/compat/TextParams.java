/*
 * Holds text-layout settings (a paint, a direction heuristic, a break strategy and a hyphenation
 * frequency) and compares them by value. equals and hashCode read the paint's attributes one by
 * one rather than relying on TextPaint identity, so two separate paints set up alike give equal
 * instances.
 */
package app.compat;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextParams {
	public final TextPaint paint;
	
	public final TextDirectionHeuristic direction;
	
	public final int breakStrategy;
	
	public final int hyphenationFrequency;
	
	public TextParams(TextPaint paint, TextDirectionHeuristic direction, int breakStrategy, int hyphenationFrequency) {
		if (Build.VERSION.SDK_INT >= 29) {
			new PrecomputedText.Params.Builder(paint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(direction).build();
		}
		
		this.paint = paint;
		this.direction = direction;
		this.breakStrategy = breakStrategy;
		this.hyphenationFrequency = hyphenationFrequency;
	}
	
	public TextParams(PrecomputedText.Params params) {
		this.paint = params.getTextPaint();
		this.direction = params.getTextDirection();
		this.breakStrategy = params.getBreakStrategy();
		this.hyphenationFrequency = params.getHyphenationFrequency();
	}
	
	@Override
	public boolean equals(Object o) {
		// The integer settings are checked first, then the paint attributes in turn. The first
		// mismatch returns false, and result is reached only after every check passes.
		boolean result = true;
		if (o == this) {
			return true;
		} else if (!(o instanceof TextParams)) {
			return false;
		} else if (this.breakStrategy != ((TextParams) o).breakStrategy) {
			return false;
		} else if (this.hyphenationFrequency != ((TextParams) o).hyphenationFrequency) {
			return false;
		} else {
			TextPaint paint = this.paint;
			float textSize = paint.getTextSize();
			TextPaint otherPaint = ((TextParams) o).paint;
			if (textSize == otherPaint.getTextSize()) {
				if (paint.getTextScaleX() == otherPaint.getTextScaleX()) {
					if (paint.getTextSkewX() != otherPaint.getTextSkewX()) {
						return false;
					} else if (paint.getLetterSpacing() != otherPaint.getLetterSpacing()) {
						return false;
					} else if (paint.isElegantTextHeight() != otherPaint.isElegantTextHeight()) {
						return false;
					} else if (!TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings())) {
						return false;
					} else if (paint.getFlags() != otherPaint.getFlags()) {
						return false;
					} else if (!paint.getTextLocales().equals(otherPaint.getTextLocales())) {
						return false;
					}

					// Two null typefaces count as equal, while a null typeface against a non-null
					// one counts as different.
					if (paint.getTypeface() == null) {
						if (otherPaint.getTypeface() != null) {
							return false;
						}
					} else if (!paint.getTypeface().equals(otherPaint.getTypeface())) {
						return false;
					}

					// The direction heuristic is compared by reference, so two distinct heuristic
					// objects never count as equal even if they behave alike.
					if (this.direction != ((TextParams) o).direction) {
						return false;
					} else {
						return result;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
	}
	
	@Override
	public int hashCode() {
		// Hashes the settings that equals compares, except font feature settings; leaving one out
		// still gives equal instances equal hashes. Primitives are boxed into the array before
		// Objects.hash.
		Object[] values = new Object[11];
		TextPaint paint = this.paint;
		values[0] = paint.getTextSize();
		values[1] = paint.getTextScaleX();
		values[2] = paint.getTextSkewX();
		values[3] = paint.getLetterSpacing();
		values[4] = paint.getFlags();
		values[5] = paint.getTextLocales();
		values[6] = paint.getTypeface();
		values[7] = paint.isElegantTextHeight();
		
		Integer strategy = this.breakStrategy;
		Integer frequency = this.hyphenationFrequency;
		values[8] = this.direction;
		values[9] = strategy;
		values[10] = frequency;
		
		return Objects.hash(values);
	}
	
	@Override
	public String toString() {
		// Lists the paint attributes, including font variation settings, then the three other
		// settings, inside braces.
		TextPaint paint = this.paint;
		String size = "textSize=" + paint.getTextSize();
		String scaleX = ", textScaleX=" + paint.getTextScaleX();
		String skewX = ", textSkewX=" + paint.getTextSkewX();
		String spacing = ", letterSpacing=" + paint.getLetterSpacing();
		String elegant = ", elegantTextHeight=" + paint.isElegantTextHeight();
		String locales = ", textLocale=" + paint.getTextLocales();
		String typeface = ", typeface=" + paint.getTypeface();
		String variation = ", variationSettings=" + paint.getFontVariationSettings();
		String textDir = ", textDir=" + this.direction;
		String strategy = ", breakStrategy=" + this.breakStrategy;
		String frequency = ", hyphenationFrequency=" + this.hyphenationFrequency;
		return "{" + size + scaleX + skewX + spacing + elegant + locales + typeface + variation + textDir + strategy + frequency + "}";
	}
}
