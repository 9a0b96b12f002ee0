package app.util;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.room.util.CursorUtil;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * The app's static helpers that the release build merged into one class: the binding adapters of
 * the layouts (visibility, dates, amounts, counts), the number and date formats of the screens and
 * receipts, the cursor column lookup of the DAOs, and a few printer command pieces.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    // Binding adapters

    /** Shows the view when visible is true, else removes it from the layout (GONE). */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setViewVisible(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** Writes the date (no time) in the default locale; null clears the text. */
    public static void setDate(TextView view, Date date) {
        view.setText(date == null ? "" : DateFormat.getDateInstance(DateFormat.MEDIUM).format(date));
    }

    public static void setDateInput(TextView view, Date date) {
        setDate(view, date);
    }

    public static void setDateText(TextView view, Date date) {
        setDate(view, date);
    }

    public static void setEventDate(TextView view, Date date) {
        setDate(view, date);
    }

    /** Writes a money amount in the default locale's currency format. */
    public static void setAmount(TextView view, Double amount) {
        view.setText(formatAmount(amount));
    }

    public static void setAmountText(TextView view, Double amount) {
        setAmount(view, amount);
    }

    public static void setPrice(TextView view, Double price) {
        view.setText(formatPrice(price));
    }

    /**
     * Writes a count: zeroText for 0 and oneText for 1 when given, else the count in singularFormat
     * (1) or pluralFormat (0 or more), e.g. "%d lotteries".
     */
    public static void setLotteryCounts(TextView view, String zeroText, String oneText, Integer count,
            String singularFormat, String pluralFormat) {
        int value = count == null ? 0 : count;
        String text;
        if (value == 0 && zeroText != null) {
            text = zeroText;
        } else if (value == 1 && oneText != null) {
            text = oneText;
        } else {
            text = String.format(value == 1 ? singularFormat : pluralFormat, value);
        }
        view.setText(text);
    }

    public static void setCountText(TextView view, String zeroText, String oneText, Integer count,
            String singularFormat, String pluralFormat) {
        setLotteryCounts(view, zeroText, oneText, count, singularFormat, pluralFormat);
    }

    // Formats

    /** A money amount in the default locale's currency format; null counts as 0. */
    public static String formatAmount(Double amount) {
        return NumberFormat.getCurrencyInstance().format(amount == null ? 0.0 : amount);
    }

    public static String formatPrice(Double price) {
        return formatAmount(price);
    }

    /** A whole quantity, grouped in the default locale. */
    public static String formatQuantity(Double quantity) {
        NumberFormat format = NumberFormat.getIntegerInstance();
        return format.format(quantity == null ? 0.0 : quantity);
    }

    /** A money amount with two decimals and no currency sign, for the receipt printer's code page. */
    public static String formatMoney(Double amount) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        return format.format(amount == null ? 0.0 : amount);
    }

    /** A share of the sales on the receipt, in percent (the daily report's net shares). */
    public static String formatNumber(Double value) {
        return Utils.formatPercent(value);
    }

    /** Date and time, short style, in the default locale. */
    public static String formatDateTime(Date date) {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date);
    }

    /** The HTTP status and message of a failed call. */
    public static String errorMessage(Response<?> response) {
        return response.code() + " " + response.message();
    }

    public static String formatError(Response<?> response) {
        return errorMessage(response);
    }

    // Cursors

    /** Room's CursorUtil.getColumnIndexOrThrow. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    // Printer commands

    /** Bar code data after its height: GS k with Code128 (73), the length, then the bytes. */
    public static void appendBarcodeData(List<byte[]> buffers, byte[] content) {
        if (content == null) {
            return;
        }
        buffers.add(new byte[]{0x1D, 0x6B, 73, (byte) content.length});
        buffers.add(content);
    }

    /** Underline on or off: ESC - n. */
    public static void appendFlag(List<byte[]> buffers, boolean enabled) {
        buffers.add(new byte[]{0x1B, 0x2D, (byte) (enabled ? 1 : 0)});
    }

    /** International character set France, the set the receipts select: ESC R 1. */
    public static void appendCountryCode(List<byte[]> commands) {
        commands.add(new byte[]{27, 82, 1});
    }

    /** The drawable of a lottery symbol by its number: R.drawable.symbol_N, or symbol_N_print for variant 1. */
    public static int getSymbolResource(Integer symbolNo, int variant) {
        String name = "symbol_" + (symbolNo == null ? 0 : symbolNo) + (variant == 1 ? "_print" : "");
        try {
            return com.tallenix.app.R.drawable.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /** A drawable as a bitmap of its own size, for the printer's raster image. */
    public static Bitmap toPrinterBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
