/*
 * Adapts one shared target object to three roles by casting it per method: an ExceptionFormatter
 * for a text-direction check, a TicketViewModel for the transfer callbacks, and a SheetBehavior
 * for window-insets handling. The fallback flag adjusts each role. A caller must build the
 * instance with the target type that the methods it calls expect; the other methods throw
 * ClassCastException.
 */
package app.compat;

import android.view.View;
import android.view.ViewGroup;

import app.bottomsheet.SheetBehavior;

import java.util.function.Consumer;

import app.listener.ExtendedTransferListener;

import app.lottery.sales.TicketViewModel;

import androidx.core.view.WindowInsetsCompat;

import app.events.UiEvent;

import androidx.core.graphics.Insets;

import com.google.android.material.internal.ViewUtils.RelativePadding;
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener;

public final class InsetsListener implements ExtendedTransferListener, OnApplyWindowInsetsListener {
	public final Object target;
	
	public final boolean fallback;
	
	public InsetsListener(ExceptionFormatter formatter, boolean fallback) {
		this.target = formatter;
		this.fallback = fallback;
	}
	
	public InsetsListener(String text, boolean fallback) {
		this.fallback = fallback;
		this.target = text;
	}
	
	public InsetsListener(Object target, boolean fallback) {
		this.target = target;
		this.fallback = fallback;
	}
	
	public boolean isFallback() {
		return this.fallback;
	}
	
	/**
	 * Returns true when the first strongly directional character among the first count characters
	 * is right-to-left (RIGHT_TO_LEFT, RIGHT_TO_LEFT_ARABIC, or an RLE/RLO control), and false
	 * when it is left-to-right (LEFT_TO_RIGHT or LRE/LRO). It returns the fallback flag when no
	 * such character is found or the formatter is null. Null text, a negative count or a count
	 * beyond the length throws IllegalArgumentException, even with a null formatter.
	 */
	public boolean isLtrText(CharSequence text, int count) {
		if (text != null && count >= 0 && text.length() - count >= 0) {
			ExceptionFormatter formatter = (ExceptionFormatter) this.target;
			if (formatter == null) {
				return this.isFallback();
			} else {
				// Scan until the first character with a strong direction decides the result
				int state = 2;
				// State 2 means undecided, and neutral characters such as digits or spaces keep
				// it. Example: "12 " followed by a Hebrew letter leaves state 2 for three steps,
				// then the letter sets 0, so the result is true.
				for (int index = 0; (index < count) && (state == 2); ++index) {
					byte directionality = Character.getDirectionality(text.charAt(index));
					InsetsListener defaultLtr = TextDirections.DEFAULT_LTR;
					if (directionality != 0) {
						if (directionality != 1 && directionality != 2) {
							switch (directionality) {
								case 14:
								case 15:
									state = 1;
									break;
								case 16:
								case 17:
									state = 0;
									break;
								default:
									state = 2;
							}
						} else {
							state = 0;
						}
					} else {
						state = 1;
					}
				}
				
				boolean result;
				if (state != 0) {
					if (state != 1) {
						result = this.isFallback();
					} else {
						result = false;
					}
				} else {
					result = true;
				}
				
				return result;
			}
		} else {
			throw new IllegalArgumentException();
		}
	}
	
	@Override
	public void onStart() {
		TicketViewModel viewModel = (TicketViewModel) this.target;
		viewModel.messages.i(new UiEvent(3, ""));
	}
	
	@Override
	public void onSuccess(UiEvent event) {
		TicketViewModel viewModel = (TicketViewModel) this.target;
		viewModel.printTicketFlow(true, true, true, true);
		viewModel.messages.i(event);
	}
	
	@Override
	public void onFailure(UiEvent event) {
		TicketViewModel viewModel = (TicketViewModel) this.target;
		viewModel.messages.i(event);
	}
	
	@Override
	public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets, final RelativePadding initialPadding) {
		final WindowInsetsCompat impl = insets;
		final Insets systemBars = impl.getInsets(7);
		final Insets gestureInsets = impl.getInsets(32);
		final SheetBehavior behavior = (SheetBehavior) this.target;
		final boolean paddingBottomInsets = behavior.o;
		final int topInset = systemBars.top;
		final int rightInset = systemBars.right;
		final int leftInset = systemBars.left;
		behavior.w = topInset;
		boolean isRtl;
		if (view.getLayoutDirection() == 1) {
			isRtl = true;
		} else {
			isRtl = false;
		}

		int paddingBottom = view.getPaddingBottom();
		int paddingLeft = view.getPaddingLeft();
		int paddingRight = view.getPaddingRight();
		if (paddingBottomInsets) {
			behavior.v = insets.getSystemWindowInsetBottom();
			paddingBottom = initialPadding.bottom + behavior.v;
		}

		if (behavior.p) {
			int leftPadding;
			// In RTL the start side is on the right, so the left edge takes the end padding. For
			// example, with start 16, end 8 and a left inset of 24, the result is 32 in RTL and 40
			// in LTR.
			if (isRtl) {
				leftPadding = initialPadding.end;
			} else {
				leftPadding = initialPadding.start;
			}

			paddingLeft = leftPadding + leftInset;
		}

		if (behavior.q) {
			int rightPadding;
			if (isRtl) {
				rightPadding = initialPadding.start;
			} else {
				rightPadding = initialPadding.end;
			}

			paddingRight = rightPadding + rightInset;
		}

		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		boolean marginsChanged = false;
		if (behavior.s) {
			if (layoutParams.leftMargin != leftInset) {
				layoutParams.leftMargin = leftInset;
				marginsChanged = true;
			}
		}

		if (behavior.t) {
			if (layoutParams.rightMargin != rightInset) {
				layoutParams.rightMargin = rightInset;
				marginsChanged = true;
			}
		}

		if (behavior.u) {
			if (layoutParams.topMargin != topInset) {
				layoutParams.topMargin = topInset;
				marginsChanged = true;
			}
		}

		// setLayoutParams requests a layout pass, so it runs only when a margin actually changed.
		if (marginsChanged) {
			view.setLayoutParams(layoutParams);
		}

		view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
		if (this.fallback) {
			behavior.m = gestureInsets.bottom;
		}

		if (paddingBottomInsets || this.fallback) {
			behavior.I();
		}

		return insets;
	}
	
	@Override
	public void onError(String[] permissions) {
		TicketViewModel viewModel = (TicketViewModel) this.target;
		viewModel.permissionMessages.i(permissions);
	}
	
	@Override
	public void onConfirm2(UiEvent event, Consumer callback) {
		TicketViewModel viewModel = (TicketViewModel) this.target;
		viewModel.onResult = callback;
		viewModel.messages.i(event);
	}
	
	@Override
	public void onRetry(UiEvent event) {
		TicketViewModel viewModel = (TicketViewModel) this.target;
		viewModel.messages.i(event);
	}
	
	@Override
	public void onCancel() {
		// With fallback set, a cancel does nothing; otherwise printTicketFlow runs with the last
		// flag false.
		if (!this.fallback) {
			TicketViewModel viewModel = (TicketViewModel) this.target;
			viewModel.printTicketFlow(true, true, true, false);
		}
	}
}
