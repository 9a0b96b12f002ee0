/*
 * Iterator over a stepped progression that stops only when next equals finalElement exactly, so
 * last must lie a whole number of steps from first. For example, first 0, last 6 and step 2 yield
 * 0, 2, 4, 6.
 */
package app.util.range;

import java.util.NoSuchElementException;

import collections.IntIterator;

public final class RangeIntIterator extends IntIterator {
	public final int finalElement;
	
	public boolean hasNext;
	
	public final int step;
	
	public int next;
	
	public RangeIntIterator(int first, int last, int step) {
		this.step = step;
		this.finalElement = last;
		boolean hasElements;
		if (step > 0) {
			if (first <= last) {
				hasElements = true;
			} else {
				hasElements = false;
			}
		} else if (first >= last) {
			hasElements = true;
		} else {
			hasElements = false;
		}

		this.hasNext = hasElements;
		// An empty progression parks next on last with hasNext false, so a call to nextInt throws
		// NoSuchElementException.
		if (!hasElements) {
			first = last;
		}

		this.next = first;
	}

	@Override
	public final boolean hasNext() {
		return this.hasNext;
	}

	@Override
	public final int nextInt() {
		int value = this.next;
		if (value == this.finalElement) {
			if (this.hasNext) {
				this.hasNext = false;
			} else {
				throw new NoSuchElementException();
			}
		} else {
			this.next = this.step + value;
		}

		return value;
	}
}
