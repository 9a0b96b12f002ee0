/*
 * Turns marked-up receipt text into one ESC/POS byte array and hands it to a ReceiptPrinter. print
 * builds the bytes with toBytes and only then writes and sends them. toBytes wraps the lines
 * between a code-page header and a feed-and-cut trailer, and passes each line to printLine.
 * printLine splits a line into aligned parts and pads them with spaces, using printedWidth to
 * measure each part without its tags. printPart then writes each part's text and turns every tag
 * into its printer command.
 */
package escpos;

import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.data.ReceiptPrinter;

/**
 * Prints the formatted text the receipts are written in on a generic ESC/POS printer. Each line
 * holds one or more parts, each opened by [L], [C] or [R] (left, centre, right); a part may hold
 * <b>, <u>, <font size='normal|wide|tall|medium|big'>, <img>hex of a raster image command</img>
 * and <barcode type='128' height='mm'>code</barcode>. A line of several parts is laid out on the
 * paper's characters per line.
 */
public final class PrintJob {
    /**
     * Text is encoded in this charset to match the code page the header of toBytes selects;
     * changing one without the other garbles characters outside ASCII.
     */
    public static final String CHARSET = "windows-1252";

    public final ReceiptPrinter printer;
    public final float widthMm;
    /**
     * Columns at normal font size that a line of several parts is shared among.
     */
    public final int charsPerLine;

    public PrintJob(ReceiptPrinter printer, float widthMm, int charsPerLine) {
        this.printer = printer;
        this.widthMm = widthMm;
        this.charsPerLine = charsPerLine;
    }

    /**
     * The whole job is built in memory first, so a parse, encoding or barcode error throws before
     * any byte reaches the printer.
     */
    public final void print(String text) throws EscPosConnectionException, EscPosParserException,
            EscPosEncodingException, EscPosBarcodeException {
        this.printer.write(toBytes(text));
        this.printer.send();
    }

