/*
 * Wraps a Context in a ContextThemeWrapper built on the materialThemeOverlay style read from the
 * view's attributes and default styles. Styles named by extra overlay attributes are applied next,
 * then the view's own theme attribute. When no overlay is set, or the context already wraps that
 * overlay, the context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.R;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayHelper {
   /**
    * Entry 0 is read first, and entry 1 is used only when entry 0 is unset in the attributes.
    */
   public static final int[] themeAttrs = new int[]{16842752, R.attr.theme};
   public static final int[] overlayAttrs = new int[]{com.google.android.material.R.attr.materialThemeOverlay};

   /**
    * The same as wrapWithOverlays with no extra overlay attributes.
    */
   public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      return wrapWithOverlays(context, attrs, defStyleAttr, defStyleRes, new int[0]);
   }

   public static Context wrapWithOverlays(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int[] extraOverlayAttrs) {
      int[] overlayIds = new int[1];
      TypedArray array = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
      overlayIds[0] = array.getResourceId(0, 0);
      array.recycle();
      int overlayId = overlayIds[0];
      boolean alreadyApplied;
      // Skips wrapping when the context is already a ContextThemeWrapper built on this overlay, so
      // calling again on a wrapped context returns it unchanged.
      if (context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == overlayId) {
         alreadyApplied = true;
      } else {
         alreadyApplied = false;
      }

      // An overlay id of 0 means no overlay is set, and the original context is returned.
      if (overlayId != 0 && !alreadyApplied) {
         ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayId);
         int[] extraIds = new int[extraOverlayAttrs.length];
         if (extraOverlayAttrs.length > 0) {
            array = context.obtainStyledAttributes(attrs, extraOverlayAttrs, defStyleAttr, defStyleRes);

            for(int index = 0; index < extraOverlayAttrs.length; ++index) {
               extraIds[index] = array.getResourceId(index, 0);
            }

            array.recycle();
         }

         // Extra overlays are applied with force before the view theme, so the theme applied next
         // wins for any attribute both of them set. Ids of 0 are skipped.
         for(int index = 0; index < extraIds.length; ++index) {
            int styleId = extraIds[index];
            if (styleId != 0) {
               themedContext.getTheme().applyStyle(styleId, true);
            }
         }

         // android:theme takes precedence over app:theme
         array = context.obtainStyledAttributes(attrs, themeAttrs);
         int themeId = array.getResourceId(0, 0);
         int appThemeId = array.getResourceId(1, 0);
         array.recycle();
         if (themeId == 0) {
            themeId = appThemeId;
         }

         if (themeId != 0) {
            themedContext.getTheme().applyStyle(themeId, true);
         }

         return themedContext;
      } else {
         return context;
      }
   }
}
