/*
 * Static helpers that don't depend on each other or share state. They format a fixed-width log
 * line and a rounded duration, find a system emoji font provider and build an emoji config for it,
 * resolve a themed attribute to a resource id, and parse an HTTP/1.x or ICY status line. Others
 * convert between epoch milliseconds and Date, and set a TextView's text only when the content
 * actually differs. The abstract instance methods are emoji-related hooks for subclasses, and none
 * of the static helpers call them.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.widget.TextView;

import androidx.core.provider.FontRequest;
import okhttp3.Protocol;
import okhttp3.internal.http.StatusLine;

import app.lang.Intrinsics;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import app.logging.LogEntry;
import app.logging.LogRecordData;
import app.logging.LoggerHolder;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

public abstract class CompatUtils {

    /**
     * Pads the message to 22 columns so entry names line up, e.g. record "R" and message "started"
     * give "R started               : " followed by the entry name; Arrays.copyOf only wraps the
     * message as the format's varargs array.
     */
    public static final void log(LogEntry entry, LogRecordData record, String message) {
        LoggerHolder.logger.fine(record.name + " " + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + entry.name);
    }

    /**
     * Returns null when no system-app provider answers the emoji font intent or its package can't
     * be resolved, so callers must handle a null config.
     */
    public static FontRequestEmojiCompatConfig createEmojiConfig(Context context) {
        DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper signatureReader;
        // API 28 and newer use a different helper to read the provider package's signing
        // signatures.
        if (Build.VERSION.SDK_INT >= 28) {
            signatureReader = new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28();
        } else {
            signatureReader = new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper();
        }
        PackageManager packageManager = context.getPackageManager();
        android.support.v4.media.session.a_2.w(packageManager, "Package manager required to locate emoji font provider");
        Iterator it = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
        ProviderInfo providerInfo = null;
        // pick the first provider that belongs to a system app
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ProviderInfo candidate = ((ResolveInfo) it.next()).providerInfo;
            if (candidate != null) {
                ApplicationInfo applicationInfo = candidate.applicationInfo;
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    providerInfo = candidate;
                    break;
                }
            }
        }
        FontRequest fontRequest = null;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                // Every signing certificate of the provider package goes into one byte-array
                // group; FontRequest takes a list of such groups, hence the singleton list below.
                Signature[] signatures = signatureReader.getSigningSignatures(packageManager, packageName);
                ArrayList signatureBytes = new ArrayList();
                for (Signature signature : signatures) {
                    signatureBytes.add(signature.toByteArray());
                }
                fontRequest = new FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(signatureBytes));
            } catch (PackageManager.NameNotFoundException e) {
                // The lookup failure is only logged; fontRequest stays null and the method returns
                // null.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        if (fontRequest != null) {
            return new FontRequestEmojiCompatConfig(context, fontRequest);
        }
        return null;
    }

    /**
     * Rounds to the nearest whole unit and right-aligns to six characters. Each threshold sits
     * half a unit below the next unit, so 999_499 ns gives (999_499+500)/1000 = 999 µs while
     * 999_500 ns goes to the ms branch as (999_500+500_000)/1_000_000 = 1 ms. Negative values
     * subtract half a unit first because integer division truncates toward zero: -1500 gives
     * -2000/1000 = -2 µs. Zero takes the µs branch as (0-500)/1000 = 0. The seconds suffix " s "
     * is padded to the width of "ms" and "µs".
     */
    public static final String formatDuration(long nanos) {
        StringBuilder sb2;
        if (nanos <= -999500000) {
            sb2 = new StringBuilder();
            sb2.append((nanos - 500000000) / 1000000000);
            sb2.append(" s ");
        } else if (nanos <= -999500) {
            sb2 = new StringBuilder();
            sb2.append((nanos - 500000) / 1000000);
            sb2.append(" ms");
        } else if (nanos <= 0) {
            sb2 = new StringBuilder();
            sb2.append((nanos - 500) / 1000);
            sb2.append(" µs");
        } else if (nanos < 999500) {
            sb2 = new StringBuilder();
            sb2.append((nanos + 500) / 1000);
            sb2.append(" µs");
        } else if (nanos < 999500000) {
            sb2 = new StringBuilder();
            sb2.append((nanos + 500000) / 1000000);
            sb2.append(" ms");
        } else {
            sb2 = new StringBuilder();
            sb2.append((nanos + 500000000) / 1000000000);
            sb2.append(" s ");
        }
        Object[] objArr = {sb2.toString()};
        return String.format("%6s", Arrays.copyOf(objArr, objArr.length));
    }

    /**
     * Resolves the attribute against the Animation_Activity style, and returns -1 when that style
     * doesn't define it; the TypedArray is recycled before returning, so it must not be used
     * afterwards.
     */
    public static int getResourceIdFromAttr(Context context, int attr) {
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        return resourceId;
    }

    /**
     * Accepts "HTTP/1.x CODE reason" or "ICY CODE reason"; the code begins at index 9 after
     * "HTTP/1.1 " or at index 4 after "ICY ", and ICY lines keep the HTTP_1_0 default. For
     * "HTTP/1.1 200 OK", char 7 is '1' giving HTTP_1_1, substring(9, 12) is "200", char 12 is a
     * space and the reason is "OK". A bare "HTTP/1.1 200" yields an empty reason, while "HTTP/1.1
     * 2000" is rejected because the character after the code isn't a space.
     */
    public static StatusLine parseStatusLine(String statusLine) throws ProtocolException {
        Intrinsics.checkNotNullParameter(statusLine, "statusLine");
        Protocol httpVersion = Protocol.HTTP_1_0;
        boolean isHttp1 = statusLine.startsWith("HTTP/1.");
        int codeStart = 4;
        if (isHttp1) {
            codeStart = 9;
            // Requiring at least nine characters also guarantees char 7, the minor version digit,
            // exists.
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            int minorVersion = statusLine.charAt(7) - '0';
            if (minorVersion == 0) {
                httpVersion = Protocol.HTTP_1_0;
            } else if (minorVersion == 1) {
                httpVersion = Protocol.HTTP_1_1;
            } else {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
        } else if (!statusLine.startsWith("ICY ")) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        // Three characters must follow the prefix for the status code.
        if (statusLine.length() < codeStart + 3) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        try {
            String part = statusLine.substring(codeStart, codeStart + 3);
            Intrinsics.checkNotNullExpressionValue(part, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            int code = Integer.parseInt(part);
            if (statusLine.length() <= codeStart + 3) {
                part = "";
            } else if (statusLine.charAt(codeStart + 3) == ' ') {
                part = statusLine.substring(codeStart + 4);
                Intrinsics.checkNotNullExpressionValue(part, "this as java.lang.String).substring(startIndex)");
            } else {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            return new StatusLine(httpVersion, code, part);
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
    }

    /**
     * Null passes through unchanged; otherwise the value is treated as epoch milliseconds.
     */
    public static Date toDate(Long l) {
        if (l == null) {
            return null;
        }
        return new Date(l.longValue());
    }

    /**
     * Inverse of toDate: null stays null, otherwise the Date's epoch milliseconds.
     */
    public static Long toTimestamp(Date date) {
        if (date == null) {
            return null;
        }
        return Long.valueOf(date.getTime());
    }

    public abstract InputFilter[] applyInputFilters(InputFilter[] filters);

    public abstract boolean isEmojiEnabled();

    public abstract void setEmojiEnabled(boolean enabled);

    public abstract void setFallbackEnabled(boolean enabled);

    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod);

    /**
     * Skips setText when the new content equals the current text. A null argument counts as equal
     * to empty text. A Spanned argument is compared with its own equals, while any other
     * CharSequence is compared char by char, ignoring spans on the current text. For example, the
     * String "abc" against a current spanned "abc" makes no call.
     */
    public static void setTextIfChanged(TextView textView, CharSequence charSequence) {
        CharSequence text = textView.getText();
        if (charSequence == text) {
            return;
        }
        if (charSequence == null && text.length() == 0) {
            return;
        }
        if (charSequence instanceof Spanned) {
            if (charSequence.equals(text)) {
                return;
            }
        } else if ((charSequence == null) == (text == null)) {
            if (charSequence == null) {
                return;
            }
            int length = charSequence.length();
            if (length == text.length()) {
                boolean same = true;
                for (int index = 0; index < length; index++) {
                    if (charSequence.charAt(index) != text.charAt(index)) {
                        same = false;
                        break;
                    }
                }
                if (same) {
                    return;
                }
            }
        }
        textView.setText(charSequence);
    }
}