    /** The ESC/POS bytes of the text, from the printer's reset to the paper cut. */
    public final byte[] toBytes(String text) throws EscPosParserException, EscPosEncodingException,
            EscPosBarcodeException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ESC t 16: Windows-1252 code page
        out.write(new byte[]{27, 116, 16}, 0, 3);
        // The limit of -1 keeps trailing empty lines: "A\n" gives "A" and "", so a second line
        // feed is printed, and an empty text still prints one blank line.
        for (String line : text.split("\n", -1)) {
            printLine(out, line);
        }
        // Feed 4 lines, then a partial cut
        out.write(new byte[]{27, 100, 4, 29, 86, 1}, 0, 6);
        return out.toByteArray();
    }

    private void printLine(ByteArrayOutputStream out, String line) throws EscPosParserException,
            EscPosEncodingException, EscPosBarcodeException {
        // Parallel lists: entry i of both describes the same part.
        ArrayList<Character> aligns = new ArrayList<>();
        ArrayList<String> parts = new ArrayList<>();
        int index = 0;
        while (index < line.length()) {
            // A marker opens a new empty part and its middle letter is the alignment, so "[L][R]x"
            // gives an empty left part and a right part "x".
            if (line.startsWith("[L]", index) || line.startsWith("[C]", index) || line.startsWith("[R]", index)) {
                aligns.add(line.charAt(index + 1));
                parts.add("");
                index += 3;
                continue;
            }
            // Text before any marker belongs to an implied left-aligned part.
            if (parts.isEmpty()) {
                aligns.add('L');
                parts.add("");
            }
            int next = index + 1;
            // Scanning from index + 1 always advances, even when the current character starts a
            // marker-like text.
            while (next < line.length() && !line.startsWith("[L]", next) && !line.startsWith("[C]", next)
                    && !line.startsWith("[R]", next)) {
                next++;
            }
            parts.set(parts.size() - 1, parts.get(parts.size() - 1) + line.substring(index, next));
            index = next;
        }
        // Only an empty line has no parts; it becomes a bare line feed.
        if (parts.isEmpty()) {
            out.write(10);
            return;
        }
        // One part uses the printer's own alignment, which is reset to left so the next line does
        // not inherit it.
        if (parts.size() == 1) {
            setAlign(out, aligns.get(0));
            printPart(out, parts.get(0));
            setAlign(out, 'L');
            out.write(10);
            return;
        }
        // Several parts: the line is shared in equal columns, each part aligned in its own; what a
        // part takes past its column is taken from the next one
        setAlign(out, 'L');
        int excess = 0;
        for (int i = 0; i < parts.size(); i++) {
            // With 32 characters and 3 parts the columns are 10, 10 and 12, the last taking the
            // remainder; the overflow of the previous part is taken off this column.
            int width = this.charsPerLine / parts.size() + (i == parts.size() - 1 ? this.charsPerLine % parts.size() : 0) - excess;
            int used = printedWidth(parts.get(i));
            int free = Math.max(width - used, 0);
            char align = aligns.get(i);
            // Centring puts the smaller half before, so with 7 free characters 3 go before and 4
            // after.
            int before = align == 'L' ? 0 : (align == 'C' ? free / 2 : free);
            // A part longer than its column still stands one space from the next
            int after = i == parts.size() - 1 ? 0 : Math.max(free - before, 1);
            spaces(out, before);
            printPart(out, parts.get(i));
            spaces(out, after);
            // Example with 32 characters, "[L]Total[R]12.50": part 0 has width 16, uses 5 and gets
            // 11 spaces after, excess 0; part 1 gets 11 spaces before, totalling 32. If part 0
            // used 20, it gets 1 space after and excess 21 - 16 = 5, so part 1's column shrinks to
            // 11.
            excess = Math.max(before + used + after - width, 0);
        }
        out.write(10);
    }

    private static void spaces(ByteArrayOutputStream out, int count) {
        for (int s = 0; s < count; s++) {
            out.write(32);
        }
    }

    private static void setAlign(ByteArrayOutputStream out, char align) {
        // ESC a takes 0, 1 or 2; any letter other than C or R maps to left.
        out.write(new byte[]{27, 97, (byte) (align == 'C' ? 1 : (align == 'R' ? 2 : 0))}, 0, 3);
    }

    /** Characters the part takes on the paper, tags left out and wide fonts counted double. */
    private static int printedWidth(String part) {
        int width = 0;
        int factor = 1;
        int index = 0;
        while (index < part.length()) {
            // A '<' with no later '>' is counted as a printed character.
            if (part.charAt(index) == '<') {
                int end = part.indexOf('>', index);
                if (end > 0) {
                    String tag = part.substring(index, end + 1);
                    if (tag.startsWith("<font")) {
                        // The high nibble of the GS ! byte is the width multiplier minus one:
                        // 'wide' 0x10 and 'medium' 0x11 give 2, 'big' 0x22 gives 3, and 'tall'
                        // 0x01 stays 1 since it only raises the height.
                        factor = fontSize(tag) >> 4 & 0x0f;
                        factor++;
                    } else if (tag.equals("</font>")) {
                        factor = 1;
                    }
                    index = end + 1;
                    continue;
                }
            }
            width += factor;
            index++;
        }
        return width;
    }

    /** The GS ! size byte of a font tag. */
    private static int fontSize(String tag) {
        // Checked in this order, so the first size name found wins; an unknown size gives 0x00,
        // the normal font.
        if (tag.contains("'wide'")) {
            return 0x10;
        }
        if (tag.contains("'tall'")) {
            return 0x01;
        }
        if (tag.contains("'medium'")) {
            return 0x11;
        }
        if (tag.contains("'big'")) {
            return 0x22;
        }
        return 0x00;
    }

    private void printPart(ByteArrayOutputStream out, String part) throws EscPosParserException,
            EscPosEncodingException, EscPosBarcodeException {
        int index = 0;
        while (index < part.length()) {
            int open = part.indexOf('<', index);
            if (open < 0) {
                writeText(out, part.substring(index));
                return;
            }
            writeText(out, part.substring(index, open));
            int close = part.indexOf('>', open);
            if (close < 0) {
                throw new EscPosParserException("Invalid tag in: " + part);
            }
            String tag = part.substring(open, close + 1);
            index = close + 1;
            if (tag.equals("<b>") || tag.equals("</b>")) {
                // ESC E n turns bold on with 1 and off with 0; ESC - n does the same for
                // underline.
                out.write(new byte[]{27, 69, (byte) (tag.equals("<b>") ? 1 : 0)}, 0, 3);
            } else if (tag.equals("<u>") || tag.equals("</u>")) {
                out.write(new byte[]{27, 45, (byte) (tag.equals("<u>") ? 1 : 0)}, 0, 3);
            } else if (tag.startsWith("<font")) {
                out.write(new byte[]{29, 33, (byte) fontSize(tag)}, 0, 3);
            } else if (tag.equals("</font>")) {
                // Closing a font returns to the normal size 0 whatever size was open.
                out.write(new byte[]{29, 33, 0}, 0, 3);
            } else if (tag.equals("<img>")) {
                int end = part.indexOf("</img>", index);
                if (end < 0) {
                    throw new EscPosParserException("Missing </img> in: " + part);
                }
                // The hex between the tags is written as raw bytes, so it must already hold a
                // complete raster command.
                byte[] image = hexToBytes(part.substring(index, end).trim());
                out.write(image, 0, image.length);
                // Skips past the six characters of "</img>".
                index = end + 6;
            } else if (tag.startsWith("<barcode")) {
                int end = part.indexOf("</barcode>", index);
                if (end < 0) {
                    throw new EscPosParserException("Missing </barcode> in: " + part);
                }
                writeBarcode(out, tag, part.substring(index, end).trim());
                // Skips past the ten characters of "</barcode>".
                index = end + 10;
            } else {
                // An unknown tag fails the whole job rather than being printed as text.
                throw new EscPosParserException("Unknown tag " + tag);
            }
        }
    }

    private static void writeText(ByteArrayOutputStream out, String text) throws EscPosEncodingException {
        if (text.isEmpty()) {
            return;
        }
        try {
            byte[] bytes = text.getBytes(CHARSET);
            out.write(bytes, 0, bytes.length);
        } catch (UnsupportedEncodingException e) {
            throw new EscPosEncodingException(e.getMessage());
        }
    }

    /** Code 128 (code set B) with its text below, height given in millimetres at 8 dots per mm. */
    private static void writeBarcode(ByteArrayOutputStream out, String tag, String code)
            throws EscPosBarcodeException, EscPosParserException {
        if (!tag.contains("type='128'")) {
            throw new EscPosBarcodeException("Unsupported barcode " + tag);
        }
        int heightMm = 10;
        int at = tag.indexOf("height='");
        if (at >= 0) {
            try {
                // A missing closing quote makes indexOf return -1 and substring throw, and a
                // non-number throws NumberFormatException; both become a parser exception.
                heightMm = Integer.parseInt(tag.substring(at + 8, tag.indexOf('\'', at + 8)));
            } catch (RuntimeException e) {
                throw new EscPosParserException("Invalid barcode height in " + tag);
            }
        }
        // The length byte sent is the code length plus 2 for the "{B" prefix, so at most 253
        // characters fit in one byte.
        if (code.isEmpty() || code.length() > 253) {
            throw new EscPosBarcodeException("Invalid barcode length: " + code.length());
        }
        for (int i = 0; i < code.length(); i++) {
            // Code set B covers only printable ASCII, 32 to 126.
            if (code.charAt(i) < 32 || code.charAt(i) > 126) {
                throw new EscPosBarcodeException("Invalid character in barcode: " + code);
            }
        }
        // Eight dots per millimetre, capped to one byte: the default 10 mm gives 80 dots, 40 mm
        // would give 320 and is cut to 255.
        int dots = Math.min(heightMm * 8, 255);
        // GS h height, GS w 2 module width, GS H 2 text below, GS k 73 length "{B" data
        out.write(new byte[]{29, 104, (byte) dots, 29, 119, 2, 29, 72, 2, 29, 107, 73,
                (byte) (code.length() + 2), 123, 66}, 0, 15);
        byte[] data = code.getBytes();
        out.write(data, 0, data.length);
        out.write(10);
    }

    private static byte[] hexToBytes(String hex) throws EscPosParserException {
        // Two hex digits per byte, high digit first, upper or lower case: "0aff" gives 10 and -1;
        // odd length or any non-hex digit throws.
        if (hex.length() % 2 != 0) {
            throw new EscPosParserException("Invalid image data");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new EscPosParserException("Invalid image data");
            }
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }
}
