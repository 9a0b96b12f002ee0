/*
 * Accumulates printer command bytes as an ordered list of byte-array chunks and joins them in
 * toByteArray, with an integer mode fixed at construction choosing the byte layout of every
 * request. Text settings either append literal command bytes or pass the list to helper classes,
 * and mode 3 skips most of them. printBarcode and printBitmap carry the heavy logic: barcode data
 * is escape-checked in mode 1 and drawn as raster lines by BarcodeWriter in mode 3, while a bitmap
 * is reoriented into a BitGrid, dithered to black and white and packed into per-mode image lines,
 * with blank lines folded into feed commands in most modes. Chunks are never removed, so call
 * order is byte order.
 */
package app.barcode;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;

import c5.BitGrid;
import k2.ByteCommands;
import printer.bluetooth.ParamMap;
import enums.MatrixType;
import app.util.AppUtils;
import app.util.BindingAdapters;

/**
 * Holds no state beyond the mode and the chunk list, so one instance builds one stream; no method
 * here clears buffers, and starting over means a new instance.
 */
public final class EscPosBuilder {
    /**
     * Selects the branch of every switch in the class; 0 to 5 have their own cases in most
     * methods, and any other value, like 5 in the methods that have no case 5, takes the default
     * branch.
     */
    public final int mode;
    /**
     * Ordered chunks, one per command or data block, that toByteArray joins; the list is public
     * and never replaced, so outside code can append to it directly, and a zero-length array added
     * here contributes no bytes.
     */
    public final ArrayList<byte[]> buffers = new ArrayList<>();

    /**
     * Accepts any int without a range check; a value outside 0 to 5 selects the default branches
     * everywhere.
     */
    public EscPosBuilder(int mode) {
        this.mode = mode;
    }

    /**
     * Passes the bytes to ByteCommands.append in every mode except 3, where nothing is added.
     */
    public final void writeBytes(byte[] bytes) {
        switch (mode) {
            case 0:
                ByteCommands.append(buffers, bytes);
                return;

            case 1:
                ByteCommands.append(buffers, bytes);
                return;

            case 2:
                ByteCommands.append(buffers, bytes);
                return;

            case 3:
                break;

            case 4:
                ByteCommands.append(buffers, bytes);
                break;

            case 5:
                ByteCommands.append(buffers, bytes);
                return;

            default:
                ByteCommands.append(buffers, bytes);
        }
    }

    /**
     * Modes 0 and 1 call a_2.f, and modes 2, 4, 5 and the default call a_2.l, each given the chunk
     * list and the alignment; mode 3 adds nothing. printBitmap calls this before and after its
     * image data.
     */
    public final void setAlignment(Alignment alignment) {
        switch (mode) {
            case 0:
                android.support.v4.media.session.a_2.f(buffers, alignment);
                return;

            case 1:
                android.support.v4.media.session.a_2.f(buffers, alignment);
                return;

            case 2:
                android.support.v4.media.session.a_2.l(buffers, alignment);
                return;

            case 3:
                break;

            case 4:
                android.support.v4.media.session.a_2.l(buffers, alignment);
                break;

            case 5:
                android.support.v4.media.session.a_2.l(buffers, alignment);
                return;

            default:
                android.support.v4.media.session.a_2.l(buffers, alignment);
        }
    }

    /**
     * Modes 0 and 1 call AppUtils.appendItalic and every other mode except 3 calls
     * AppUtils.appendAlt with the same flag; mode 3 adds nothing. printBoldBytes pairs a true call
     * with a false one around its data.
     */
    public final void setBold(boolean enabled) {
        switch (mode) {
            case 0:
                AppUtils.appendItalic(buffers, enabled);
                return;

            case 1:
                AppUtils.appendItalic(buffers, enabled);
                return;

            case 2:
                AppUtils.appendAlt(buffers, enabled);
                return;

            case 3:
                break;

            case 4:
                AppUtils.appendAlt(buffers, enabled);
                break;

            case 5:
                AppUtils.appendAlt(buffers, enabled);
                return;

            default:
                AppUtils.appendAlt(buffers, enabled);
        }
    }

    /**
     * Modes 0 to 2 build their lookup table afresh on every call and append one selection command
     * holding the table's byte for the requested page; modes 4, 5 and the default hand the page to
     * ByteCommands.appendCodePage instead, and mode 3 adds nothing.
     */
    public final void setCodePage(CodePage page) {
        switch (mode) {
            case 0:
                ObjectHashMap codeMap = new ObjectHashMap();
                codeMap.put(CodePage.CP437, (byte) 0);
                codeMap.put(CodePage.CP737, (byte) 0);
                codeMap.put(CodePage.CP772, (byte) 0);
                codeMap.put(CodePage.CP774, (byte) 0);
                codeMap.put(CodePage.CP851, (byte) 0);
                codeMap.put(CodePage.CP852, (byte) 18);
                codeMap.put(CodePage.CP855, (byte) 0);
                codeMap.put(CodePage.CP857, (byte) 0);
                codeMap.put(CodePage.CP858, (byte) 19);
                codeMap.put(CodePage.CP860, (byte) 3);
                codeMap.put(CodePage.CP861, (byte) 0);
                codeMap.put(CodePage.CP862, (byte) 0);
                codeMap.put(CodePage.CP863, (byte) 4);
                codeMap.put(CodePage.CP864, (byte) 0);
                codeMap.put(CodePage.CP865, (byte) 5);
                codeMap.put(CodePage.CP866, (byte) 17);
                codeMap.put(CodePage.CP869, (byte) 0);
                codeMap.put(CodePage.CP874, (byte) 0);
                codeMap.put(CodePage.CP928, (byte) 0);
                codeMap.put(CodePage.CP932, (byte) 1);
                codeMap.put(CodePage.CP998, (byte) 0);
                codeMap.put(CodePage.CP999, (byte) 16);
                codeMap.put(CodePage.CP1001, (byte) 0);
                codeMap.put(CodePage.CP1250, (byte) 0);
                codeMap.put(CodePage.CP1251, (byte) 0);
                codeMap.put(CodePage.CP1252, (byte) 16);
                codeMap.put(CodePage.CP2001, (byte) 0);
                codeMap.put(CodePage.CP3001, (byte) 0);
                codeMap.put(CodePage.CP3002, (byte) 0);
                codeMap.put(CodePage.CP3011, (byte) 0);
                codeMap.put(CodePage.CP3012, (byte) 0);
                codeMap.put(CodePage.CP3021, (byte) 0);
                codeMap.put(CodePage.CP3041, (byte) 0);
                codeMap.put(CodePage.CP3840, (byte) 0);
                codeMap.put(CodePage.CP3841, (byte) 0);
                codeMap.put(CodePage.CP3843, (byte) 0);
                codeMap.put(CodePage.CP3844, (byte) 0);
                codeMap.put(CodePage.CP3845, (byte) 0);
                codeMap.put(CodePage.CP3846, (byte) 0);
                codeMap.put(CodePage.CP3847, (byte) 0);
                codeMap.put(CodePage.CP3848, (byte) 0);
                codeMap.put(CodePage.UTF8, (byte) 0);
                // Blank is stored as -1, which goes out as the byte 0xFF; the mode 1 and mode 2
                // tables store 0 for Blank instead.
                codeMap.put(CodePage.Blank, (byte) -1);
                // Sent as the three bytes 27, 116 and the looked-up value; the cast to Byte and
                // byteValue unbox the value autoboxed by put.
                buffers.add(new byte[]{27, 116, ((Byte) codeMap.get(page)).byteValue()});
                return;

            case 1:
                ObjectHashMap codeMap2 = new ObjectHashMap();
                codeMap2.put(CodePage.CP437, (byte) 0);
                codeMap2.put(CodePage.CP737, (byte) 13);
                codeMap2.put(CodePage.CP772, (byte) 14);
                codeMap2.put(CodePage.CP774, (byte) 15);
                codeMap2.put(CodePage.CP851, (byte) 0);
                codeMap2.put(CodePage.CP852, (byte) 6);
                codeMap2.put(CodePage.CP855, (byte) 9);
                codeMap2.put(CodePage.CP857, (byte) 10);
                codeMap2.put(CodePage.CP858, (byte) 2);
                codeMap2.put(CodePage.CP860, (byte) 3);
                codeMap2.put(CodePage.CP861, (byte) 7);
                codeMap2.put(CodePage.CP862, (byte) 11);
                codeMap2.put(CodePage.CP863, (byte) 4);
                codeMap2.put(CodePage.CP864, (byte) 12);
                codeMap2.put(CodePage.CP865, (byte) 5);
                codeMap2.put(CodePage.CP866, (byte) 8);
                codeMap2.put(CodePage.CP869, (byte) 0);
                codeMap2.put(CodePage.CP874, (byte) 16);
                codeMap2.put(CodePage.CP928, (byte) 0);
                codeMap2.put(CodePage.CP932, (byte) 1);
                codeMap2.put(CodePage.CP998, (byte) 0);
                codeMap2.put(CodePage.CP999, (byte) 17);
                codeMap2.put(CodePage.CP1001, (byte) 0);
                codeMap2.put(CodePage.CP1250, (byte) 0);
                codeMap2.put(CodePage.CP1251, (byte) 0);
                codeMap2.put(CodePage.CP1252, (byte) 17);
                codeMap2.put(CodePage.CP2001, (byte) 0);
                codeMap2.put(CodePage.CP3001, (byte) 0);
                codeMap2.put(CodePage.CP3002, (byte) 0);
                codeMap2.put(CodePage.CP3011, (byte) 0);
                codeMap2.put(CodePage.CP3012, (byte) 0);
                codeMap2.put(CodePage.CP3021, (byte) 0);
                codeMap2.put(CodePage.CP3041, (byte) 0);
                codeMap2.put(CodePage.CP3840, (byte) 0);
                codeMap2.put(CodePage.CP3841, (byte) 0);
                codeMap2.put(CodePage.CP3843, (byte) 0);
                codeMap2.put(CodePage.CP3844, (byte) 0);
                codeMap2.put(CodePage.CP3845, (byte) 0);
                codeMap2.put(CodePage.CP3846, (byte) 0);
                codeMap2.put(CodePage.CP3847, (byte) 0);
                codeMap2.put(CodePage.CP3848, (byte) 0);
                codeMap2.put(CodePage.UTF8, (byte) 0);
                codeMap2.put(CodePage.Blank, (byte) 0);
                // Same three-byte form as mode 0 but read from this mode's table, so one page can
                // end in a different byte: CP737 gives 0 in mode 0 and 13 here.
                buffers.add(new byte[]{27, 116, ((Byte) codeMap2.get(page)).byteValue()});
                return;

            case 2:
                ObjectHashMap codeMap3 = new ObjectHashMap();
                codeMap3.put(CodePage.CP437, (byte) 1);
                codeMap3.put(CodePage.CP737, (byte) 15);
                codeMap3.put(CodePage.CP772, (byte) 19);
                codeMap3.put(CodePage.CP774, (byte) 20);
                codeMap3.put(CodePage.CP851, (byte) 16);
                codeMap3.put(CodePage.CP852, (byte) 5);
                codeMap3.put(CodePage.CP855, (byte) 11);
                codeMap3.put(CodePage.CP857, (byte) 12);
                codeMap3.put(CodePage.CP858, (byte) 4);
                codeMap3.put(CodePage.CP860, (byte) 6);
                codeMap3.put(CodePage.CP861, (byte) 7);
                codeMap3.put(CodePage.CP862, (byte) 13);
                codeMap3.put(CodePage.CP863, (byte) 8);
                codeMap3.put(CodePage.CP864, (byte) 14);
                codeMap3.put(CodePage.CP865, (byte) 9);
                codeMap3.put(CodePage.CP866, (byte) 10);
                codeMap3.put(CodePage.CP869, (byte) 17);
                codeMap3.put(CodePage.CP874, (byte) 21);
                codeMap3.put(CodePage.CP928, (byte) 18);
                codeMap3.put(CodePage.CP932, (byte) 2);
                codeMap3.put(CodePage.CP998, (byte) 0);
                codeMap3.put(CodePage.CP999, (byte) 32);
                codeMap3.put(CodePage.CP1001, (byte) 72);
                codeMap3.put(CodePage.CP1250, (byte) 33);
                codeMap3.put(CodePage.CP1251, (byte) 34);
                codeMap3.put(CodePage.CP1252, (byte) 32);
                codeMap3.put(CodePage.CP2001, (byte) 73);
                codeMap3.put(CodePage.CP3001, (byte) 74);
                codeMap3.put(CodePage.CP3002, (byte) 75);
                codeMap3.put(CodePage.CP3011, (byte) 76);
                codeMap3.put(CodePage.CP3012, (byte) 77);
                codeMap3.put(CodePage.CP3021, (byte) 78);
                codeMap3.put(CodePage.CP3041, (byte) 79);
                codeMap3.put(CodePage.CP3840, (byte) 64);
                codeMap3.put(CodePage.CP3841, (byte) 65);
                codeMap3.put(CodePage.CP3843, (byte) 66);
                codeMap3.put(CodePage.CP3844, (byte) 67);
                codeMap3.put(CodePage.CP3845, (byte) 68);
                codeMap3.put(CodePage.CP3846, (byte) 69);
                codeMap3.put(CodePage.CP3847, (byte) 70);
                codeMap3.put(CodePage.CP3848, (byte) 71);
                codeMap3.put(CodePage.UTF8, (byte) -128);
                codeMap3.put(CodePage.Blank, (byte) 0);
                // Mode 2 uses a four-byte form, 27, 29, 116 and the value; UTF8 is stored as
                // (byte) -128, so it goes out as 0x80.
                buffers.add(new byte[]{27, 29, 116, ((Byte) codeMap3.get(page)).byteValue()});
                return;

            case 3:
                return;

            // ByteCommands.appendCodePage picks the bytes for modes 4, 5 and the default; none of
            // the tables above is consulted.
            case 4:
                ByteCommands.appendCodePage(buffers, page);
                return;

            case 5:
                ByteCommands.appendCodePage(buffers, page);
                return;

            default:
                ByteCommands.appendCodePage(buffers, page);
        }
    }

