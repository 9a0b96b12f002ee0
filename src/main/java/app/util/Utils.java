package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.text.NumberFormat;
import java.util.Date;

import app.document.PrintDocument;

/**
 * The formats and pictures the printed receipts use: the amounts, dates and symbols of the
 * screens (BindingAdapters), a percentage, and a bitmap as the printer's raster image command.
 */
public final class Utils {
    private Utils() {
    }

    public static String formatAmount(Double amount) {
        return BindingAdapters.formatAmount(amount);
    }

    public static String formatDateTime(Date date) {
        return BindingAdapters.formatDateTime(date);
    }

    public static int getSymbolDrawableId(Integer symbolNo, int variant) {
        return BindingAdapters.getSymbolResource(symbolNo, variant);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return BindingAdapters.toPrinterBitmap(drawable);
    }

    /** A percentage given in percent (37.5 for 37.5 %), two decimals at most; null counts as 0. */
    public static String formatPercent(Double percent) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        return format.format(percent == null ? 0.0 : percent) + " %";
    }

    /**
     * The hex text of a GS v 0 raster image command printing the bitmap, scaled down to the
     * paper's printable width when wider, for the <img> tag of the receipt text. A dot is printed
     * where the pixel is darker than mid-grey (transparent pixels count as white).
     */
    public static String bitmapToHexadecimalString(PrintDocument document, Bitmap bitmap) {
        int maxWidth = Math.round(document.widthMm * document.dpi / 25.4f);
        if (bitmap.getWidth() > maxWidth) {
            int height = Math.round((float) bitmap.getHeight() * maxWidth / bitmap.getWidth());
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, height, false);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesByLine = (width + 7) / 8;
        byte[] image = new byte[8 + bytesByLine * height];
        image[0] = 0x1D;
        image[1] = 0x76;
        image[2] = 0x30;
        image[3] = 0x00;
        image[4] = (byte) (bytesByLine & 0xFF);
        image[5] = (byte) ((bytesByLine >> 8) & 0xFF);
        image[6] = (byte) (height & 0xFF);
        image[7] = (byte) ((height >> 8) & 0xFF);
        int index = 8;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x += 8) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int column = x + bit;
                    if (column < width) {
                        int color = bitmap.getPixel(column, y);
                        int grey = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
                        int level = 255 - (255 - grey) * Color.alpha(color) / 255;
                        if (level < 128) {
                            value |= 0x80 >> bit;
                        }
                    }
                }
                image[index++] = (byte) value;
            }
        }
        StringBuilder hex = new StringBuilder(image.length * 2);
        for (byte b : image) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }
}
