/*
 * Extends AppCompatTextView so that applying a text appearance also applies that appearance's line
 * height, unless textAppearanceLineHeightEnabled resolves to false. resolvePixelSize scans
 * attributes in order and follows theme references.
 */
package app.textstyle;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.R;

import util.JsonMapper;

import androidx.appcompat.widget.AppCompatTextView;

public final class LineHeightTextView extends AppCompatTextView {
  public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final void setTextAppearance(Context context, int resourceId) {
    super.setTextAppearance(context, resourceId);
    if (JsonMapper.resolveBoolean(
            context,
            R.attr.textAppearanceLineHeightEnabled,
            /* defaultValue= */ true)) {
      TypedArray ta =
          context
              .getTheme()
              .obtainStyledAttributes(resourceId, R.styleable.MaterialTextAppearance);

      // The framework android:lineHeight is tried before the Material lineHeight attribute.
      int lineHeight =
          resolvePixelSize(
              getContext(),
              ta,
              R.styleable.MaterialTextAppearance_android_lineHeight,
              R.styleable.MaterialTextAppearance_lineHeight);

      ta.recycle();

      // A result of -1 means neither attribute gave a size, so the line height already set is
      // kept.
      if (lineHeight >= 0) {
        setLineHeight(lineHeight);
      }
    }
  }

  /** Returns the first dimension found among the given attributes, or -1. */
  public static int resolvePixelSize(
      Context context, TypedArray attrs, int... attributeIds) {
    int pixelSize = -1;
    // The loop ends at the first size of zero or more. With android:lineHeight absent and
    // lineHeight set to 20px, the first pass gives -1 and the second returns 20.
    for (int i = 0; i < attributeIds.length && pixelSize < 0; i++) {
      int attributeId = attributeIds[i];
      TypedValue value = new TypedValue();
      // A theme attribute reference holds an attribute id in data, which is resolved against the
      // theme before its dimension is read.
      if (attrs.getValue(attributeId, value)
          && value.type == TypedValue.TYPE_ATTRIBUTE) {
        TypedArray tmp = context.getTheme().obtainStyledAttributes(new int[] {value.data});
        pixelSize = tmp.getDimensionPixelSize(0, -1);
        tmp.recycle();
      } else {
        pixelSize = attrs.getDimensionPixelSize(attributeId, -1);
      }
    }
    return pixelSize;
  }
}