    /**
     * Only width and content come from the caller: the symbology and the text-width setting are
     * fixed locals, so every table lookup below resolves Code128 and Mode1. width goes to
     * AppUtils.appendCode in modes 0 and 1, to BarcodeWriter in mode 3 and to
     * AppUtils.appendHeight elsewhere; modes 0, 1 and 3 skip everything that reads content when it
     * is null.
     */
    public final void printBarcode(int width, byte[] content) {
        BarcodeType barcodeType = BarcodeType.Code128;
        EncodingMode encodingMode = EncodingMode.Mode1;

        switch (mode) {
            case 0:
                // Called before the null check, so the width-related bytes are appended even when
                // content is null.
                AppUtils.appendCode(buffers, width);
                if (content != null) {
                    // Only the Code128 entry (73) of this table and the Mode1 entry (2) of the
                    // next one are ever read, since barcodeType and encodingMode never change.
                    ParamMap barcodeTypeMap = new ParamMap();
                    barcodeTypeMap.put(BarcodeType.UPCE, (byte) 66);
                    barcodeTypeMap.put(BarcodeType.UPCA, (byte) 65);
                    barcodeTypeMap.put(BarcodeType.JAN8, (byte) 68);
                    barcodeTypeMap.put(BarcodeType.JAN13, (byte) 67);
                    barcodeTypeMap.put(BarcodeType.Code39, (byte) 69);
                    barcodeTypeMap.put(BarcodeType.ITF, (byte) 70);
                    barcodeTypeMap.put(BarcodeType.Code128, (byte) 73);
                    barcodeTypeMap.put(BarcodeType.Code93, (byte) 72);
                    barcodeTypeMap.put(BarcodeType.NW7, (byte) 71);

                    ParamMap textWidthMap = new ParamMap();
                    textWidthMap.put(EncodingMode.Mode1, (byte) 2);
                    textWidthMap.put(EncodingMode.Mode2, (byte) 3);
                    textWidthMap.put(EncodingMode.Mode3, (byte) 4);
                    textWidthMap.put(EncodingMode.Mode4, (byte) 2);
                    textWidthMap.put(EncodingMode.Mode5, (byte) 3);
                    textWidthMap.put(EncodingMode.Mode6, (byte) 4);
                    textWidthMap.put(EncodingMode.Mode7, (byte) 2);
                    textWidthMap.put(EncodingMode.Mode8, (byte) 3);
                    textWidthMap.put(EncodingMode.Mode9, (byte) 4);
                    textWidthMap.put(EncodingMode.Mode10, (byte) 2);
                    textWidthMap.put(EncodingMode.Mode11, (byte) 3);
                    textWidthMap.put(EncodingMode.Mode12, (byte) 4);
                    textWidthMap.put(EncodingMode.Mode13, (byte) 2);
                    textWidthMap.put(EncodingMode.Mode14, (byte) 3);
                    textWidthMap.put(EncodingMode.Mode15, (byte) 4);
                    textWidthMap.put(EncodingMode.ExtMode1, (byte) 1);
                    textWidthMap.put(EncodingMode.ExtMode2, (byte) 2);
                    textWidthMap.put(EncodingMode.ExtMode3, (byte) 3);
                    textWidthMap.put(EncodingMode.ExtMode4, (byte) 4);
                    textWidthMap.put(EncodingMode.ExtMode5, (byte) 5);
                    textWidthMap.put(EncodingMode.ExtMode6, (byte) 6);
                    textWidthMap.put(EncodingMode.ExtMode7, (byte) 1);
                    textWidthMap.put(EncodingMode.ExtMode8, (byte) 1);
                    textWidthMap.put(EncodingMode.ExtMode9, (byte) 1);

                    // Only the TRUE entry is looked up, giving 50 here and 1 in mode 1.
                    ParamMap degreeMap = new ParamMap();
                    degreeMap.put(Boolean.FALSE, (byte) 48);
                    degreeMap.put(Boolean.TRUE, (byte) 50);

                    // With the fixed choices this chunk is 1D 48 32, 1D 68 50, 1D 77 02, then 1D
                    // 6B 49 and the content length in one byte, so only the low eight bits of a
                    // longer length survive, e.g. 300 is sent as 44.
                    buffers.add(new byte[]{0x1D, 0x48, ((Byte) degreeMap.get(Boolean.TRUE)).byteValue(), 0x1D, 0x68, 0x50, 0x1D, 0x77, ((Byte) textWidthMap.get(encodingMode)).byteValue(), 0x1D, 0x6B, ((Byte) barcodeTypeMap.get(barcodeType)).byteValue(), (byte) content.length});
                    // Added by reference, not copied, so later changes to the caller's array would
                    // change what toByteArray copies.
                    buffers.add(content);
                }
                return;

            case 1:
                AppUtils.appendCode(buffers, width);
                if (content != null) {
                    ParamMap barcodeTypeMap = new ParamMap();
                    barcodeTypeMap.put(BarcodeType.UPCE, (byte) 66);
                    barcodeTypeMap.put(BarcodeType.UPCA, (byte) 65);
                    barcodeTypeMap.put(BarcodeType.JAN8, (byte) 68);
                    barcodeTypeMap.put(BarcodeType.JAN13, (byte) 67);
                    barcodeTypeMap.put(BarcodeType.Code39, (byte) 69);
                    barcodeTypeMap.put(BarcodeType.ITF, (byte) 70);
                    barcodeTypeMap.put(BarcodeType.Code128, (byte) 73);
                    barcodeTypeMap.put(BarcodeType.Code93, (byte) 72);
                    barcodeTypeMap.put(BarcodeType.NW7, (byte) 71);

                    ParamMap textWidthMap = new ParamMap();
                    textWidthMap.put(EncodingMode.Mode1, (byte) 2);
                    textWidthMap.put(EncodingMode.Mode2, (byte) 3);
                    textWidthMap.put(EncodingMode.Mode3, (byte) 4);
                    textWidthMap.put(EncodingMode.Mode4, (byte) 2);
                    textWidthMap.put(EncodingMode.Mode5, (byte) 3);
                    textWidthMap.put(EncodingMode.Mode6, (byte) 4);
                    textWidthMap.put(EncodingMode.Mode7, (byte) 2);
                    textWidthMap.put(EncodingMode.Mode8, (byte) 3);
                    textWidthMap.put(EncodingMode.Mode9, (byte) 4);
                    textWidthMap.put(EncodingMode.Mode10, (byte) 2);
                    textWidthMap.put(EncodingMode.Mode11, (byte) 3);
                    textWidthMap.put(EncodingMode.Mode12, (byte) 4);
                    textWidthMap.put(EncodingMode.Mode13, (byte) 2);
                    textWidthMap.put(EncodingMode.Mode14, (byte) 3);
                    textWidthMap.put(EncodingMode.Mode15, (byte) 4);
                    textWidthMap.put(EncodingMode.ExtMode1, (byte) 1);
                    textWidthMap.put(EncodingMode.ExtMode2, (byte) 2);
                    textWidthMap.put(EncodingMode.ExtMode3, (byte) 3);
                    textWidthMap.put(EncodingMode.ExtMode4, (byte) 4);
                    textWidthMap.put(EncodingMode.ExtMode5, (byte) 5);
                    textWidthMap.put(EncodingMode.ExtMode6, (byte) 6);
                    textWidthMap.put(EncodingMode.ExtMode7, (byte) 7);
                    textWidthMap.put(EncodingMode.ExtMode8, (byte) 8);
                    textWidthMap.put(EncodingMode.ExtMode9, (byte) 1);

                    ParamMap degreeMap = new ParamMap();
                    degreeMap.put(Boolean.FALSE, (byte) 0);
                    degreeMap.put(Boolean.TRUE, (byte) 1);

                    // Mode 1 sends the same three setup commands as mode 0 with 1 in place of 50,
                    // giving 1D 48 01, 1D 68 50, 1D 77 02; this chunk is added before the data is
                    // checked, so it appears even when the data turns out invalid.
                    buffers.add(new byte[]{0x1D, 0x48, ((Byte) degreeMap.get(Boolean.TRUE)).byteValue(), 0x1D, 0x68, 0x50, 0x1D, 0x77, ((Byte) textWidthMap.get(encodingMode)).byteValue()});

                    // Data must start with {A, {B or {C; '{' escapes select the code set or special bytes.
                    // Stays null when the data is invalid.
                    byte[] processedStringBytes;
                    encoded:
                    {
                        invalid:
                        {
                            // Anything shorter than two bytes, or not starting with '{' (123),
                            // goes to the invalid exit; the second byte picks the starting
                            // codeSet, A (65) giving 1, B (66) 2 and C (67) 3, and any other byte
                            // is invalid.
                            if (content.length > 1 && content[0] == 123) {
                                int codeSet;
                                switch (content[1]) {
                                    case 65:
                                        codeSet = 1;
                                        break;

                                    case 66:
                                        codeSet = 2;
                                        break;

                                    case 67:
                                        codeSet = 3;
                                        break;

                                    default:
                                        break invalid;
                                }

                                // Output bytes are collected boxed because the output length is
                                // only known once the whole input has been read.
                                ArrayList<Byte> processedBytes = new ArrayList<>();
                                // readIndex always moves with position: both advance once per
                                // pass, and an escape advances both once more, so the byte after
                                // '{' is consumed and not read again as data.
                                int readIndex = 2;
                                for (int position = 2; position < content.length; position++) {
                                    byte currentByte = content[readIndex];
                                    next:
                                    {
                                        // An escape: the byte after '{' is read as a command, not
                                        // data. A '{' as the last byte trips the length check and
                                        // makes the whole input invalid, e.g. "{A{" fails at
                                        // position 3 because the content length is 3.
                                        if (currentByte == 123) {
                                            readIndex++;
                                            position++;
                                            if (content.length <= position) {
                                                break invalid;
                                            }
                                            byte escaped = content[readIndex];
                                            // CenterAlignSwitchMap turns the current codeSet,
                                            // through MatrixType.toIndex, into a branch number, so
                                            // which escapes are accepted depends on the code set
                                            // in force. Wherever a branch accepts them, A, B and C
                                            // set codeSet to 1, 2 and 3, S sets it to 4 or 5, and
                                            // 1 to 4 add the bytes 0xC1 to 0xC4; any escape a
                                            // branch does not list breaks out as invalid.
                                            switch (CenterAlignSwitchMap.map[MatrixType.toIndex(codeSet)]) {
                                                // Branch 1 rejects S, sets codeSet to 2 and then
                                                // falls through into the default checks.
                                                case 1:
                                                    if (escaped == 83) {
                                                        break invalid;
                                                    }
                                                    codeSet = 2;
                                                // Accepts B (codeSet 2), C (3), S (5) and 1 to 4
                                                // (0xC1 to 0xC4); A, a second '{' and every other
                                                // byte are invalid here.
                                                default:
                                                    if (escaped == 66) {
                                                        codeSet = 2;
                                                        break;
                                                    }
                                                    if (escaped != 67) {
                                                        if (escaped != 83) {
                                                            switch (escaped) {
                                                                case 49:
                                                                    processedBytes.add((byte) -63);
                                                                    break;

                                                                case 50:
                                                                    processedBytes.add((byte) -62);
                                                                    break;

                                                                case 51:
                                                                    processedBytes.add((byte) -61);
                                                                    break;

                                                                case 52:
                                                                    processedBytes.add((byte) -60);
                                                                    break;

                                                                default:
                                                                    break invalid;
                                                            }
                                                            break;
                                                        }
                                                        codeSet = 5;
                                                        break;
                                                    }
                                                    codeSet = 3;
                                                    break;

                                                // Branch 2 rejects S, sets codeSet to 1 and falls
                                                // into branch 3, which accepts A (1), C (3), S (4),
                                                // '{{' as one literal '{' and 1 to 4; B is invalid
                                                // in both.
                                                case 2:
                                                    if (escaped == 83) {
                                                        break invalid;
                                                    }
                                                    codeSet = 1;
                                                case 3:
                                                    if (escaped != 65) {
                                                        if (escaped != 67) {
                                                            if (escaped != 83) {
                                                                if (escaped != 123) {
                                                                    switch (escaped) {
                                                                        case 49:
                                                                            processedBytes.add((byte) -63);
                                                                            break;

                                                                        case 50:
                                                                            processedBytes.add((byte) -62);
                                                                            break;

                                                                        case 51:
                                                                            processedBytes.add((byte) -61);
                                                                            break;

                                                                        case 52:
                                                                            processedBytes.add((byte) -60);
                                                                            break;

                                                                        default:
                                                                            break invalid;
                                                                    }
                                                                    break;
                                                                }
                                                                // A doubled brace stands for one '{' byte (123) in
                                                                // the output.
                                                                processedBytes.add((byte) 123);
                                                                break;
                                                            }
                                                            codeSet = 4;
                                                            break;
                                                        }
                                                        codeSet = 3;
                                                        break;
                                                    }
                                                    codeSet = 1;
                                                    break;

                                                // Branch 4 accepts only 1 (adding 0xC1), A (codeSet
                                                // 1) and B (codeSet 2).
                                                case 4:
                                                    if (escaped != 49) {
                                                        if (escaped != 65) {
                                                            if (escaped != 66) {
                                                                break invalid;
                                                            }
                                                            codeSet = 2;
                                                            break;
                                                        }
                                                        codeSet = 1;
                                                        break;
                                                    }
                                                    processedBytes.add((byte) -63);
                                                    break;
                                            }
                                        } else {
                                            // A plain data byte: the branch for the current code
                                            // set fixes its allowed range, and some branches also
                                            // change codeSet for the bytes that follow.
                                            switch (CenterAlignSwitchMap.map[MatrixType.toIndex(codeSet)]) {
                                                // Branch 1 sets codeSet to 2 and leaves the switch
                                                // for the 0 to 95 range check below.
                                                case 1:
                                                    codeSet = 2;
                                                    break;

                                                // Branch 2 sets codeSet to 1 and shares branch 3's
                                                // check: a printable ASCII byte, 32 to 126, is
                                                // copied as is and anything else is invalid.
                                                case 2:
                                                    codeSet = 1;
                                                case 3:
                                                    if (currentByte >= 32 && currentByte <= 126) {
                                                        processedBytes.add(content[readIndex]);
                                                        break next;
                                                    }
                                                    break invalid;

                                                // Branch 4 takes each byte as a value from 0 to 99
                                                // and writes it as two ASCII digits, e.g. 42 becomes
                                                // 52 and 50 ('4' and '2'); negative bytes fail the
                                                // range test.
                                                case 4:
                                                    if (currentByte >= 0 && currentByte <= 99) {
                                                        processedBytes.add((byte) (currentByte / 10 + 48));
                                                        processedBytes.add((byte) (currentByte % 10 + 48));
                                                        break next;
                                                    }
                                                    break invalid;

                                                default:
                                                    break;
                                            }
                                            // Reached from branch 1 and from any branch number not
                                            // listed; only bytes 0 to 95 pass, so lowercase
                                            // letters, 97 and up, make the input invalid.
                                            if (currentByte < 0 || currentByte > 95) {
                                                break invalid;
                                            }
                                            processedBytes.add(content[readIndex]);
                                        }
                                    }
                                    // Keeps readIndex equal to position; the for statement
                                    // advances position.
                                    readIndex++;
                                }

                                // Unboxes the collected bytes into a plain array of exactly the
                                // output length.
                                processedStringBytes = new byte[processedBytes.size()];
                                for (int i2 = 0; i2 < processedBytes.size(); i2++) {
                                    processedStringBytes[i2] = processedBytes.get(i2);
                                }
                                break encoded;
                            }
                        }
                        // Every invalid exit lands here and leaves processedStringBytes null; the
                        // valid path jumps past this with break encoded.
                        processedStringBytes = null;
                    }

                    // Only valid data produces the 1D 6B header, holding the type byte (73) and
                    // the processed length in one byte, followed by the processed bytes; invalid
                    // data sends nothing after the setup chunk.
                    if (processedStringBytes != null) {
                        buffers.add(new byte[]{0x1D, 0x6B, ((Byte) barcodeTypeMap.get(barcodeType)).byteValue(), (byte) processedStringBytes.length});
                        buffers.add(processedStringBytes);
                    }

                    buffers.add(new byte[]{});
                }
                return;

            case 2:
                // Mode 2 passes only width to AppUtils.appendHeight; content is not read.
                AppUtils.appendHeight(buffers, width);
                return;

            case 3:
                // Mode 3 draws the barcode itself: BarcodeWriter encodes the content into a bit
                // row, which is sent in the same 0x62 line form that printBitmap uses for this
                // mode.
                if (content != null) {
                    BarcodeWriter rasterEncoder;
                    // The index 6 into BarcodeTypeSwitchMap.ordinals is a constant, so every call
                    // picks the same branch and the same second constructor argument.
                    switch (BarcodeTypeSwitchMap.ordinals[6]) {
                        case 1:
                            rasterEncoder = new BarcodeWriter(width, 0);
                            break;
                        case 2:
                            rasterEncoder = new BarcodeWriter(width, 4);
                            break;
                        case 3:
                            rasterEncoder = new BarcodeWriter(width, 3);
                            break;
                        case 4:
                            rasterEncoder = new BarcodeWriter(width, 7);
                            break;
                        case 5:
                            rasterEncoder = new BarcodeWriter(width, 2);
                            break;
                        case 6:
                            rasterEncoder = new BarcodeWriter(width, 6);
                            break;
                        case 7:
                            rasterEncoder = new BarcodeWriter(width, 8);
                            break;
                        case 8:
                            rasterEncoder = new BarcodeWriter(width, 5);
                            break;
                        default:
                            rasterEncoder = new BarcodeWriter(width, 1);
                            break;
                    }

                    rasterEncoder.encode(content);
                    // Keeps the whole bytes that bitPosition covers, rounding up: 100 bits give
                    // (100 + 7) / 8 = 13 bytes, and imageWidth below is that same count.
                    byte[] newPixelBytes = Arrays.copyOfRange(rasterEncoder.bitBuffer, 0, (rasterEncoder.bitPosition + 7) / 8);

                    if (newPixelBytes != null) {
                        int imageWidth = (rasterEncoder.bitPosition + 7) / 8;

                        // The same line is sent 80 times, so the bars are 80 lines tall; each line
                        // carries 0x62, its byte count low then high, and the pixel bytes, so 13
                        // bytes give the header 62 0D 00.
                        for (int i = 0; i < 80; i++) {
                            buffers.add(new byte[]{0x62, (byte) (imageWidth % 256), (byte) (imageWidth / 256)});
                            buffers.add(newPixelBytes);
                        }

                        // rowData, when present, is read as 24 further lines of imageWidth bytes
                        // each, so only its first 24 times imageWidth bytes are copied.
                        byte[] extraPixelBytes = rasterEncoder.rowData == null ? null : Arrays.copyOfRange(rasterEncoder.rowData, 0, 24 * ((rasterEncoder.bitPosition + 7) / 8));
                        if (extraPixelBytes != null) {
                            buffers.add(new byte[]{});

                            for (int i = 0; i < 24; i++) {
                                buffers.add(new byte[]{0x62, (byte) (imageWidth % 256), (byte) (imageWidth / 256)});
                                int startInx = i * imageWidth;
                                int endIndx = (i + 1) * imageWidth;
                                buffers.add(Arrays.copyOfRange(extraPixelBytes, startInx, endIndx));
                            }

                            buffers.add(new byte[]{});
                        }
                    }
                }
                return;

            case 4:
                // Modes 4, 5 and the default pass width to AppUtils.appendHeight and content to
                // BindingAdapters.appendBarcodeData, with no null check here.
                AppUtils.appendHeight(buffers, width);
                BindingAdapters.appendBarcodeData(buffers, content);
                return;

            case 5:
                AppUtils.appendHeight(buffers, width);
                BindingAdapters.appendBarcodeData(buffers, content);
                return;

            default:
                AppUtils.appendHeight(buffers, width);
                BindingAdapters.appendBarcodeData(buffers, content);
        }
    }

