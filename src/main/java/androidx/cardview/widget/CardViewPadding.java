package androidx.cardview.widget;

import android.graphics.Rect;

import java.lang.reflect.Field;

/**
 * The CardView members the merged code reads under short names (cardView.i, cardView.h and the
 * static CardView.a), which the library keeps package-private or private: the shadow bounds, the
 * content padding, and the card's own view padding.
 */
public final class CardViewPadding {
    private CardViewPadding() {
    }

    /** mShadowBounds: the padding the card's shadow takes. */
    public static Rect shadowBounds(CardView card) {
        return card.mShadowBounds;
    }

    /** mContentPadding: the padding set with setContentPadding. */
    public static Rect contentPadding(CardView card) {
        return card.mContentPadding;
    }

    /**
     * Sets the card's view padding (CardView's own setPadding does nothing). Reached the way the
     * card does it, through its delegate, whose setShadowPadding adds the content padding to the
     * shadow bounds it stores.
     */
    public static void setViewPadding(CardView card, int left, int top, int right, int bottom) {
        Rect content = card.mContentPadding;
        try {
            Field field = CardView.class.getDeclaredField("mCardViewDelegate");
            field.setAccessible(true);
            CardViewDelegate delegate = (CardViewDelegate) field.get(card);
            delegate.setShadowPadding(left - content.left, top - content.top, right - content.right,
                    bottom - content.bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CardView has no delegate", e);
        }
    }
}
