package view;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * androidx.core's ContentInfoCompat.Compat (the core library in use, 1.5.0, has none): what a
 * ContentInfoCompat reads from the platform ContentInfo it wraps.
 */
public interface ContentInfoSource {
    ClipData getClip();

    int getFlags();

    ContentInfo getWrapped();

    int getSource();
}