    /**
     * Builds a grid whose width counts print lines and whose height counts dots per line, dithers
     * it and then writes per-mode image commands between a right and a left alignment call. Every
     * mode packs dots into bytes with the first dot or line in the high bit, and every mode except
     * 1 turns lines without ink into a pending feed count instead of image data.
     */
    public final void printBitmap(Bitmap bitmap) {
        BitGrid bitGrid = new BitGrid(2);
        int[] orientation = ModeSwitchMap.map;
        Bitmap resizedBitmap;

        // ModeSwitchMap.map[0] is a fixed entry, so the three switches on orientation below always
        // take matching branches.
        switch (orientation[0]) {
            case 1:
            case 2: {
                int height = bitmap.getHeight();
                resizedBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * height / bitmap.getHeight(), height, false);
                break;
            }
            default: {
                int width = bitmap.getWidth();
                resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), false);
                break;
            }
        }

        // Branches 1 and 2 give the grid the bitmap's width and height; the others swap them, so a
        // 384 by 200 bitmap becomes a grid 200 wide and 384 high, which later means 200 print
        // lines of 384 dots.
        switch (orientation[0]) {
            case 1:
            case 2:
                bitGrid.width = resizedBitmap.getWidth();
                bitGrid.height = resizedBitmap.getHeight();
                break;
            default:
                bitGrid.width = resizedBitmap.getHeight();
                bitGrid.height = resizedBitmap.getWidth();
                break;
        }

        int gridHeight = bitGrid.height;
        int gridWidth = bitGrid.width;

        // The seven extra rows and columns match the up to seven dots past the image edge that the
        // 8-dot packing loops below ask bit for when a size is not a multiple of 8.
        bitGrid.pixels = new int[gridHeight + 7][gridWidth + 7];

        // Holds every pixel of the copy in row-major order with the bitmap width as stride; its
        // length is width times height in both layouts, since the grid only swaps the two.
        int[] pixelArray = new int[gridHeight * gridWidth];
        resizedBitmap.getPixels(pixelArray, 0, resizedBitmap.getWidth(), 0, 0, resizedBitmap.getWidth(), resizedBitmap.getHeight());

        switch (orientation[0]) {
            // Vertical flip: grid cell (y, x) takes the pixel in column x of bitmap row height − 1
            // − y.
            case 1:
                for (int x = 0; x < bitGrid.width; x++) {
                    for (int y = 0; y < bitGrid.height; y++) {
                        ((int[][]) bitGrid.pixels)[y][x] = pixelArray[resizedBitmap.getWidth() * (resizedBitmap.getHeight() - 1 - y) + x];
                    }
                }
                break;
            // Horizontal mirror: grid cell (y, x) takes bitmap row y, column width − 1 − x.
            case 2:
                for (int x = 0; x < bitGrid.width; x++) {
                    for (int y = 0; y < bitGrid.height; y++) {
                        ((int[][]) bitGrid.pixels)[y][x] = pixelArray[resizedBitmap.getWidth() - 1 - x + resizedBitmap.getWidth() * y];
                    }
                }
                break;
            // Walks the pixels backwards from the last one, filling each grid column top to
            // bottom, so grid cell (y, x) takes bitmap row height − 1 − x, column width − 1 − y:
            // the transposed image turned half a turn.
            case 3: {
                int index = resizedBitmap.getHeight() * resizedBitmap.getWidth() - 1;
                for (int x = 0; x < bitGrid.width; x++) {
                    int y = 0;
                    while (y < bitGrid.height) {
                        ((int[][]) bitGrid.pixels)[y][x] = pixelArray[index];
                        y++;
                        index--;
                    }
                }
                break;
            }
            // Transpose: grid cell (y, x) takes bitmap row x, column y, because bitGrid.height
            // equals the bitmap width here; grid column x thus holds bitmap row x, and the
            // encoders below take the grid width as their line count.
            default:
                for (int x = 0; x < bitGrid.width; x++) {
                    for (int y = 0; y < bitGrid.height; y++) {
                        ((int[][]) bitGrid.pixels)[y][x] = pixelArray[bitGrid.height * x + y];
                    }
                }
                break;
        }

        // Error diffusion dithering to black and white, walking the columns in alternating directions
        int[][] pixels = (int[][]) bitGrid.pixels;
        int rows = bitGrid.height;
        int columns = bitGrid.width;
        // Darkness carried into each cell, starting at zero; each cell only pushes into neighbours
        // that the scan has not reached yet.
        int[][] errors = new int[rows][columns];
        for (int column = 0; column < columns; column++) {
            if ((column & 1) == 0) {
                for (int row = 0; row < rows; row++) {
                    // Darkness is 255 minus the grid intensity, plus whatever earlier cells pushed
                    // here.
                    errors[row][column] = (255 - bitGrid.intensity(row, column)) + errors[row][column];
                    // At 255 or more the cell turns opaque black (ARGB 0xFF000000) and 255 is
                    // taken off; below that it turns opaque white (−1) and the whole amount is
                    // carried on. For example darkness 200 plus 70 carried gives 270, so the cell
                    // is black with 15 left over.
                    if (errors[row][column] >= 255) {
                        pixels[row][column] = -16777216;
                        errors[row][column] = errors[row][column] - 255;
                    } else {
                        pixels[row][column] = -1;
                    }
                    // The leftover is split in sixteenths by integer division, giving the 7, 5, 3
                    // and 1 shares of Floyd–Steinberg, and the remainder of up to 15 is dropped;
                    // with 15 left over, share is 0 and nothing spreads.
                    int share = errors[row][column] / 16;
                    // Seven sixteenths go to the cell below in the same column, the one scanned
                    // next.
                    if (row < rows - 1) {
                        errors[row + 1][column] = errors[row + 1][column] + (share * 7);
                    }
                    // In the next column the same row gets 5, the row above 3 and the row below 1,
                    // each guarded at the grid edges.
                    if (column < columns - 1) {
                        errors[row][column + 1] = errors[row][column + 1] + (share * 5);
                        if (row > 0) {
                            errors[row - 1][column + 1] = errors[row - 1][column + 1] + (share * 3);
                        }
                        if (row < rows - 1) {
                            errors[row + 1][column + 1] = errors[row + 1][column + 1] + share;
                        }
                    }
                }
            } else {
                // Odd columns run bottom to top, so the weights mirror: 7 to the row above, and in
                // the next column 5 to the same row, 3 to the row below and 1 to the row above.
                int lastRow = rows - 1;
                for (int row = rows - 1; row >= 0; row--) {
                    errors[row][column] = (255 - bitGrid.intensity(row, column)) + errors[row][column];
                    if (errors[row][column] >= 255) {
                        pixels[row][column] = -16777216;
                        errors[row][column] = errors[row][column] - 255;
                    } else {
                        pixels[row][column] = -1;
                    }
                    int share = errors[row][column] / 16;
                    if (row > 0) {
                        errors[row - 1][column] = errors[row - 1][column] + (share * 7);
                    }
                    if (column < columns - 1) {
                        errors[row][column + 1] = errors[row][column + 1] + (share * 5);
                        if (row < lastRow) {
                            errors[row + 1][column + 1] = errors[row + 1][column + 1] + (share * 3);
                        }
                        if (row > 0) {
                            errors[row - 1][column + 1] = errors[row - 1][column + 1] + share;
                        }
                    }
                }
            }
        }

        // Requested before any image bytes; the matching Alignment.Left call after the switch runs
        // in every mode.
        setAlignment(Alignment.Right);
        // Dot cap for modes 0, 1, 3, 4, 5 and the default; each lowers it to the grid height when
        // that is 1024 or less, so a 384-dot image uses 384 and a 2000-dot one stays at 1024.
        int maxDots = 1024;
        // pendingFeed counts blank lines that are sent as a feed before the next printed line
        switch (mode) {
            // Mode 0 sends bands of up to 8 lines, each as one command whose 8-byte header holds
            // 1D 76 30 00, the bytes per line low then high, and the line count low then high.
            case 0: {
                int dotsPerRow = bitGrid.height;
                int rowCount = bitGrid.width;
                if (dotsPerRow <= 1024) {
                    maxDots = dotsPerRow;
                }
                int pendingFeed = 0;
                for (int row = 0; row < rowCount; row++) {
                    // Whole bytes per line, rounded up: 384 dots give 48 and 100 dots give 13.
                    int bytesPerLine = (maxDots + 7) / 8;
                    byte[] line = new byte[bytesPerLine * 8 + 8];
                    line[0] = 0x1D;
                    line[1] = 0x76;
                    line[2] = 0x30;
                    line[3] = 0;
                    line[4] = (byte) (bytesPerLine % 256);
                    line[5] = (byte) (bytesPerLine / 256);
                    line[6] = 8;
                    line[7] = 0;
                    // Lines left in the image, at most 8; the loop below may lower it further.
                    int lineCount = rowCount - row;
                    if (lineCount >= 8) {
                        lineCount = 8;
                    }
                    int offset = 8;
                    int lastInk = -1;
                    int rowInk = -1;
                    // Packs each line of the band and stops at the first line with no ink, setting
                    // lineCount to the number of inked lines before it, so a band whose first line
                    // is blank ends with lineCount 0 and lastInk −1.
                    for (int sub = 0; sub < lineCount; sub++) {
                        rowInk = -1;
                        int dot = 0;
                        while (dot < maxDots) {
                            byte value = 0;
                            for (int bit = 0; bit < 8; bit++) {
                                value <<= 1;
                                if (bitGrid.bit(dot + bit, row + sub)) {
                                    value |= 1;
                                }
                            }
                            if (value != 0) {
                                rowInk = dot / 8;
                                if (lastInk < rowInk) {
                                    lastInk = rowInk;
                                }
                            }
                            line[offset] = value;
                            offset++;
                            dot += 8;
                        }
                        if (rowInk == -1) {
                            lineCount = sub;
                            break;
                        }
                    }
                    // Sent only when some line in the band had ink; the header's count bytes are
                    // rewritten to the real line count, and pending blank lines are flushed as
                    // feeds first so the image keeps its vertical spacing.
                    if (lastInk != -1) {
                        line[6] = (byte) (lineCount % 256);
                        line[7] = (byte) (lineCount / 256);
                        // Pending blank lines go out as 1B 4A n feeds of at most 255 each, e.g.
                        // 300 pending gives n = 255 and then n = 45.
                        while (pendingFeed != 0) {
                            byte[] feed = {0x1B, 0x4A, (byte) 255};
                            if (pendingFeed > 255) {
                                pendingFeed -= 255;
                            } else {
                                feed[2] = (byte) pendingFeed;
                                pendingFeed = 0;
                            }
                            buffers.add(feed);
                        }
                        buffers.add(Arrays.copyOfRange(line, 0, offset));
                        // Moves row to the band's last line so the loop's row++ starts the next
                        // band; when the band stopped at a blank line, that line is counted as
                        // pending feed and skipped too. E.g. three inked lines from row 10 then a
                        // blank one: row goes to 12, then 13, and the loop resumes at 14.
                        lineCount--;
                        row += lineCount;
                        if (rowInk == -1) {
                            pendingFeed++;
                            row++;
                        }
                    } else {
                        // A band whose first line is blank counts that one line as pending feed,
                        // and the next pass starts one line lower.
                        pendingFeed++;
                    }
                }
                // Trailing blank lines are still fed at the end, with the same 255-per-command
                // split.
                while (pendingFeed != 0) {
                    byte[] feed = {0x1B, 0x4A, (byte) 255};
                    if (pendingFeed > 255) {
                        pendingFeed -= 255;
                    } else {
                        feed[2] = (byte) pendingFeed;
                        pendingFeed = 0;
                    }
                    buffers.add(feed);
                }
                break;
            }

            // Mode 1 sends one header for the whole image, then bands of up to 24 lines, each
            // either compressed or raw, and ends with a single 0x0C byte.
            case 1: {
                int dotsPerRow = bitGrid.height;
                int rowCount = bitGrid.width;
                if (dotsPerRow <= 1024) {
                    maxDots = dotsPerRow;
                }
                // Rounds the line width up to a multiple of 8 dots: 100 becomes 107 and then 104.
                maxDots += 7;
                int lineDots = maxDots / 8 * 8;
                // After the fixed leading bytes come the line width in dots and the total line
                // count, each low byte first, e.g. 104 dots and 300 lines give 68 00 and 2C 01.
                buffers.add(new byte[]{0x1B, 0x4C, 0x1B, 0x57, 0, 0, 0, 0, (byte) (lineDots % 256), (byte) (lineDots / 256), (byte) (rowCount % 256), (byte) (rowCount / 256)});

                // Unlike the other modes, every band is sent here, blank or not, and no pending
                // feed is kept.
                for (int row = 0; row < rowCount; row += 24) {
                    int bytesPerLine = lineDots / 8;
                    byte[] band = new byte[bytesPerLine * 24];
                    int lineCount = rowCount - row;
                    if (lineCount >= 24) {
                        lineCount = 24;
                    }
                    int length = 0;
                    for (int sub = 0; sub < lineCount; sub++) {
                        int y = row + sub;
                        if (y < rowCount) {
                            int dot = 0;
                            while (dot < lineDots) {
                                byte value = 0;
                                for (int bit = 0; bit < 8; bit++) {
                                    value <<= 1;
                                    if (bitGrid.bit(dot + bit, y)) {
                                        value |= 1;
                                    }
                                }
                                band[length] = value;
                                dot += 8;
                                length++;
                            }
                        }
                    }

                    // Run-length compression of the band; dropped when it is not shorter
                    ArrayList<Byte> compressed = new ArrayList<>();
                    // Encodes the band as runs: a repeat of 2 to 58 equal bytes becomes (count |
                    // 0xC0) followed by the byte, and a literal becomes (count | 0x80) followed by
                    // its bytes, so 00 00 00 07 packs to C3 00 81 07.
                    int remaining = length;
                    int pos = 0;
                    while (remaining != 0) {
                        // A single byte at the end is written as a one-byte literal, 0x81 then the
                        // byte.
                        if (remaining < 2) {
                            byte value = band[pos];
                            compressed.add((byte) -127);
                            compressed.add(value);
                            pos++;
                            remaining--;
                            continue;
                        }
                        byte value = band[pos];
                        int next = pos + 1;
                        // Differing neighbours start a literal; its header holds count in the low
                        // bits and is followed by count bytes copied from pos.
                        if (value != band[next]) {
                            remaining--;
                            int count = 1;
                            for (; remaining > 0 && count < 58; remaining--) {
                                if (remaining > 1) {
                                    break;
                                }
                                count++;
                                count = (byte) count;
                                next++;
                            }
                            compressed.add((byte) (count | 0x80));
                            byte[] literal = Arrays.copyOfRange(band, pos, count + pos);
                            for (byte literalByte : literal) {
                                compressed.add(literalByte);
                            }
                            pos = next;
                        } else {
                            // Equal neighbours start a repeat of at least 2, extended while the
                            // byte stays the same, up to 58.
                            pos += 2;
                            remaining -= 2;
                            int count = 2;
                            while (remaining > 0 && count < 58 && value == band[pos]) {
                                count++;
                                count = (byte) count;
                                pos++;
                                remaining--;
                            }
                            compressed.add((byte) (count | 0xc0));
                            compressed.add(value);
                        }
                    }
                    // The compressed form is dropped only when it is longer than the raw band, so
                    // the 4-byte example above, the same size as its input, is still sent
                    // compressed.
                    if (compressed.size() > length) {
                        compressed = null;
                    }
                    if (compressed != null) {
                        // Compressed bands use 1B 58 33 and raw ones 1B 58 34, each followed by
                        // the bytes per line and the band's line count as single bytes.
                        buffers.add(new byte[]{0x1B, 0x58, 0x33, (byte) bytesPerLine, (byte) lineCount});
                        byte[] packed = new byte[compressed.size()];
                        for (int k = 0; k < compressed.size(); k++) {
                            packed[k] = compressed.get(k);
                        }
                        buffers.add(packed);
                    } else {
                        buffers.add(new byte[]{0x1B, 0x58, 0x34, (byte) bytesPerLine, (byte) lineCount});
                        buffers.add(band);
                    }
                    byte lines = (byte) lineCount;
                    // Each band is closed with 1B 58 32 and its line count.
                    buffers.add(new byte[]{0x1B, 0x58, 0x32, lines});
                }
                buffers.add(new byte[]{0x0C});
                break;
            }

            // Mode 2 sends vertical slices: each band covers 8 lines, and each byte holds one dot
            // position from every line of the band, the first line in the high bit.
            case 2: {
                int dotsPerRow = bitGrid.height;
                int rowCount = bitGrid.width;
                // At most 255 dot positions per band, since the header carries the count in its
                // third byte, with the fourth fixed at 0.
                if (dotsPerRow > 255) {
                    dotsPerRow = 255;
                }
                int pendingFeed = 0;
                for (int row = 0; row < rowCount; row += 8) {
                    byte[] line = new byte[dotsPerRow + 4];
                    line[0] = 0x1B;
                    line[1] = 0x4B;
                    line[2] = (byte) dotsPerRow;
                    line[3] = 0;
                    int lineCount = rowCount - row;
                    if (lineCount >= 8) {
                        lineCount = 8;
                    }
                    int dot = 0;
                    int offset = 4;
                    int lastInk = -1;
                    while (dot < dotsPerRow) {
                        byte value = 0;
                        for (int bit = 0; bit < lineCount; bit++) {
                            value <<= 1;
                            if (bitGrid.bit(dot, row + bit)) {
                                value |= 1;
                            }
                        }
                        // A band of fewer than 8 lines is shifted so its lines still start at the
                        // high bit: 3 lines with bits 1, 0, 1 give 101 shifted left by 5, that is
                        // 0xA0.
                        if (lineCount < 8) {
                            value <<= 8 - lineCount;
                        }
                        if (value != 0) {
                            lastInk = dot;
                        }
                        line[offset] = value;
                        dot++;
                        offset++;
                    }

                    // When any slice had ink the whole band of dotsPerRow slices is sent, after
                    // any pending feed, followed by a 1B 4A feed of the band's line count.
                    if (lastInk != -1) {
                        while (pendingFeed != 0) {
                            byte[] feed = {0x1B, 0x4A, (byte) 255};
                            if (pendingFeed > 255) {
                                pendingFeed -= 255;
                            } else {
                                feed[2] = (byte) pendingFeed;
                                pendingFeed = 0;
                            }
                            buffers.add(feed);
                        }
                        buffers.add(Arrays.copyOfRange(line, 0, offset));
                        buffers.add(new byte[]{0x1B, 0x4A, (byte) lineCount});
                    } else {
                        // A blank band adds 8 lines to the pending feed.
                        pendingFeed += 8;
                    }
                }
                while (pendingFeed != 0) {
                    byte[] feed = {0x1B, 0x4A, (byte) 255};
                    if (pendingFeed > 255) {
                        pendingFeed -= 255;
                    } else {
                        feed[2] = (byte) pendingFeed;
                        pendingFeed = 0;
                    }
                    buffers.add(feed);
                }
                break;
            }

            // Mode 3 sends one line per command, 0x62, the byte count low then high, and the
            // packed dots, with blank lines folded into a feed command that spells its count in
            // ASCII digits.
            case 3: {
                int dotsPerRow = bitGrid.height;
                int rowCount = bitGrid.width;
                if (dotsPerRow > 1024) {
                    dotsPerRow = 1024;
                }
                if (dotsPerRow <= 1024) {
                    maxDots = dotsPerRow;
                }
                int pendingFeed = 0;
                for (int row = 0; row < rowCount; row++) {
                    int bytesPerLine = (maxDots + 7) / 8;
                    byte[] line = new byte[bytesPerLine + 3];
                    line[0] = 0x62;
                    line[1] = (byte) (bytesPerLine % 256);
                    line[2] = (byte) (bytesPerLine / 256);

                    int lastInk = -1;
                    int dot = 0;
                    int offset = 3;
                    while (dot < maxDots) {
                        byte value = 0;
                        for (int bit = 0; bit < 8; bit++) {
                            value <<= 1;
                            if (bitGrid.bit(dot + bit, row)) {
                                value |= 1;
                            }
                        }
                        if (value != 0) {
                            lastInk = offset;
                        }
                        line[offset] = value;
                        dot += 8;
                        offset++;
                    }

                    if (lastInk != -1) {
                        while (pendingFeed != 0) {
                            // The feed carries its count as three ASCII digits in bytes 4 to 6 and
                            // a zero in byte 7; a count of 100 or more sends the preset digits 1,
                            // 0, 0 and subtracts 100, so 123 pending becomes "100" and then "023".
                            byte[] feed = {0x1B, 0x2A, 0x72, 0x59, 0x31, 0x30, 0x30, 0};
                            if (pendingFeed >= 100) {
                                pendingFeed -= 100;
                            } else {
                                feed[4] = (byte) (pendingFeed / 100 + 48);
                                int rest = pendingFeed % 100;
                                feed[5] = (byte) (rest / 10 + 48);
                                feed[6] = (byte) (rest % 10 + 48);
                                pendingFeed = 0;
                            }
                            buffers.add(feed);
                        }
                        buffers.add(Arrays.copyOfRange(line, 0, offset));
                    } else {
                        pendingFeed++;
                    }
                }
                while (pendingFeed != 0) {
                    byte[] feed = {0x1B, 0x2A, 0x72, 0x59, 0x31, 0x30, 0x30, 0};
                    if (pendingFeed >= 100) {
                        pendingFeed -= 100;
                    } else {
                        feed[4] = (byte) (pendingFeed / 100 + 48);
                        int rest = pendingFeed % 100;
                        feed[5] = (byte) (rest / 10 + 48);
                        feed[6] = (byte) (rest % 10 + 48);
                        pendingFeed = 0;
                    }
                    buffers.add(feed);
                }
                break;
            }

            // Mode 4 sends bands of up to 24 lines in column form: for each dot position, up to
            // three bytes hold that dot from every line of the band, the top line in the high bit.
            case 4: {
                int dotsPerRow = bitGrid.height;
                int rowCount = bitGrid.width;
                if (dotsPerRow <= 1024) {
                    maxDots = dotsPerRow;
                }
                int pendingFeed = 0;
                for (int row = 0; row < rowCount; row++) {
                    // Three bytes per dot position after a 4-byte header of 1B 58 and the dot
                    // count low then high.
                    byte[] line = new byte[maxDots * 3 + 4];
                    line[0] = 0x1B;
                    line[1] = 0x58;
                    line[2] = (byte) (maxDots % 256);
                    line[3] = (byte) (maxDots / 256);

                    int lineCount = rowCount - row;
                    if (lineCount >= 24) {
                        lineCount = 24;
                    }
                    // Scans the band's first line from the right for ink; only this line decides
                    // whether the band is sent or counted as one blank line.
                    int lastInk = maxDots - 1;
                    while (true) {
                        if (lastInk < 0) {
                            lastInk = -1;
                            break;
                        }
                        if (bitGrid.bit(lastInk, row)) {
                            break;
                        }
                        lastInk--;
                    }

                    if (lastInk == -1) {
                        pendingFeed++;
                    } else {
                        int offset = 4;
                        for (int dot = 0; dot < maxDots; dot++) {
                            // Bytes needed for the band's lines: 24 lines give 3 and 12 lines give
                            // 2.
                            int bytesPerColumn = (lineCount + 7) / 8;
                            int part = 0;
                            while (part < bytesPerColumn) {
                                int lastPart = bytesPerColumn - 1;
                                int bitCount;
                                // In a band of 8 or more lines the last byte holds only the lines
                                // left over, e.g. 12 lines leave 12 − 8 = 4 bits, shifted left by
                                // 4 to sit at the top; with fewer than 8 lines lineCount / 8 is 0
                                // and all 8 bits of the single byte are read.
                                if (part == lastPart && lineCount / 8 != 0) {
                                    bitCount = lineCount - lastPart * 8;
                                } else {
                                    bitCount = 8;
                                }
                                byte value = 0;
                                for (int bit = 0; bit < bitCount; bit++) {
                                    value <<= 1;
                                    if (bitGrid.bit(dot, part * 8 + row + bit)) {
                                        value |= 1;
                                    }
                                }
                                byte shifted = (byte) (value << 8 - bitCount);
                                if (shifted != 0 && lastInk < dot) {
                                    lastInk = dot;
                                }
                                line[offset] = shifted;
                                part++;
                                offset++;
                            }
                            // Skips past the unused bytes so each dot position takes exactly
                            // three, the skipped ones staying zero; with 2 bytes per position one
                            // zero byte follows each.
                            offset += 3 - bytesPerColumn;
                        }

                        // Pending blank lines are flushed first as 1B 49 n feeds, at most 255
                        // each.
                        while (pendingFeed != 0) {
                            byte[] feed = {0x1B, 0x49, (byte) 255};
                            if (pendingFeed > 255) {
                                pendingFeed -= 255;
                            } else {
                                feed[2] = (byte) pendingFeed;
                                pendingFeed = 0;
                            }
                            buffers.add(feed);
                        }
                        buffers.add(Arrays.copyOfRange(line, 0, offset));
                        // Feeds by the band's line count after the data and moves row so the loop
                        // resumes at the next band, 24 lines on for a full band.
                        buffers.add(new byte[]{0x1B, 0x49, (byte) lineCount});
                        lineCount--;
                        row = lineCount + row;
                    }
                }
                while (pendingFeed != 0) {
                    byte[] feed = {0x1B, 0x49, (byte) 255};
                    if (pendingFeed > 255) {
                        pendingFeed -= 255;
                    } else {
                        feed[2] = (byte) pendingFeed;
                        pendingFeed = 0;
                    }
                    buffers.add(feed);
                }
                break;
            }

            // Mode 5 follows mode 0's band logic with a 9-byte header of 1B 1D 53 01, bytes per
            // line low then high, line count low then high and a zero, and uses 1B 49 for feeds.
            case 5: {
                int dotsPerRow = bitGrid.height;
                int rowCount = bitGrid.width;
                if (dotsPerRow <= 1024) {
                    maxDots = dotsPerRow;
                }
                int pendingFeed = 0;
                for (int row = 0; row < rowCount; row++) {
                    int bytesPerLine = (maxDots + 7) / 8;
                    byte[] line = new byte[bytesPerLine * 8 + 9];
                    line[0] = 0x1B;
                    line[1] = 0x1D;
                    line[2] = 0x53;
                    line[3] = 1;
                    line[4] = (byte) (bytesPerLine % 256);
                    line[5] = (byte) (bytesPerLine / 256);
                    line[6] = 8;
                    line[7] = 0;
                    line[8] = 0;

                    int lineCount = rowCount - row;
                    if (lineCount >= 8) {
                        lineCount = 8;
                    }
                    int offset = 9;
                    int lastInk = -1;
                    int rowInk = -1;
                    for (int sub = 0; sub < lineCount; sub++) {
                        rowInk = -1;
                        int dot = 0;
                        while (dot < maxDots) {
                            byte value = 0;
                            for (int bit = 0; bit < 8; bit++) {
                                value <<= 1;
                                if (bitGrid.bit(dot + bit, row + sub)) {
                                    value |= 1;
                                }
                            }
                            if (value != 0) {
                                rowInk = dot / 8;
                                if (lastInk < rowInk) {
                                    lastInk = rowInk;
                                }
                            }
                            line[offset] = value;
                            offset++;
                            dot += 8;
                        }
                        if (rowInk == -1) {
                            lineCount = sub;
                            break;
                        }
                    }

                    if (lastInk != -1) {
                        line[6] = (byte) (lineCount % 256);
                        line[7] = (byte) (lineCount / 256);
                        while (pendingFeed != 0) {
                            byte[] feed = {0x1B, 0x49, (byte) 255};
                            if (255 < pendingFeed) {
                                pendingFeed -= 255;
                            } else {
                                feed[2] = (byte) pendingFeed;
                                pendingFeed = 0;
                            }
                            buffers.add(feed);
                        }
                        buffers.add(Arrays.copyOfRange(line, 0, offset));
                        lineCount--;
                        row = lineCount + row;
                        if (rowInk == -1) {
                            pendingFeed++;
                            row++;
                        }
                    } else {
                        pendingFeed++;
                    }
                }
                while (pendingFeed != 0) {
                    byte[] feed = {0x1B, 0x49, (byte) 255};
                    if (255 < pendingFeed) {
                        pendingFeed -= 255;
                    } else {
                        feed[2] = (byte) pendingFeed;
                        pendingFeed = 0;
                    }
                    buffers.add(feed);
                }
                break;
            }

            // The default mode builds the same lines as mode 5 but may send them run-length packed
            // instead.
            default: {
                int dotsPerRow = bitGrid.height;
                int rowCount = bitGrid.width;
                if (dotsPerRow <= 1024) {
                    maxDots = dotsPerRow;
                }
                int pendingFeed = 0;
                for (int row = 0; row < rowCount; row++) {
                    int bytesPerLine = (maxDots + 7) / 8;
                    byte[] line = new byte[bytesPerLine * 8 + 9];
                    line[0] = 0x1B;
                    line[1] = 0x1D;
                    line[2] = 0x53;
                    line[3] = 1;
                    line[4] = (byte) (bytesPerLine % 256);
                    line[5] = (byte) (bytesPerLine / 256);
                    line[6] = 8;
                    line[7] = 0;
                    line[8] = 0;

                    int lineCount = rowCount - row;
                    if (lineCount >= 8) {
                        lineCount = 8;
                    }
                    int lastInk = -1;
                    int rowInk = -1;
                    int offset = 9;
                    for (int sub = 0; sub < lineCount; sub++) {
                        rowInk = -1;
                        int dot = 0;
                        while (dot < maxDots) {
                            byte value = 0;
                            for (int bit = 0; bit < 8; bit++) {
                                value <<= 1;
                                if (bitGrid.bit(dot + bit, row + sub)) {
                                    value |= 1;
                                }
                            }
                            if (value != 0) {
                                rowInk = dot / 8;
                                if (lastInk < rowInk) {
                                    lastInk = rowInk;
                                }
                            }
                            line[offset] = value;
                            offset++;
                            dot += 8;
                        }
                        if (rowInk == -1) {
                            lineCount = sub;
                            break;
                        }
                    }
                    if (lastInk != -1) {
                        line[6] = (byte) (lineCount % 256);
                        line[7] = (byte) (lineCount / 256);

                        // Run-length packed form of the image data, used when it is shorter
                        ArrayList<byte[]> packed = new ArrayList<>();
                        // Packs the image bytes after the 9-byte header: a literal of 1 to 128
                        // bytes gets the header count − 1 and a repeat of 2 to 128 gets 1 − count
                        // followed by the byte, so 05 06 07 07 packs to 01 05 06 FF 07, five
                        // bytes.
                        int remaining = offset - 9;
                        int packedLength = 0;
                        int pos = 9;
                        while (remaining != 0) {
                            // A lone byte at the end becomes a one-byte literal with header 0.
                            if (remaining < 2) {
                                packed.add(new byte[]{0, line[pos]});
                                packedLength += 2;
                                pos++;
                                remaining--;
                            } else {
                                byte value = line[pos];
                                int next = pos + 1;
                                if (value != line[next]) {
                                    remaining--;
                                    int count = 1;
                                    for (; remaining != 0 && count < 128; remaining--) {
                                        // A literal ends just before two equal bytes so they can
                                        // start a repeat; in the example, 05 06 stops at the pair
                                        // 07 07.
                                        if (1 < remaining && line[next] == line[next + 1]) {
                                            break;
                                        }
                                        count++;
                                        next++;
                                    }
                                    byte header = (byte) (count - 1);
                                    packed.add(new byte[]{header});
                                    packed.add(Arrays.copyOfRange(line, pos, pos + count));
                                    packedLength += count + 1;
                                    pos = next;
                                    continue;
                                }
                                pos += 2;
                                remaining -= 2;
                                int count = 2;
                                while (remaining != 0 && count < 128 && value == line[pos]) {
                                    count++;
                                    pos++;
                                    remaining--;
                                }
                                byte header = (byte) (1 - count);
                                packed.add(new byte[]{header, value});
                                packedLength += 2;
                            }
                        }
                        while (pendingFeed != 0) {
                            byte[] feed = {0x1B, 0x49, (byte) 255};
                            if (255 < pendingFeed) {
                                pendingFeed -= 255;
                            } else {
                                feed[2] = (byte) pendingFeed;
                                pendingFeed = 0;
                            }
                            buffers.add(feed);
                        }
                        // The raw line is kept unless it is at least 13 bytes longer than the
                        // packed data; a 9 + 48 = 57-byte raw line is replaced only when
                        // packedLength is 44 or less.
                        if (offset < packedLength + 13) {
                            buffers.add(Arrays.copyOfRange(line, 0, offset));
                        } else {
                            // The packed form is written as the four size bytes copied from the
                            // raw header, the packed length low then high, three zero bytes and
                            // then the packed chunks.
                            buffers.add(new byte[]{});
                            buffers.add(Arrays.copyOfRange(line, 4, 8));
                            buffers.add(new byte[]{(byte) (packedLength % 256), (byte) (packedLength / 256), 0, 0, 0});
                            buffers.addAll(packed);
                        }
                        lineCount--;
                        row = lineCount + row;
                        if (rowInk == -1) {
                            pendingFeed++;
                            row++;
                        }
                    } else {
                        pendingFeed++;
                    }
                }
                while (pendingFeed != 0) {
                    byte[] feed = {0x1B, 0x49, (byte) 255};
                    if (255 < pendingFeed) {
                        pendingFeed -= 255;
                    } else {
                        feed[2] = (byte) pendingFeed;
                        pendingFeed = 0;
                    }
                    buffers.add(feed);
                }
                break;
            }
        }
        // Restores left alignment after the image in every mode.
        setAlignment(Alignment.Left);
    }

    /**
     * Calls setPrintArea(1, 1) on both sides of the data, so in mode 2, for instance, the block
     * sits between two identical 1 by 1 scale sequences.
     */
    public final void printBlock(byte[] content) {
        setPrintArea(1, 1);
        writeBytes(content);
        setPrintArea(1, 1);
    }

    /**
     * Wraps the data in setBold(true) and setBold(false) so whatever is written next gets the
     * false setting; in mode 3 all three calls add nothing.
     */
    public final void printBoldBytes(byte[] content) {
        setBold(true);
        writeBytes(content);
        setBold(false);
    }

    /**
     * Mode 0 sends 1B 4D with 0 for font A or 1 for B; mode 2 sends 1B followed by 77 or 80; modes
     * 1 and 3 add nothing; modes 4, 5 and the default call a_2.q.
     */
    public final void setFont(Selection2 font) {
        switch (mode) {
            case 0:
                ParamMap fontMap = new ParamMap();
                fontMap.put(Selection2.A, (byte) 0);
                fontMap.put(Selection2.B, (byte) 1);
                buffers.add(new byte[]{0x1B, 0x4D, ((Byte) fontMap.get(font)).byteValue()});
                return;

            case 1:
                return;

            case 2:
                ParamMap fontMap2 = new ParamMap();
                fontMap2.put(Selection2.A, (byte) 77);
                fontMap2.put(Selection2.B, (byte) 80);
                buffers.add(new byte[]{0x1B, ((Byte) fontMap2.get(font)).byteValue()});
                return;

            case 3:
                return;

            case 4:
                android.support.v4.media.session.a_2.q(buffers, font);
                return;

            default:
                android.support.v4.media.session.a_2.q(buffers, font);
        }
    }

    /**
     * Ends the line with LF (the byte the decompiled arrays had lost); the raster mode 3 has no
     * text lines.
     */
    public final void reset() {
        switch (mode) {
            case 0:
                buffers.add(new byte[]{0x0A});
                return;

            case 1:
                buffers.add(new byte[]{0x0A});
                return;

            case 2:
                buffers.add(new byte[]{0x0A});
                return;

            case 3:
                return;

            case 4:
                buffers.add(new byte[]{0x0A});
                return;

            default:
                buffers.add(new byte[]{0x0A});
        }
    }

    /**
     * The two sizes go to ByteCommands.appendPosition in modes 0 and 1 and to
     * ByteCommands.appendArea in modes 4, 5 and the default; mode 3 ignores them.
     */
    public final void setPrintArea(int width, int height) {
        switch (mode) {
            case 0:
                ByteCommands.appendPosition(buffers, width, height);
                return;

            case 1:
                ByteCommands.appendPosition(buffers, width, height);
                return;

            case 2:
                // Mode 2 clamps both sizes to 1 or 2 and sends each as a scale value of 0 or 1.
                if (width < 1) {
                    width = 1;
                }
                if (width > 2) {
                    width = 2;
                }
                if (height < 1) {
                    height = 1;
                }
                if (height > 2) {
                    height = 2;
                }

                byte widthScale = (byte) (width - 1);
                byte heightScale = (byte) (height - 1);

                // For example (3, 0) clamps to width 2 and height 1, giving 1B 57 01 1B 68 00 and
                // then 1B 78 01.
                buffers.add(new byte[]{0x1B, 0x57, widthScale, 0x1B, 0x68, heightScale});
                // This third command carries 1 when the height scale is 0 and 0 when it is 1.
                buffers.add(new byte[]{0x1B, 0x78, (byte) (heightScale == 0 ? 1 : 0)});
                return;

            case 3:
                return;

            case 4:
                ByteCommands.appendArea(buffers, width, height);
                return;

            default:
                ByteCommands.appendArea(buffers, width, height);
        }
    }

    /**
     * Modes 0 and 1 send 1B 2D with 48 for off or 50 for on (ASCII '0' and '2'), mode 0 adds the
     * same value under 1C 2D, modes 2, 4, 5 and the default use BindingAdapters.appendFlag, and
     * mode 3 adds nothing.
     */
    public final void setUnderline(boolean enabled) {
        switch (mode) {
            case 0:
                ObjectHashMap underlineMap = new ObjectHashMap();
                underlineMap.put(Boolean.FALSE, (byte) 48);
                underlineMap.put(Boolean.TRUE, (byte) 50);
                buffers.add(new byte[]{0x1B, 0x2D, ((Byte) underlineMap.get(Boolean.valueOf(enabled))).byteValue()});
                buffers.add(new byte[]{0x1C, 0x2D, ((Byte) underlineMap.get(Boolean.valueOf(enabled))).byteValue()});
                return;

            case 1:
                ObjectHashMap underlineMap2 = new ObjectHashMap();
                underlineMap2.put(Boolean.FALSE, (byte) 48);
                underlineMap2.put(Boolean.TRUE, (byte) 50);
                buffers.add(new byte[]{0x1B, 0x2D, ((Byte) underlineMap2.get(Boolean.valueOf(enabled))).byteValue()});
                return;

            case 2:
                BindingAdapters.appendFlag(buffers, enabled);
                return;

            case 3:
                return;

            case 4:
                BindingAdapters.appendFlag(buffers, enabled);
                return;

            case 5:
                BindingAdapters.appendFlag(buffers, enabled);
                return;

            default:
                BindingAdapters.appendFlag(buffers, enabled);
        }
    }

    /**
     * Modes 0 and 1 add one line feed byte, 0x0A; mode 3 calls AppUtils.appendSpace with 5; every
     * other mode uses AppUtils.appendTrailer.
     */
    public final void feedPaper() {
        switch (mode) {
            case 0:
                buffers.add(new byte[]{0x0A});
                return;

            case 1:
                buffers.add(new byte[]{0x0A});
                return;

            case 2:
                AppUtils.appendTrailer(buffers);
                return;

            case 3:
                AppUtils.appendSpace(buffers, 5);
                return;

            case 4:
                AppUtils.appendTrailer(buffers);
                return;

            case 5:
                AppUtils.appendTrailer(buffers);
                return;

            default:
                AppUtils.appendTrailer(buffers);
        }
    }

    /**
     * Modes 0, 1, 2 and every value above 3 return without adding anything; mode 3 appends a
     * zero-length chunk.
     */
    public final void cutPaper() {
        switch (mode) {
            case 0:
            case 1:
            case 2:
                return;

            case 3:
                buffers.add(new byte[]{});
                return;

            default:
        }
    }

    /**
     * Joins the chunks in insertion order in two passes, one to size the result and one to copy,
     * so the output length is the sum of the chunk lengths. The list is left as it is, so a second
     * call returns the same bytes plus anything added since; a null element would throw
     * NullPointerException when its length is read.
     */
    public final byte[] toByteArray() {
        int totalLength = 0;
        for (byte[] bytes : buffers) {
            totalLength += bytes.length;
        }

        byte[] result = new byte[totalLength];
        int currentIndex = 0;
        for (byte[] bytes : buffers) {
            System.arraycopy(bytes, 0, result, currentIndex, bytes.length);
            currentIndex += bytes.length;
        }

        return result;
    }

    private void writeRaw(byte[] bytes) {
    }

    private void applyAlignment(Alignment alignment) {
    }

    private void applyBold(boolean enabled) {
    }

    private void applyUnderline(boolean enabled) {
    }

    private void applyCodePage(CodePage codePage) {
    }

    private void applyFont(Selection2 font) {
    }

    private void resetState() {
    }

    private void applyFontSize(Selection2 font) {
    }

    private void applyPosition(int width, int height) {
    }

    private void startBlock() {
    }

    private void endBlock() {
    }

    private void beginPage() {
    }

    private void endPage() {
    }

    private void resetStyles() {
    }

    private void beforeFeed() {
    }

    private void beforeCut() {
    }
}
