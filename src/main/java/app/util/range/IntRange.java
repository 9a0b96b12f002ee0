/*
 * Inclusive integer range that counts as empty when first exceeds last. Equality and hashing treat
 * all empty ranges as one value and otherwise compare only the endpoints, ignoring step. For
 * example, 5..3 equals EMPTY (1..0), and both hash to -1.
 */
package app.util.range;

public final class IntRange extends IntProgression {
	public static final IntRange EMPTY = new IntRange(1, 0, 1);
	
	public IntRange(int first, int last, int step) {
		super(first, last, step);
	}
	
	@Override
	public boolean equals(Object other) {
		boolean result;
		if (other instanceof IntRange) {
			if (this.isEmpty() && ((IntRange) other).isEmpty()) {
				result = true;
			} else {
				IntRange other1 = (IntRange) other;
				if (this.first != other1.first || this.last != other1.last) {
					result = false;
					return result;
				}
				
				result = true;
			}
		} else {
			result = false;
		}
		
		return result;
	}
	
	@Override
	public int hashCode() {
		return this.isEmpty() ? -1 : this.first * 31 + this.last;
	}
	
	@Override
	public boolean isEmpty() {
		return this.first > this.last;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		return builder.append(this.first).append("..").append(this.last).toString();
	}
}
