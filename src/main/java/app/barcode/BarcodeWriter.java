/*
 * Turns a byte string into barcode dots: a one-row bit image of bars in bitBuffer and, in rowData,
 * a 24-row bit image of the characters printed with it. encode chooses a symbology by format,
 * checks and maps every input byte to a string of module digits or wide/narrow letters, and hands
 * that string on only once it is complete. appendPattern and appendWidths pass it to appendBar and
 * appendSpace, which advance the shared bitPosition and moduleWidth and set bar bits.
 * renderPattern then spaces the glyphs by that accumulated moduleWidth, so it must run after the
 * bars of the same call.
 */
package app.barcode;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;
import printer.bluetooth.ParamMap;

/**
 * One writer holds the state of one barcode. No method resets bitPosition, moduleWidth or
 * bitBuffer, so a second encode call on the same object places its bars after the first one's. Its
 * text spacing is then computed from both widths together, while rowData is replaced by a fresh
 * array.
 */
public final class BarcodeWriter {
    // 16 x 24 dot glyphs for the human readable line, indexed by character code - 32
    public static final int[][] charPatterns = {{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 0, 0, 0, 1536, 3840, 3840, 1536,
            0, 0, 0, 0},
            {12480, 12480, 12480, 12480, 12480, 12480, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 6528, 6528, 6528, 6528, 6528, 32736, 32736, 6528, 6528, 6528, 6528, 6528, 32736, 32736, 6528, 6528,
            6528, 6528, 6528, 0, 0, 0, 0},
            {0, 1536, 1536, 8064, 16320, 30432, 26208, 26208, 26112, 30208, 15872, 8064, 1984, 1760, 1632, 26208, 26208,
            30432, 16320, 8064, 1536, 1536, 0, 0},
            {0, 30720, 64608, 52416, 52416, 52608, 52608, 65280, 31488, 1536, 3072, 3072, 7104, 8160, 13920, 13920,
            26208, 26208, 51168, 960, 0, 0, 0, 0},
            {0, 7680, 16128, 13056, 25344, 25344, 26112, 28160, 15360, 14336, 14432, 27744, 27744, 50880, 50880, 50048,
            50048, 59328, 32480, 15456, 0, 0, 0, 0},
            {1536, 1536, 1536, 1536, 1536, 1536, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 192, 384, 768, 768, 1536, 1536, 1536, 3072, 3072, 3072, 3072, 3072, 3072, 3072, 3072, 1536, 1536, 1536,
            768, 768, 384, 192, 0},
            {0, 12288, 6144, 3072, 3072, 1536, 1536, 1536, 768, 768, 768, 768, 768, 768, 768, 768, 1536, 1536, 1536,
            3072, 3072, 6144, 12288, 0},
            {0, 0, 0, 0, 0, 1536, 1536, 26208, 14016, 8064, 3840, 3840, 8064, 14016, 26208, 1536, 1536, 0, 0, 0, 0, 0,
            0, 0},
            {0, 0, 0, 0, 0, 0, 1536, 1536, 1536, 1536, 32736, 32736, 1536, 1536, 1536, 1536, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1536, 3840, 3840, 1792, 1536, 3072, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 32736, 32736, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1536, 3840, 3840, 1536, 0, 0, 0, 0},
            {0, 96, 96, 192, 192, 192, 384, 384, 768, 768, 768, 1536, 1536, 3072, 3072, 3072, 6144, 6144, 12288, 12288,
            12288, 24576, 24576, 0},
            {0, 3840, 8064, 12480, 12480, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672,
            12480, 12480, 8064, 3840, 0, 0, 0, 0},
            {0, 768, 1792, 7936, 7936, 768, 768, 768, 768, 768, 768, 768, 768, 768, 768, 768, 768, 768, 768, 768, 0, 0,
            0, 0},
            {0, 3840, 16320, 12480, 24672, 24672, 96, 96, 192, 448, 896, 3840, 7168, 14336, 12288, 24576, 24576, 24576,
            32736, 32736, 0, 0, 0, 0},
            {0, 3840, 16320, 12480, 24672, 24672, 96, 96, 192, 1984, 1920, 192, 96, 96, 96, 24672, 24672, 12480, 16320,
            3840, 0, 0, 0, 0},
            {0, 384, 896, 896, 1920, 1920, 3456, 3456, 6528, 6528, 12672, 12672, 24960, 24960, 32736, 32736, 384, 384,
            384, 384, 0, 0, 0, 0},
            {0, 32704, 32704, 24576, 24576, 24576, 24576, 28416, 32704, 28864, 24672, 96, 96, 96, 96, 24672, 24672,
            12480, 16320, 3840, 0, 0, 0, 0},
            {0, 3840, 16320, 12480, 24672, 24672, 24576, 24576, 28416, 32704, 28864, 24672, 24672, 24672, 24672, 24672,
            24672, 12480, 16320, 3840, 0, 0, 0, 0},
            {0, 32736, 32736, 96, 96, 192, 192, 384, 384, 768, 768, 768, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536,
            0, 0, 0, 0},
            {0, 3840, 16320, 12480, 24672, 24672, 24672, 24672, 12480, 8064, 8064, 12480, 24672, 24672, 24672, 24672,
            24672, 12480, 16320, 3840, 0, 0, 0, 0},
            {0, 3840, 16320, 12480, 24672, 24672, 24672, 24672, 24672, 24672, 12512, 16352, 3936, 96, 96, 24672, 24672,
            12480, 16320, 3840, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 1536, 3840, 3840, 1536, 0, 0, 0, 0, 0, 0, 1536, 3840, 3840, 1536, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 1536, 3840, 3840, 1536, 0, 0, 0, 0, 0, 0, 1536, 3840, 3840, 1792, 1536, 3072, 0, 0},
            {0, 0, 32, 96, 224, 448, 896, 1792, 3584, 7168, 14336, 14336, 7168, 3584, 1792, 896, 448, 224, 96, 32, 0, 0,
            0, 0}, {0, 0, 0, 0, 0, 0, 0, 32736, 32736, 0, 0, 0, 0, 32736, 32736, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 16384, 24576, 28672, 14336, 7168, 3584, 1792, 896, 448, 448, 896, 1792, 3584, 7168, 14336, 28672,
            24576, 16384, 0, 0, 0, 0},
            {0, 3840, 16320, 12480, 24672, 24672, 24672, 192, 448, 896, 768, 1536, 1536, 1536, 0, 0, 1536, 3840, 3840,
            1536, 0, 0, 0, 0},
            {0, 3840, 16320, 12480, 24672, 24672, 24672, 25568, 26592, 26208, 27744, 27744, 27744, 27744, 26208, 26592,
            25024, 24576, 24576, 12288, 16320, 4032, 0, 0},
            {0, 1536, 1536, 1536, 3840, 3840, 3840, 6528, 6528, 6528, 6528, 12480, 12480, 16320, 16320, 12480, 24672,
            24672, 24672, 24672, 0, 0, 0, 0},
            {0, 32256, 32640, 24960, 24768, 24768, 24768, 24768, 24960, 32640, 32704, 24768, 24672, 24672, 24672, 24672,
            24672, 24768, 32704, 32512, 0, 0, 0, 0},
            {0, 3840, 16320, 12480, 24672, 24672, 24672, 24576, 24576, 24576, 24576, 24576, 24576, 24576, 24672, 24672,
            24672, 12480, 16320, 3840, 0, 0, 0, 0},
            {0, 31744, 32512, 25472, 25024, 24768, 24800, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24800, 24768,
            25024, 25472, 32512, 31744, 0, 0, 0, 0},
            {0, 32704, 32704, 24576, 24576, 24576, 24576, 24576, 24576, 32640, 32640, 24576, 24576, 24576, 24576, 24576,
            24576, 24576, 32704, 32704, 0, 0, 0, 0},
            {0, 32704, 32704, 24576, 24576, 24576, 24576, 24576, 24576, 32640, 32640, 24576, 24576, 24576, 24576, 24576,
            24576, 24576, 24576, 24576, 0, 0, 0, 0},
            {0, 3840, 16320, 12480, 24672, 24672, 24672, 24576, 24576, 24576, 25568, 25568, 24672, 24672, 24672, 24672,
            24672, 12512, 16352, 3936, 0, 0, 0, 0},
            {0, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 32736, 32736, 24672, 24672, 24672, 24672, 24672,
            24672, 24672, 24672, 24672, 0, 0, 0, 0},
            {0, 8064, 8064, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536,
            8064, 8064, 0, 0, 0, 0},
            {0, 480, 480, 192, 192, 192, 192, 192, 192, 192, 192, 192, 192, 192, 24768, 24768, 24768, 12672, 16256,
            3584, 0, 0, 0, 0},
            {0, 24800, 24768, 25024, 24960, 25472, 25344, 26368, 26112, 28160, 27648, 32256, 32256, 30464, 29440, 25472,
            24960, 25024, 24768, 24800, 0, 0, 0, 0},
            {0, 24576, 24576, 24576, 24576, 24576, 24576, 24576, 24576, 24576, 24576, 24576, 24576, 24576, 24576, 24576,
            24576, 24576, 32736, 32736, 0, 0, 0, 0},
            {0, 24672, 24672, 28896, 28896, 28896, 31200, 31200, 32736, 28512, 28512, 26208, 26208, 26208, 24672, 24672,
            24672, 24672, 24672, 24672, 0, 0, 0, 0},
            {0, 24672, 24672, 28768, 28768, 30816, 30816, 31840, 27744, 28256, 26208, 26464, 25440, 25568, 25056, 25056,
            24800, 24800, 24672, 24672, 0, 0, 0, 0},
            {0, 3840, 16320, 12480, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672,
            24672, 12480, 16320, 3840, 0, 0, 0, 0},
            {0, 32512, 32704, 24768, 24672, 24672, 24672, 24672, 24672, 24768, 32704, 32512, 24576, 24576, 24576, 24576,
            24576, 24576, 24576, 24576, 0, 0, 0, 0},
            {0, 3840, 16320, 12480, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 26208, 26464,
            25568, 12736, 16352, 3936, 0, 0, 0, 0},
            {0, 32256, 32640, 24960, 24768, 24768, 24768, 24768, 24768, 24960, 32640, 32512, 25344, 25472, 24960, 25024,
            24768, 24800, 24672, 24672, 0, 0, 0, 0},
            {0, 3840, 16320, 12480, 24672, 24672, 24576, 12288, 15360, 7936, 1920, 448, 192, 96, 24672, 24672, 24672,
            12480, 16320, 3840, 0, 0, 0, 0},
            {0, 32736, 32736, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536,
            1536, 1536, 0, 0, 0, 0},
            {0, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672,
            24672, 12480, 16320, 3840, 0, 0, 0, 0},
            {0, 24672, 24672, 24672, 24672, 12480, 12480, 12480, 12480, 6528, 6528, 6528, 6528, 3840, 3840, 3840, 1536,
            1536, 1536, 1536, 0, 0, 0, 0},
            {0, 24672, 24672, 24672, 24672, 26208, 26208, 26208, 28512, 28512, 28512, 32736, 14784, 14784, 14784, 14784,
            12480, 12480, 12480, 12480, 0, 0, 0, 0},
            {0, 24672, 24672, 12480, 12480, 6528, 6528, 3840, 3840, 1536, 1536, 3840, 3840, 6528, 6528, 12480, 12480,
            24672, 24672, 24672, 0, 0, 0, 0},
            {0, 24672, 24672, 24672, 12480, 12480, 6528, 6528, 3840, 3840, 1536, 1536, 1536, 1536, 1536, 1536, 1536,
            1536, 1536, 1536, 0, 0, 0, 0},
            {0, 32704, 32704, 384, 384, 768, 768, 768, 1536, 1536, 1536, 3072, 3072, 6144, 6144, 6144, 12288, 12288,
            32704, 32704, 0, 0, 0, 0},
            {0, 8128, 8128, 6144, 6144, 6144, 6144, 6144, 6144, 6144, 6144, 6144, 6144, 6144, 6144, 6144, 6144, 6144,
            6144, 6144, 6144, 8128, 8128, 0},
            {0, 24576, 24576, 12288, 12288, 12288, 6144, 6144, 3072, 3072, 3072, 1536, 1536, 768, 768, 768, 384, 384,
            192, 192, 192, 96, 96, 0},
            {0, 16256, 16256, 384, 384, 384, 384, 384, 384, 384, 384, 384, 384, 384, 384, 384, 384, 384, 384, 384, 384,
            16256, 16256, 0}, {3584, 6912, 12672, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 65520, 65520},
            {3072, 1536, 768, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 1792, 8128, 14528, 12384, 96, 2016, 8160, 15456, 28768, 24672, 24672, 28896, 16352, 8032,
            0, 0, 0, 0},
            {24576, 24576, 24576, 24576, 24576, 24576, 28544, 32704, 28864, 24672, 24672, 24672, 24672, 24672, 24672,
            24672, 24672, 28864, 32704, 28544, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 3840, 16320, 12480, 24672, 24672, 24576, 24576, 24576, 24576, 24672, 24672, 12480, 16320,
            3840, 0, 0, 0, 0},
            {96, 96, 96, 96, 96, 96, 8032, 16352, 12512, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 12512,
            16352, 8032, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 3840, 16320, 12480, 24672, 24672, 24672, 32736, 32736, 24576, 24576, 24672, 12512, 16320,
            3840, 0, 0, 0, 0},
            {224, 992, 768, 1536, 1536, 1536, 16352, 16352, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536,
            1536, 1536, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 3936, 16352, 12512, 24672, 24672, 24672, 24672, 24672, 24672, 12512, 16352, 3936, 96, 96,
            24672, 28864, 16320, 3840},
            {24576, 24576, 24576, 24576, 24576, 24576, 28416, 32704, 28864, 24672, 24672, 24672, 24672, 24672, 24672,
            24672, 24672, 24672, 24672, 24672, 0, 0, 0, 0},
            {0, 1536, 3840, 1536, 0, 0, 7680, 7680, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 8064,
            8064, 0, 0, 0, 0},
            {0, 384, 960, 384, 0, 0, 1920, 1920, 384, 384, 384, 384, 384, 384, 384, 384, 384, 384, 384, 384, 896, 1792,
            16128, 15360},
            {24576, 24576, 24576, 24576, 24576, 24576, 24800, 25024, 25472, 26368, 28160, 31744, 30720, 30720, 31744,
            28160, 26368, 25472, 25024, 24800, 0, 0, 0, 0},
            {7680, 7680, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536,
            8064, 8064, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 27840, 32736, 30560, 26208, 26208, 26208, 26208, 26208, 26208, 26208, 26208, 26208,
            26208, 26208, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 28416, 32704, 28864, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672,
            24672, 24672, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 3840, 16320, 12480, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 12480, 16320,
            3840, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 28416, 32704, 28864, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 28864, 32704,
            28416, 24576, 24576, 24576, 24576, 24576},
            {0, 0, 0, 0, 0, 0, 3936, 16352, 12512, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 12512, 16352, 3936,
            96, 96, 96, 96, 96},
            {0, 0, 0, 0, 0, 0, 12512, 13280, 14080, 15360, 14336, 12288, 12288, 12288, 12288, 12288, 12288, 12288,
            12288, 12288, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 3840, 16320, 28896, 24672, 24576, 28672, 16128, 4032, 224, 96, 24672, 28896, 16320, 3840,
            0, 0, 0, 0},
            {0, 1536, 1536, 1536, 1536, 1536, 16352, 16352, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1792,
            992, 480, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 12512,
            16352, 3936, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 24672, 24672, 24672, 12480, 12480, 12480, 6528, 6528, 6528, 3840, 3840, 3840, 1536, 1536,
            0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 24672, 24672, 26208, 26208, 26208, 28512, 28512, 28512, 16320, 14784, 14784, 12480,
            12480, 12480, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 24768, 24768, 12672, 12672, 6912, 7936, 3584, 3584, 7936, 6912, 12672, 12672, 24768,
            24768, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 24672, 24672, 24672, 12480, 12480, 12480, 6528, 6528, 6528, 3840, 3840, 3840, 1536, 1536,
            3072, 7168, 30720, 28672},
            {0, 0, 0, 0, 0, 0, 16352, 16352, 192, 448, 384, 896, 768, 1536, 3584, 3072, 7168, 6144, 16352, 16352, 0, 0,
            0, 0},
            {0, 224, 992, 768, 1536, 1536, 1536, 1536, 1536, 1536, 3072, 14336, 3072, 1536, 1536, 1536, 1536, 1536,
            1536, 1536, 768, 992, 224, 0},
            {0, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536, 1536,
            1536, 1536, 1536, 1536, 1536, 0},
            {0, 28672, 31744, 3072, 1536, 1536, 1536, 1536, 1536, 1536, 768, 448, 768, 1536, 1536, 1536, 1536, 1536,
            1536, 1536, 3072, 31744, 28672, 0},
            {6144, 15904, 18368, 384, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {65280, 65408, 49600, 49344, 49344, 49344, 49344, 49600, 65408, 65280, 0, 0, 12288, 12288, 12288, 12288,
            12288, 12288, 12288, 12288, 16368, 16368, 0, 0},
            {0, 32736, 32736, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672, 24672,
            24672, 24672, 32736, 32736, 0, 0, 0, 0},
            {65472, 65472, 49152, 49152, 65408, 65408, 49152, 49152, 49152, 49152, 0, 0, 768, 1792, 3840, 768, 768, 768,
            768, 768, 768, 768, 0, 0},
            {65472, 65472, 49152, 49152, 65408, 65408, 49152, 49152, 49152, 49152, 0, 0, 8160, 16368, 12336, 48, 224,
            896, 3584, 6144, 16368, 16368, 0, 0},
            {65472, 65472, 49152, 49152, 65408, 65408, 49152, 49152, 49152, 49152, 0, 0, 8160, 16368, 12336, 48, 2016,
            2016, 48, 12336, 16368, 8160, 0, 0},
            {65472, 65472, 49152, 49152, 65408, 65408, 49152, 49152, 49152, 49152, 0, 0, 448, 960, 1728, 3264, 6336,
            12480, 16368, 16368, 192, 192, 0, 0}};
    /**
     * Symbology selector read only by encode. Values 0 to 7 pick the branches there; every other
     * value, negative ones included, falls to the default branch with its two mod-47 check values.
     */
    public final int format;
    /**
     * Absolute dot column for the next bar or space. It starts at the constructor's offset, so the
     * offset becomes leading white space. Both appendBar and appendSpace add their width whether
     * or not any bit is set, and renderPattern sizes each text row from it.
     */
    public int bitPosition;
    /**
     * One dot row of bars, eight dots per byte, with the leftmost dot in the high bit. Bars are
     * ORed in and spaces only move bitPosition, so a space is whatever bits were left at zero. 256
     * bytes give the 2048 dots that appendBar checks against.
     */
    public final byte[] bitBuffer;
    /**
     * Text image built by renderPattern: 24 rows, each (bitPosition + 7) / 8 bytes long, stored
     * one after another. It stays null until renderPattern finds at least 12 dots per character,
     * and each such call replaces it with a new array.
     */
    public byte[] rowData;
    /**
     * Copy of the constructor offset that bitPosition starts from. renderPattern measures the
     * first glyph's column from here rather than from dot 0.
     */
    public final int startOffset;
    /**
     * Dots covered by bars and spaces since construction, not counting the offset, plus one extra
     * dot for each space taken in encodeState 3. renderPattern divides it among the characters:
     * for example, 190 dots for 13 characters gives 14 dots each.
     */
    public int moduleWidth;
    /**
     * Small state shared by appendBar and appendSpace. In 1, the constructor's value, nothing
     * changes. In 2 a bar moves it to 3, and in 3 the next space adds one dot to moduleWidth and
     * moves it back to 2. Only moduleWidth is affected, never bitPosition or the bar bits.
     */
    public int encodeState;

    /**
     * Draws a bar of width dots at bitPosition. The switch picks a 32-bit mask whose top width
     * bits are set. Shifting it right by the bit offset inside the byte lines those bits up with
     * bitPosition, and its bytes are ORed into bitBuffer from byte bitPosition / 8. Example: for
     * bitPosition 10 and width 3, the mask 0xe0000000 >>> 2 is 0x38000000, so byte 1 gets 0x38,
     * which sets dots 10, 11 and 12.
     */
    public final void appendBar(int width) {
        int p, m = 0;
        // Widths 1 to 15 have a mask. Any other width leaves m at 0, so nothing is drawn while
        // bitPosition and moduleWidth still advance by that width.
        switch (width) {
            case 1:
                m = 0x80000000;
                break;
            case 2:
                m = 0xc0000000;
                break;
            case 3:
                m = 0xe0000000;
                break;
            case 4:
                m = 0xf0000000;
                break;
            case 5:
                m = 0xf8000000;
                break;
            case 6:
                m = 0xfc000000;
                break;
            case 7:
                m = 0xfe000000;
                break;
            case 8:
                m = 0xff000000;
                break;
            case 9:
                m = 0xff800000;
                break;
            case 10:
                m = 0xffc00000;
                break;
            case 11:
                m = 0xffe00000;
                break;
            case 12:
                m = 0xfff00000;
                break;
            case 13:
                m = 0xfff80000;
                break;
            case 14:
                m = 0xfffc0000;
                break;
            case 15:
                m = 0xfffe0000;
                break;
        }
        // The bar is drawn only if it ends within the 2048 dots of bitBuffer. A bar crossing that
        // end is dropped whole, but the counters below still move.
        if ((bitPosition + width) <= 2048) {
            // bitPosition + width <= 2048 keeps p at most 255, so the first byte is always inside
            // bitBuffer; each following byte is checked on its own.
            p = bitPosition / 8;
            m = m >>> (bitPosition % 8);
            // Bytes are ORed rather than assigned, so bars drawn earlier stay set and touching
            // bars merge.
            bitBuffer[p] = (byte) (bitBuffer[p] | ((byte) (m >>> 24)));
            // the trailing bytes carry no set bits past the buffer end
            if (p + 1 < bitBuffer.length) {
                bitBuffer[p + 1] = (byte) (bitBuffer[p + 1] | ((byte) (m >>> 16)));
            }
            if (p + 2 < bitBuffer.length) {
                bitBuffer[p + 2] = (byte) (bitBuffer[p + 2] | ((byte) (m >>> 8)));
            }
            if (p + 3 < bitBuffer.length) {
                bitBuffer[p + 3] = (byte) (bitBuffer[p + 3] | (byte) m);
            }
        }
        // This switch and the one in appendSpace act only when encodeState holds 2 or 3. With the
        // constructor's value of 1, a bar leaves it at 1.
        switch (encodeState) {
            case 1:
                break;
            case 2:
                encodeState = 3;
                break;
            case 3:
                break;
        }
        // Both counters advance even when the bar was dropped by the 2048-dot check or had no
        // mask. Later positions and the text spacing therefore still count it.
        bitPosition += width;
        moduleWidth += width;
    }

    /**
     * Draws a wide/narrow element string: W and N are bars, and w and n are spaces, of wideWidth
     * or narrowWidth dots. Any other character is skipped without moving bitPosition. Example:
     * "NnW" with widths 6 and 2 draws a 2-dot bar, leaves 2 dots blank, then draws a 6-dot bar, 10
     * dots in all.
     */
    public final void appendWidths(String pattern, int wideWidth, int narrowWidth) {
        for (String s : pattern.split("")) {
            switch (s) {
                case "W":
                    appendBar(wideWidth);
                    break;
                case "w":
                    appendSpace(wideWidth);
                    break;
                case "N":
                    appendBar(narrowWidth);
                    break;
                case "n":
                    appendSpace(narrowWidth);
                    break;
            }
        }
    }

    /**
     * Draws a module string in which each 1 is a bar and each 0 a space, every one moduleWidth
     * dots wide; other characters are skipped. The parameter shadows the field of the same name,
     * which appendBar and appendSpace still update by the dots drawn. Example: "101" at 2 dots per
     * module draws bar, gap, bar over 6 dots.
     */
    public final void appendPattern(int moduleWidth, String pattern) {
        for (String ch : pattern.split("")) {
            switch (ch) {
                case "1": {
                    appendBar(moduleWidth);
                    break;
                }
                case "0": {
                    appendSpace(moduleWidth);
                    break;
                }
            }
        }
    }

    /**
     * Leaves a gap of width dots. Nothing is written to bitBuffer, because its bytes are zero
     * unless a bar set them. The counters advance as in appendBar.
     */
    public final void appendSpace(int width) {
        switch (encodeState) {
            case 1:
                break;
            case 2:
                break;
            // After a bar in state 3, the first space adds one dot more to moduleWidth than it
            // covers; bitPosition gets only width.
            case 3:
                ++moduleWidth;
                encodeState = 2;
                break;
        }
        bitPosition += width;
        moduleWidth += width;
    }

    /**
     * Builds a 13-digit barcode from 12 or 13 ASCII digits. Three tables give a seven-module
     * string per digit: two left-hand sets chosen per position, and one right-hand set. A parity
     * word from the first digit decides which left set each of digits 1 to 6 uses. The finished
     * module string is drawn at 2 dots per module, and then the 13 digits are rendered as text.
     * Any other length, or a byte with no table entry, draws nothing.
     */
    private final void encodeEan13(byte[] content) {
        SparseIntArray ta = new IntSparseIntArray();
        SparseArray tl = new ObjectSparseArray();
        SparseArray tg = new ObjectSparseArray();
        SparseArray tr = new ObjectSparseArray();
        byte[] data = null;
        // Tables are filled only for an accepted length. For null or any other length, data stays
        // null and the method ends without drawing.
        if ((content != null) && ((content.length == 12) || (content.length == 13))) {
            data = new byte[13];
            // Only the first 12 bytes are copied. Slot 12 is filled by a_2.a(12, content), so a
            // 13th input byte reaches neither the bars nor the text.
            System.arraycopy(content, 0, data, 0, 12);
            data[12] = android.support.v4.media.session.a_2.a(12, content);
            // Keys are the ASCII digit characters, so lookups use the raw input bytes ('0' is 48).
            // Each value is a parity word read from bit 0x20 downward, one bit per left-hand
            // digit.
            ta.append('0', 0);
            ta.append('1', 11);
            ta.append('2', 13);
            ta.append('3', 14);
            ta.append('4', 19);
            ta.append('5', 25);
            ta.append('6', 28);
            ta.append('7', 21);
            ta.append('8', 22);
            ta.append('9', 26);
            // Left-hand set used where the parity bit is 0; each string is seven modules that
            // start with a space.
            tl.append('0', "0001101");
            tl.append('1', "0011001");
            tl.append('2', "0010011");
            tl.append('3', "0111101");
            tl.append('4', "0100011");
            tl.append('5', "0110001");
            tl.append('6', "0101111");
            tl.append('7', "0111011");
            tl.append('8', "0110111");
            tl.append('9', "0001011");
            // Left-hand set used where the parity bit is 1, also seven modules starting with a
            // space.
            tg.append('0', "0100111");
            tg.append('1', "0110011");
            tg.append('2', "0011011");
            tg.append('3', "0100001");
            tg.append('4', "0011101");
            tg.append('5', "0111001");
            tg.append('6', "0000101");
            tg.append('7', "0010001");
            tg.append('8', "0001001");
            tg.append('9', "0010111");
            // Right-hand set, used for digits 7 to 12; each string starts with a bar.
            tr.append('0', "1110010");
            tr.append('1', "1100110");
            tr.append('2', "1101100");
            tr.append('3', "1000010");
            tr.append('4', "1011100");
            tr.append('5', "1001110");
            tr.append('6', "1010000");
            tr.append('7', "1000100");
            tr.append('8', "1001000");
            tr.append('9', "1110100");
        }
        if (data != null) {
            String encoded = null;
            // The module string opens with a three-module bar-space-bar guard.
            StringBuilder b = new StringBuilder("101");
            // the first digit selects the L/G parity of the left half
            int ed = ta.get(data[0]);
            // Digits 1 to 6 take their left set from successive bits of the parity word: bit 0x20
            // is tested, then the word is shifted left. Example: first digit '1' gives 11 (binary
            // 001011). The tested bits read 0, 0, 1, 0, 1, 1, so digits 1 to 6 use L, L, G, L, G,
            // G.
            for (int i = 1; i < 7; i++) {
                String s;
                if ((ed & 0x20) == 0) {
                    s = (String) tl.get(data[i]);
                } else {
                    s = (String) tg.get(data[i]);
                }
                // A byte that is not a digit has no entry. Returning here draws nothing, because
                // the module string is drawn only after every digit has been found.
                if (s == null) {
                    return;
                } else {
                    b.append(s);
                }
                ed = ed << 1;
            }
            // Five-module centre guard between the two halves.
            b.append("01010");
            for (int i = 7; i < 13; i++) {
                String s = (String) tr.get(data[i]);
                if (s == null) {
                    return;
                } else {
                    b.append(s);
                }
            }
            // 3 + 6 × 7 + 5 + 6 × 7 + 3 = 95 modules in all.
            encoded = b.append("101").toString();
            if (encoded != null) {
                // Module width per mode. Only the Mode1 entry is read below, so each module is 2
                // dots and the whole symbol is 190 dots.
                ParamMap m5 = new ParamMap();
                m5.put(EncodingMode.Mode1, 2);
                m5.put(EncodingMode.Mode2, 3);
                m5.put(EncodingMode.Mode3, 4);
                m5.put(EncodingMode.Mode4, 5);
                m5.put(EncodingMode.Mode5, 6);
                m5.put(EncodingMode.Mode6, 1);
                m5.put(EncodingMode.Mode7, 1);
                m5.put(EncodingMode.Mode8, 1);
                m5.put(EncodingMode.Mode9, 1);
                m5.put(EncodingMode.Mode10, 1);
                m5.put(EncodingMode.Mode11, 1);
                m5.put(EncodingMode.Mode12, 1);
                m5.put(EncodingMode.Mode13, 1);
                m5.put(EncodingMode.Mode14, 1);
                m5.put(EncodingMode.Mode15, 1);
                m5.put(EncodingMode.ExtMode1, 2);
                m5.put(EncodingMode.ExtMode2, 3);
                m5.put(EncodingMode.ExtMode3, 4);
                m5.put(EncodingMode.ExtMode4, 5);
                m5.put(EncodingMode.ExtMode5, 6);
                m5.put(EncodingMode.ExtMode6, 1);
                m5.put(EncodingMode.ExtMode7, 1);
                m5.put(EncodingMode.ExtMode8, 1);
                m5.put(EncodingMode.ExtMode9, 1);
                EncodingMode mode = EncodingMode.Mode1;
                appendPattern((Integer) m5.get(mode), encoded);
                // All 13 digits, the filled-in last slot included, become text. With 190 dots over
                // 13 characters, renderPattern gives each 14 dots and starts the first glyph (8 +
                // 2) / 2 = 5 dots after startOffset.
                int[] d = new int[13];
                for (int i = 0; i < 13; i++) {
                    d[i] = data[i];
                }
                renderPattern(d);
            }
        }
    }

    /**
     * Builds an 8-digit barcode from 7 or 8 ASCII digits. It draws four left-hand digits with no
     * parity choice, a centre guard and four right-hand digits, each seven modules, at 2 dots per
     * module, followed by the eight digits as text. Null, another length or a non-digit byte draws
     * nothing.
     */
    private final void encodeEan8(byte[] content) {
        SparseArray tl = new ObjectSparseArray();
        SparseArray tr = new ObjectSparseArray();
        byte[] data = null;
        if ((content != null) && ((content.length == 7) || (content.length == 8))) {
            data = new byte[8];
            // Only 7 bytes are copied. Slot 7 comes from a_2.a(7, content), so an 8th input byte
            // is not used.
            System.arraycopy(content, 0, data, 0, 7);
            data[7] = android.support.v4.media.session.a_2.a(7, content);
            // Same left and right strings as the 13-digit encoder; no second left set is needed
            // here.
            tl.append('0', "0001101");
            tl.append('1', "0011001");
            tl.append('2', "0010011");
            tl.append('3', "0111101");
            tl.append('4', "0100011");
            tl.append('5', "0110001");
            tl.append('6', "0101111");
            tl.append('7', "0111011");
            tl.append('8', "0110111");
            tl.append('9', "0001011");
            tr.append('0', "1110010");
            tr.append('1', "1100110");
            tr.append('2', "1101100");
            tr.append('3', "1000010");
            tr.append('4', "1011100");
            tr.append('5', "1001110");
            tr.append('6', "1010000");
            tr.append('7', "1000100");
            tr.append('8', "1001000");
            tr.append('9', "1110100");
        }
        if (data != null) {
            String encoded = null;
            StringBuilder b = new StringBuilder("101");
            // Digits 0 to 3 all use the left set, since this symbol has no parity word.
            for (int i = 0; i < 4; i++) {
                String s;
                s = (String) tl.get(data[i]);
                if (s == null) {
                    return;
                } else {
                    b.append(s);
                }
            }
            b.append("01010");
            for (int i = 4; i < 8; i++) {
                String s = (String) tr.get(data[i]);
                if (s == null) {
                    return;
                } else {
                    b.append(s);
                }
            }
            // 3 + 4 × 7 + 5 + 4 × 7 + 3 = 67 modules, which is 134 dots at the Mode1 width of 2.
            encoded = b.append("101").toString();
            if (encoded != null) {
                ParamMap m5 = new ParamMap();
                m5.put(EncodingMode.Mode1, 2);
                m5.put(EncodingMode.Mode2, 3);
                m5.put(EncodingMode.Mode3, 4);
                m5.put(EncodingMode.Mode4, 5);
                m5.put(EncodingMode.Mode5, 6);
                m5.put(EncodingMode.Mode6, 1);
                m5.put(EncodingMode.Mode7, 1);
                m5.put(EncodingMode.Mode8, 1);
                m5.put(EncodingMode.Mode9, 1);
                m5.put(EncodingMode.Mode10, 1);
                m5.put(EncodingMode.Mode11, 1);
                m5.put(EncodingMode.Mode12, 1);
                m5.put(EncodingMode.Mode13, 1);
                m5.put(EncodingMode.Mode14, 1);
                m5.put(EncodingMode.Mode15, 1);
                m5.put(EncodingMode.ExtMode1, 2);
                m5.put(EncodingMode.ExtMode2, 3);
                m5.put(EncodingMode.ExtMode3, 4);
                m5.put(EncodingMode.ExtMode4, 5);
                m5.put(EncodingMode.ExtMode5, 6);
                m5.put(EncodingMode.ExtMode6, 1);
                m5.put(EncodingMode.ExtMode7, 1);
                m5.put(EncodingMode.ExtMode8, 1);
                m5.put(EncodingMode.ExtMode9, 1);
                EncodingMode mode = EncodingMode.Mode1;
                appendPattern((Integer) m5.get(mode), encoded);
                // Eight text characters over 134 dots give 16 dots each, and the first glyph
                // starts (6 + 4) / 2 = 5 dots after startOffset.
                int[] d = new int[8];
                for (int i = 0; i < 8; i++) {
                    d[i] = data[i];
                }
                renderPattern(d);
            }
        }
    }

    /**
     * Draws each input byte as an eight-element wide/narrow string whose last element is a narrow
     * space separating characters. Nothing is added before or after the data, so any start and
     * stop characters must already be among the bytes. A byte without an entry, such as a
     * lowercase 'e', draws nothing, and null draws nothing either.
     */
    private final void encodeCodabar(byte[] data) {
        SparseArray ch = new ObjectSparseArray();
        String encoded = null;

        if (data != null) {
            // Keys are ASCII characters. The values use N/W for narrow/wide bars and n/w for
            // narrow/wide spaces, as appendWidths reads them.
            ch.append('$', "NnWwNnNn");
            ch.append('+', "NnWnWnWn");
            ch.append('-', "NnNwWnNn");
            ch.append('.', "WnWnWnNn");
            ch.append('/', "WnWnNnWn");
            ch.append('0', "NnNnNwWn");
            ch.append('1', "NnNnWwNn");
            ch.append('2', "NnNwNnWn");
            ch.append('3', "WwNnNnNn");
            ch.append('4', "NnWnNwNn");
            ch.append('5', "WnNnNwNn");
            ch.append('6', "NwNnNnWn");
            ch.append('7', "NwNnWnNn");
            ch.append('8', "NwWnNnNn");
            ch.append('9', "WnNwNnNn");
            ch.append(':', "WnNnWnWn");
            ch.append('A', "NnWwNwNn");
            ch.append('B', "NwNwNnWn");
            ch.append('C', "NnNwNwWn");
            ch.append('D', "NnNwWwNn");
            // Lowercase a to d map to the same strings as uppercase A to D, so either case draws
            // the same bars. The text line still shows each byte as given.
            ch.append('a', "NnWwNwNn");
            ch.append('b', "NwNwNnWn");
            ch.append('c', "NnNwNwWn");
            ch.append('d', "NnNwWwNn");

            StringBuilder b = new StringBuilder();
            // Every pattern is looked up before anything is drawn, so an invalid byte anywhere
            // leaves bitBuffer untouched.
            for (byte datum : data) {
                String pattern = (String) ch.get(datum);
                if (pattern == null) {
                    return;
                } else {
                    b.append(pattern);
                }
            }

            encoded = b.toString();

            if (encoded != null) {
                // Wide-element width per mode; only Mode1 is read, giving 6 dots.
                ParamMap m5 = new ParamMap();
                m5.put(EncodingMode.Mode1, 6);
                m5.put(EncodingMode.Mode2, 9);
                m5.put(EncodingMode.Mode3, 12);
                m5.put(EncodingMode.Mode4, 5);
                m5.put(EncodingMode.Mode5, 8);
                m5.put(EncodingMode.Mode6, 10);
                m5.put(EncodingMode.Mode7, 4);
                m5.put(EncodingMode.Mode8, 6);
                m5.put(EncodingMode.Mode9, 8);
                m5.put(EncodingMode.Mode10, 1);
                m5.put(EncodingMode.Mode11, 1);
                m5.put(EncodingMode.Mode12, 1);
                m5.put(EncodingMode.Mode13, 1);
                m5.put(EncodingMode.Mode14, 1);
                m5.put(EncodingMode.Mode15, 1);
                m5.put(EncodingMode.ExtMode1, 6);
                m5.put(EncodingMode.ExtMode2, 9);
                m5.put(EncodingMode.ExtMode3, 12);
                m5.put(EncodingMode.ExtMode4, 5);
                m5.put(EncodingMode.ExtMode5, 8);
                m5.put(EncodingMode.ExtMode6, 10);
                m5.put(EncodingMode.ExtMode7, 4);
                m5.put(EncodingMode.ExtMode8, 6);
                m5.put(EncodingMode.ExtMode9, 8);
                // Narrow-element width per mode; Mode1 gives 2 dots, a 3:1 ratio with the wide
                // width.
                ParamMap m = new ParamMap();
                m.put(EncodingMode.Mode1, 2);
                m.put(EncodingMode.Mode2, 3);
                m.put(EncodingMode.Mode3, 4);
                m.put(EncodingMode.Mode4, 2);
                m.put(EncodingMode.Mode5, 3);
                m.put(EncodingMode.Mode6, 4);
                m.put(EncodingMode.Mode7, 2);
                m.put(EncodingMode.Mode8, 3);
                m.put(EncodingMode.Mode9, 4);
                m.put(EncodingMode.Mode10, 1);
                m.put(EncodingMode.Mode11, 1);
                m.put(EncodingMode.Mode12, 1);
                m.put(EncodingMode.Mode13, 1);
                m.put(EncodingMode.Mode14, 1);
                m.put(EncodingMode.Mode15, 1);
                m.put(EncodingMode.ExtMode1, 2);
                m.put(EncodingMode.ExtMode2, 3);
                m.put(EncodingMode.ExtMode3, 4);
                m.put(EncodingMode.ExtMode4, 2);
                m.put(EncodingMode.ExtMode5, 3);
                m.put(EncodingMode.ExtMode6, 4);
                m.put(EncodingMode.ExtMode7, 2);
                m.put(EncodingMode.ExtMode8, 3);
                m.put(EncodingMode.ExtMode9, 4);
                EncodingMode mode = EncodingMode.Mode1;
                // Example: 'A' is "NnWwNwNn", which has five narrow elements of 2 dots and three
                // wide elements of 6, 28 dots in all.
                appendWidths(encoded, (Integer) m5.get(mode), (Integer) m.get(mode));
                // The text is the input bytes as given, start and stop characters included.
                int[] d = new int[data.length];
                for (int i = 0; i < data.length; i++) {
                    d[i] = data[i];
                }
                renderPattern(d);
            }
        }
    }

    /**
     * Builds a barcode from input of the form '{' + 'A', 'B' or 'C' + data. Inside the data, '{'
     * followed by a letter or digit switches code set, shifts one character or inserts a function
     * value. A first pass turns the bytes into symbol values 0 to 106 and rejects anything it does
     * not accept by setting the list to null. A checksum and the stop value are then added, and
     * each value is drawn as an 11-module string at 2 dots per module. A second pass over the same
     * input builds the text line.
     */
    private final void encodeCode128(byte[] content) {
        List<Byte> d = null;
        SparseArray tc = new ObjectSparseArray();
        String s = null;
        if (content != null) {
            // Symbol values written for the escape sequences. 100 and 101 serve both as set
            // switches and, inside their own set, as the value written for '{4'.
            Byte shift = (byte) 98;
            Byte fnc1 = (byte) 102;
            Byte fnc2 = (byte) 97;
            Byte fnc3 = (byte) 96;
            Byte codeC = (byte) 99;
            Byte codeAOrFnc4 = (byte) 101;
            Byte codeBOrFnc4 = (byte) 100;
            // input starts with "{A", "{B" or "{C"; "{" escapes set switches and function codes
            if (content.length > 1 && content[0] == 123) {
                ModifierState f = null;
                switch (content[1]) {
                    case 65:
                        f = ModifierState.A;
                        break;
                    case 66:
                        f = ModifierState.B;
                        break;
                    case 67:
                        f = ModifierState.C;
                        break;
                }
                // Any second byte other than 'A', 'B' or 'C' leaves f null, and nothing is drawn.
                if (f != null) {
                    d = new ArrayList<>();
                    // The chosen set gives the start value: 103, 104 or 105.
                    ParamMap tri = new ParamMap();
                    tri.put(ModifierState.A, (byte) 103);
                    tri.put(ModifierState.B, (byte) 104);
                    tri.put(ModifierState.C, (byte) 105);
                    d.add((Byte) tri.get(f));
                    // m indexes content and n counts the bytes handled. Both start after the
                    // two-byte prefix and always move together, so an escape advances both past
                    // its second byte.
                    int m = 2;
                    scan:
                    for (int n = 2; n < content.length; n++, m++) {
                        int ch = content[m];
                        // An escape consumes the next byte as its code. An escape as the last byte
                        // leaves nothing to read, so the whole input is rejected.
                        if (ch == 123) {
                            m++;
                            n++;
                            if (content.length <= n) {
                                d = null;
                                break;
                            }
                            byte e = content[m];
                            // The escape codes accepted depend on the set in force. In B and A,
                            // 'A', 'B' and 'C' switch sets, 'S' shifts one character, and '1' to
                            // '4' add function values. In C, only '1', 'A' and 'B' are accepted.
                            // An unknown code rejects the input.
                            switch (f) {
                                case ShiftB:
                                    // A second shift while one is pending is rejected.
                                    if (e == 83) {
                                        d = null;
                                        break scan;
                                    }
                                    // A pending shift out of A is resolved here: f returns to A,
                                    // and the escape is then read by set B's rules, which may
                                    // change f again.
                                    f = ModifierState.A;
                                    // the shifted code is read in code set B
                                case B:
                                    if (e == 65) {
                                        d.add(codeAOrFnc4);
                                        f = ModifierState.A;
                                    } else if (e == 67) {
                                        d.add(codeC);
                                        f = ModifierState.C;
                                    } else if (e == 83) {
                                        d.add(shift);
                                        f = ModifierState.ShiftA;
                                    } else if (e == 123) {
                                        d.add((byte) 91);
                                    } else if (e == 49) {
                                        d.add(fnc1);
                                    } else if (e == 50) {
                                        d.add(fnc2);
                                    } else if (e == 51) {
                                        d.add(fnc3);
                                    } else if (e == 52) {
                                        // '{4' writes 100 in set B and 101 in set A below, so the
                                        // value for this escape differs by set.
                                        d.add(codeBOrFnc4);
                                    } else {
                                        d = null;
                                        break scan;
                                    }
                                    break;
                                case C:
                                    if (e == 49) {
                                        d.add(fnc1);
                                    } else if (e == 65) {
                                        d.add(codeAOrFnc4);
                                        f = ModifierState.A;
                                    } else if (e == 66) {
                                        d.add(codeBOrFnc4);
                                        f = ModifierState.B;
                                    } else {
                                        d = null;
                                        break scan;
                                    }
                                    break;
                                case ShiftA:
                                    if (e == 83) {
                                        d = null;
                                        break scan;
                                    }
                                    // A pending shift out of B is resolved here: f returns to B,
                                    // and the escape is read by set A's rules below.
                                    f = ModifierState.B;
                                    // the shifted code is read in code set A
                                default:
                                    // Set A mirrors set B's escapes, with 'B' and 'C' as switches
                                    // and '{4' writing 101. '{{' is not accepted here and rejects
                                    // the input.
                                    if (e == 66) {
                                        d.add(codeBOrFnc4);
                                        f = ModifierState.B;
                                    } else if (e == 67) {
                                        d.add(codeC);
                                        f = ModifierState.C;
                                    } else if (e == 83) {
                                        d.add(shift);
                                        f = ModifierState.ShiftB;
                                    } else if (e == 49) {
                                        d.add(fnc1);
                                    } else if (e == 50) {
                                        d.add(fnc2);
                                    } else if (e == 51) {
                                        d.add(fnc3);
                                    } else if (e == 52) {
                                        d.add(codeAOrFnc4);
                                    } else {
                                        d = null;
                                        break scan;
                                    }
                                    break;
                            }
                        } else {
                            // A plain byte is mapped by the set in force. A pending shift reads
                            // this one byte in the other set and then returns to the set it came
                            // from.
                            switch (f) {
                                case ShiftB:
                                    f = ModifierState.A;
                                    // the shifted character is read in code set B
                                case B:
                                    // Set B takes ASCII 32 to 127 and stores ch - 32; for example,
                                    // 'A' (65) becomes 33.
                                    if ((ch >= 32) && (ch <= 127)) {
                                        d.add((byte) (ch - 32));
                                    } else {
                                        d = null;
                                        break scan;
                                    }
                                    break;
                                case C:
                                    // Set C stores the byte itself, so data in this set must be
                                    // raw values 0 to 99, one per symbol value, rather than ASCII
                                    // digit pairs. For example, byte 42 stays 42 and is shown as
                                    // "42" on the text line.
                                    if ((ch >= 0) && (ch <= 99)) {
                                        d.add((byte) ch);
                                    } else {
                                        d = null;
                                        break scan;
                                    }
                                    break;
                                case ShiftA:
                                    f = ModifierState.B;
                                    // the shifted character is read in code set A
                                default:
                                    // Set A takes control bytes 0 to 31 as ch + 64 and ASCII 32 to
                                    // 95 as ch - 32; for example, 13 becomes 77 and 'A' becomes
                                    // 33.
                                    if ((ch >= 0) && (ch <= 31)) {
                                        d.add((byte) (ch + 64));
                                    } else if ((ch >= 32) && (ch <= 95)) {
                                        d.add((byte) (ch - 32));
                                    } else {
                                        d = null;
                                        break scan;
                                    }
                                    break;
                            }
                        }
                    }
                    // The checksum is the start value plus each later value times its position,
                    // mod 103, followed by stop value 106. Example: "{BA" gives values 104 and 33.
                    // Then 104 + 33 × 1 = 137, and 137 mod 103 = 34, so the list becomes 104, 33,
                    // 34, 106.
                    if (d != null) {
                        int checksum = d.get(0);
                        for (int i = 1; i < d.size(); i++) {
                            checksum += d.get(i) * i;
                        }
                        d.add((byte) (checksum % 103));
                        d.add((byte) 106);
                    }
                }
            }

            // The list values are copied to an array for the table lookups. encodeData stays null
            // for rejected input, and nothing further happens.
            byte[] encodeData = null;
            if (d != null) {
                encodeData = new byte[d.size()];
                for (int i = 0; i < d.size(); i++) {
                    encodeData[i] = d.get(i);
                }
            }

            // Maps symbol value to an 11-module string, keys 0 to 106. Every value the first pass
            // produces, checksum and stop included, lies in this range.
            if (encodeData != null) {
                tc.append(0, "11011001100");
                tc.append(1, "11001101100");
                tc.append(2, "11001100110");
                tc.append(3, "10010011000");
                tc.append(4, "10010001100");
                tc.append(5, "10001001100");
                tc.append(6, "10011001000");
                tc.append(7, "10011000100");
                tc.append(8, "10001100100");
                tc.append(9, "11001001000");
                tc.append(10, "11001000100");
                tc.append(11, "11000100100");
                tc.append(12, "10110011100");
                tc.append(13, "10011011100");
                tc.append(14, "10011001110");
                tc.append(15, "10111001100");
                tc.append(16, "10011101100");
                tc.append(17, "10011100110");
                tc.append(18, "11001110010");
                tc.append(19, "11001011100");
                tc.append(20, "11001001110");
                tc.append(21, "11011100100");
                tc.append(22, "11001110100");
                tc.append(23, "11101101110");
                tc.append(24, "11101001100");
                tc.append(25, "11100101100");
                tc.append(26, "11100100110");
                tc.append(27, "11101100100");
                tc.append(28, "11100110100");
                tc.append(29, "11100110010");
                tc.append(30, "11011011000");
                tc.append(31, "11011000110");
                tc.append(32, "11000110110");
                tc.append(33, "10100011000");
                tc.append(34, "10001011000");
                tc.append(35, "10001000110");
                tc.append(36, "10110001000");
                tc.append(37, "10001101000");
                tc.append(38, "10001100010");
                tc.append(39, "11010001000");
                tc.append(40, "11000101000");
                tc.append(41, "11000100010");
                tc.append(42, "10110111000");
                tc.append(43, "10110001110");
                tc.append(44, "10001101110");
                tc.append(45, "10111011000");
                tc.append(46, "10111000110");
                tc.append(47, "10001110110");
                tc.append(48, "11101110110");
                tc.append(49, "11010001110");
                tc.append(50, "11000101110");
                tc.append(51, "11011101000");
                tc.append(52, "11011100010");
                tc.append(53, "11011101110");
                tc.append(54, "11101011000");
                tc.append(55, "11101000110");
                tc.append(56, "11100010110");
                tc.append(57, "11101101000");
                tc.append(58, "11101100010");
                tc.append(59, "11100011010");
                tc.append(60, "11101111010");
                tc.append(61, "11001000010");
                tc.append(62, "11110001010");
                tc.append(63, "10100110000");
                tc.append(64, "10100001100");
                tc.append(65, "10010110000");
                tc.append(66, "10010000110");
                tc.append(67, "10000101100");
                tc.append(68, "10000100110");
                tc.append(69, "10110010000");
                tc.append(70, "10110000100");
                tc.append(71, "10011010000");
                tc.append(72, "10011000010");
                tc.append(73, "10000110100");
                tc.append(74, "10000110010");
                tc.append(75, "11000010010");
                tc.append(76, "11001010000");
                tc.append(77, "11110111010");
                tc.append(78, "11000010100");
                tc.append(79, "10001111010");
                tc.append(80, "10100111100");
                tc.append(81, "10010111100");
                tc.append(82, "10010011110");
                tc.append(83, "10111100100");
                tc.append(84, "10011110100");
                tc.append(85, "10011110010");
                tc.append(86, "11110100100");
                tc.append(87, "11110010100");
                tc.append(88, "11110010010");
                tc.append(89, "11011011110");
                tc.append(90, "11011110110");
                tc.append(91, "11110110110");
                tc.append(92, "10101111000");
                tc.append(93, "10100011110");
                tc.append(94, "10001011110");
                tc.append(95, "10111101000");
                tc.append(96, "10111100010");
                tc.append(97, "11110101000");
                tc.append(98, "11110100010");
                tc.append(99, "10111011110");
                tc.append(100, "10111101110");
                tc.append(101, "11101011110");
                tc.append(102, "11110101110");
                tc.append(103, "11010000100");
                tc.append(104, "11010010000");
                tc.append(105, "11010011100");
                tc.append(106, "11000111010");

                StringBuilder b = new StringBuilder();
                for (byte datum : encodeData) {
                    String pattern = (String) tc.get(datum);
                    if (pattern == null) {
                        return;
                    } else {
                        b.append(pattern);
                    }
                }
                // Two more bar modules end the symbol after the stop value's string. Example:
                // values 104, 33, 34, 106 give 4 × 11 + 2 = 46 modules, 92 dots.
                b.append("11");

                s = b.toString();

                if (s != null) {
                    ParamMap m5 = new ParamMap();
                    m5.put(EncodingMode.Mode1, 2);
                    m5.put(EncodingMode.Mode2, 3);
                    m5.put(EncodingMode.Mode3, 4);
                    m5.put(EncodingMode.Mode4, 5);
                    m5.put(EncodingMode.Mode5, 6);
                    m5.put(EncodingMode.Mode6, 1);
                    m5.put(EncodingMode.Mode7, 1);
                    m5.put(EncodingMode.Mode8, 1);
                    m5.put(EncodingMode.Mode9, 1);
                    m5.put(EncodingMode.Mode10, 1);
                    m5.put(EncodingMode.Mode11, 1);
                    m5.put(EncodingMode.Mode12, 1);
                    m5.put(EncodingMode.Mode13, 1);
                    m5.put(EncodingMode.Mode14, 1);
                    m5.put(EncodingMode.Mode15, 1);
                    m5.put(EncodingMode.ExtMode1, 2);
                    m5.put(EncodingMode.ExtMode2, 3);
                    m5.put(EncodingMode.ExtMode3, 4);
                    m5.put(EncodingMode.ExtMode4, 5);
                    m5.put(EncodingMode.ExtMode5, 6);
                    m5.put(EncodingMode.ExtMode6, 1);
                    m5.put(EncodingMode.ExtMode7, 1);
                    m5.put(EncodingMode.ExtMode8, 1);
                    m5.put(EncodingMode.ExtMode9, 1);
                    EncodingMode mode = EncodingMode.Mode1;
                    appendPattern((Integer) m5.get(mode), s);
                    // Negative marker bytes stand for function codes on the text line.
                    // renderPattern maps any code below 32 to glyph 0, whose rows are all zero, so
                    // each marker takes a character slot but prints nothing.
                    Byte textFnc1 = (byte) -127;
                    Byte textFnc2 = (byte) -126;
                    Byte textFnc3 = (byte) -125;
                    Byte textFnc4 = (byte) -124;
                    // characters for the human readable line
                    int[] e;
                    if (content.length <= 1) {
                        e = null;
                    } else {
                        byte start = content[1];
                        // Reproduces the start set from the second byte; anything other than 'A'
                        // or 'C' counts as B.
                        ModifierState f = start != 65 ? (start != 67 ? ModifierState.B : ModifierState.C) : ModifierState.A;
                        List<Byte> dl = new ArrayList<>();
                        int m = 2;
                        // This pass runs only after the first pass accepted the same input, so
                        // every escape has a following byte and every plain byte fits its set.
                        for (int n = 2; n < content.length; n++, m++) {
                            byte c = content[m];
                            if (c == 123) {
                                m++;
                                n++;
                                // The first pass rejected a trailing '{', so content[m] is within
                                // the input here.
                                byte code = content[m];
                                // Set changes and shifts follow the same rules as in the first
                                // pass but add nothing to the text. Function escapes add their
                                // marker byte, and '{{' in set B adds '{'.
                                switch (f) {
                                    case ShiftA:
                                        f = ModifierState.B;
                                    default:
                                        if (code == 66) {
                                            f = ModifierState.B;
                                        } else if (code == 67) {
                                            f = ModifierState.C;
                                        } else if (code == 83) {
                                            f = ModifierState.ShiftB;
                                        } else if (code == 49) {
                                            dl.add(textFnc1);
                                        } else if (code == 50) {
                                            dl.add(textFnc2);
                                        } else if (code == 51) {
                                            dl.add(textFnc3);
                                        } else if (code == 52) {
                                            dl.add(textFnc4);
                                        }
                                        break;
                                    case ShiftB:
                                        f = ModifierState.A;
                                    case B:
                                        if (code == 65) {
                                            f = ModifierState.A;
                                        } else if (code == 67) {
                                            f = ModifierState.C;
                                        } else if (code == 83) {
                                            f = ModifierState.ShiftA;
                                        } else if (code == 123) {
                                            dl.add((byte) 123);
                                        } else if (code == 49) {
                                            dl.add(textFnc1);
                                        } else if (code == 50) {
                                            dl.add(textFnc2);
                                        } else if (code == 51) {
                                            dl.add(textFnc3);
                                        } else if (code == 52) {
                                            dl.add(textFnc4);
                                        }
                                        break;
                                    case C:
                                        if (code == 49) {
                                            dl.add(textFnc1);
                                        } else if (code == 65) {
                                            f = ModifierState.A;
                                        } else if (code == 66) {
                                            f = ModifierState.B;
                                        }
                                        break;
                                }
                            } else {
                                // In sets A and B, plain bytes are shown as given, and a pending
                                // shift is cleared after one byte.
                                switch (f) {
                                    case ShiftA:
                                        f = ModifierState.B;
                                        dl.add(c);
                                        break;
                                    case ShiftB:
                                        f = ModifierState.A;
                                    case B:
                                        dl.add(c);
                                        break;
                                    case C:
                                        // A set C value is shown as two ASCII digits; for example,
                                        // 7 becomes '0' and '7', so each symbol value takes two
                                        // character slots.
                                        dl.add((byte) (c / 10 + 48));
                                        dl.add((byte) (c % 10 + 48));
                                        break;
                                    default:
                                        dl.add(c);
                                        break;
                                }
                            }
                        }
                        e = new int[dl.size()];
                        for (int i = 0; i < dl.size(); i++) {
                            e[i] = dl.get(i);
                        }
                    }
                    // Text slots are counted from the characters shown, not from the symbol
                    // values. "{BA" puts one character over 92 dots, so its glyph starts (0 + 80)
                    // / 2 = 40 dots after startOffset.
                    renderPattern(e);
                }
            }
        }
    }

    /**
     * Draws each byte as a ten-element wide/narrow string whose last element is a narrow gap,
     * between a start string and a stop string that are the same. Only space, '$', '%', '+', '-',
     * '.', '/', digits and uppercase letters have entries, and any other byte draws nothing. Wide
     * elements are 6 dots and narrow ones 2, and the text shows the data without the start and
     * stop.
     */
    private final void encodeCode93(byte[] data) {
        SparseArray c = new ObjectSparseArray();
        String r = null;
        int[] content = null;
        if (data != null) {
            // Example: '0' is "NnNwWnWnNn", which has three wide elements among its ten:
            // 2+2+2+6+6+2+6+2+2+2 = 32 dots.
            c.put(' ', "NwWnNnWnNn");
            c.put('$', "NwNwNwNnNn");
            c.put('%', "NnNwNwNwNn");
            c.put('+', "NwNnNwNwNn");
            c.put('-', "NwNnNnWnWn");
            c.put('.', "WwNnNnWnNn");
            c.put('/', "NwNwNnNwNn");
            c.put('0', "NnNwWnWnNn");
            c.put('1', "WnNwNnNnWn");
            c.put('2', "NnWwNnNnWn");
            c.put('3', "WnWwNnNnNn");
            c.put('4', "NnNwWnNnWn");
            c.put('5', "WnNwWnNnNn");
            c.put('6', "NnWwWnNnNn");
            c.put('7', "NnNwNnWnWn");
            c.put('8', "WnNwNnWnNn");
            c.put('9', "NnWwNnWnNn");
            c.put('A', "WnNnNwNnWn");
            c.put('B', "NnWnNwNnWn");
            c.put('C', "WnWnNwNnNn");
            c.put('D', "NnNnWwNnWn");
            c.put('E', "WnNnWwNnNn");
            c.put('F', "NnWnWwNnNn");
            c.put('G', "NnNnNwWnWn");
            c.put('H', "WnNnNwWnNn");
            c.put('I', "NnWnNwWnNn");
            c.put('J', "NnNnWwWnNn");
            c.put('K', "WnNnNnNwWn");
            c.put('L', "NnWnNnNwWn");
            c.put('M', "WnWnNnNwNn");
            c.put('N', "NnNnWnNwWn");
            c.put('O', "WnNnWnNwNn");
            c.put('P', "NnWnWnNwNn");
            c.put('Q', "NnNnNnWwWn");
            c.put('R', "WnNnNnWwNn");
            c.put('S', "NnWnNnWwNn");
            c.put('T', "NnNnWnWwNn");
            c.put('U', "WwNnNnNnWn");
            c.put('V', "NwWnNnNnWn");
            c.put('W', "WwWnNnNnNn");
            c.put('X', "NwNnWnNnWn");
            c.put('Y', "WwNnWnNnNn");
            c.put('Z', "NwWnWnNnNn");

            // The builder starts with the start string, and the same string is appended after the
            // data as the stop.
            StringBuilder b = new StringBuilder("NwNnWnWnNn");
            for (byte datum : data) {
                String pattern = (String) c.get(datum);
                // Lookups all finish before drawing, so one unmapped byte, such as a lowercase
                // letter, leaves bitBuffer untouched.
                if (pattern == null) {
                    return;
                } else {
                    b.append(pattern);
                }
            }
            b.append("NwNnWnWnNn");
            r = b.toString();
            if (r != null) {
                ParamMap m5 = new ParamMap();
                m5.put(EncodingMode.Mode1, 6);
                m5.put(EncodingMode.Mode2, 9);
                m5.put(EncodingMode.Mode3, 12);
                m5.put(EncodingMode.Mode4, 5);
                m5.put(EncodingMode.Mode5, 8);
                m5.put(EncodingMode.Mode6, 10);
                m5.put(EncodingMode.Mode7, 4);
                m5.put(EncodingMode.Mode8, 6);
                m5.put(EncodingMode.Mode9, 8);
                m5.put(EncodingMode.Mode10, 1);
                m5.put(EncodingMode.Mode11, 1);
                m5.put(EncodingMode.Mode12, 1);
                m5.put(EncodingMode.Mode13, 1);
                m5.put(EncodingMode.Mode14, 1);
                m5.put(EncodingMode.Mode15, 1);
                m5.put(EncodingMode.ExtMode1, 6);
                m5.put(EncodingMode.ExtMode2, 9);
                m5.put(EncodingMode.ExtMode3, 12);
                m5.put(EncodingMode.ExtMode4, 5);
                m5.put(EncodingMode.ExtMode5, 8);
                m5.put(EncodingMode.ExtMode6, 10);
                m5.put(EncodingMode.ExtMode7, 4);
                m5.put(EncodingMode.ExtMode8, 6);
                m5.put(EncodingMode.ExtMode9, 8);
                ParamMap m = new ParamMap();
                m.put(EncodingMode.Mode1, 2);
                m.put(EncodingMode.Mode2, 3);
                m.put(EncodingMode.Mode3, 4);
                m.put(EncodingMode.Mode4, 2);
                m.put(EncodingMode.Mode5, 3);
                m.put(EncodingMode.Mode6, 4);
                m.put(EncodingMode.Mode7, 2);
                m.put(EncodingMode.Mode8, 3);
                m.put(EncodingMode.Mode9, 4);
                m.put(EncodingMode.Mode10, 1);
                m.put(EncodingMode.Mode11, 1);
                m.put(EncodingMode.Mode12, 1);
                m.put(EncodingMode.Mode13, 1);
                m.put(EncodingMode.Mode14, 1);
                m.put(EncodingMode.Mode15, 1);
                m.put(EncodingMode.ExtMode1, 2);
                m.put(EncodingMode.ExtMode2, 3);
                m.put(EncodingMode.ExtMode3, 4);
                m.put(EncodingMode.ExtMode4, 2);
                m.put(EncodingMode.ExtMode5, 3);
                m.put(EncodingMode.ExtMode6, 4);
                m.put(EncodingMode.ExtMode7, 2);
                m.put(EncodingMode.ExtMode8, 3);
                m.put(EncodingMode.ExtMode9, 4);
                EncodingMode mode = EncodingMode.Mode1;
                // Example: "0" draws the start, '0' and the stop, each 32 dots, 96 in all. Its
                // single text glyph gets all 96 dots and starts (0 + 84) / 2 = 42 dots after
                // startOffset.
                appendWidths(r, (Integer) m5.get(mode), (Integer) m.get(mode));
                content = new int[data.length];
                for (int i = 0; i < data.length; i++) {
                    content[i] = data[i];
                }
            }
        }

        // content stays null when data is null or has an unmapped byte, so no text is rendered
        // then.
        if (content != null) {
            renderPattern(content);
        }
    }

    /**
     * Writes one glyph per entry of content into a new rowData, spreading them evenly over the
     * moduleWidth dots drawn so far. Each character gets cx = moduleWidth / count dots. The glyphs
     * start half the spare space after startOffset, the spare space being the division remainder
     * plus the cx - 12 dots beyond the 12 each slot needs. Each glyph row is a 16-bit value,
     * shifted to the glyph's bit offset and ORed into two or three bytes of its row.
     */
    public final void renderPattern(int[] content) {
        int cx, l, x, s, y;

        // Nothing happens, and rowData keeps its earlier value, when no dots were drawn or content
        // is empty.
        if (moduleWidth > 0 && content.length > 0) {
            cx = moduleWidth / content.length;
            // each character glyph needs at least 12 dots
            if (cx >= 12) {
                // Example: 190 dots over 13 characters gives cx = 14 and remainder 8, so l = (8 +
                // 2) / 2 = 5. The first glyph starts 5 dots after startOffset, and each next one
                // 14 dots later.
                l = ((moduleWidth % content.length) + (cx - 12)) / 2;
                x = startOffset + l;

                // Rows are as wide as the bar image, covering bytes from dot 0 up to bitPosition.
                // For example, an offset of 16 plus 190 dots is 206 dots: 26 bytes per row, 624
                // bytes in all. y1 is that row stride.
                rowData = new byte[24 * ((bitPosition + 7) / 8)];
                int y1 = (bitPosition + 7) / 8;

                for (int i = 0; i < content.length; i++) {
                    // The glyph index is the character code minus 32. Codes below 32, including
                    // negative bytes, use glyph 0, and code 128 uses glyph 96.
                    int v = content[i] - 32;
                    int[] bp = v >= 0 ? charPatterns[v] : charPatterns[0];
                    // s walks the 24 glyph rows while y advances one row stride in rowData.
                    for (s = 0, y = 0; s < 24; s++, y += y1) {
                        int b = bp[s];
                        // The shift places the glyph's top bit at dot x. With x % 8 = k, the value
                        // moves left by 8 - k, so its leftmost dot lands at bit 7 - k of the first
                        // byte. Example: x = 21, so k = 5 and the shift is 3; the bits go to bytes
                        // 2, 3 and 4 of the row.
                        switch (x % 8) {
                            // Offsets 1 to 4 write the top two bytes of the shifted row; offsets 5
                            // to 7 below also write its low byte.
                            case 1:
                                b <<= 7;
                                rowData[(x / 8) + y] = (byte)(rowData[(x / 8) + y] | (byte)(b >> 16));
                                rowData[(x / 8) + 1 + y] = (byte)(rowData[(x / 8) + 1 + y] | ((byte)(b >> 8)));
                                break;
                            case 2:
                                b <<= 6;
                                rowData[(x / 8) + y] = (byte) (rowData[(x / 8) + y] | (byte)(b >> 16));
                                rowData[(x / 8) + 1 + y] = (byte)(rowData[(x / 8) + 1 + y] | ((byte)(b >> 8)));
                                break;
                            case 3:
                                b <<= 5;
                                rowData[(x / 8) + y] = (byte)(rowData[(x / 8) + y] | (byte)(b >> 16));
                                rowData[(x / 8) + 1 + y] = (byte)(rowData[(x / 8) + 1 + y] | ((byte)(b >> 8)));
                                break;
                            case 4:
                                b <<= 4;
                                rowData[(x / 8) + y] = (byte)(rowData[(x / 8) + y] | (byte)(b >> 16));
                                rowData[(x / 8) + 1 + y] = (byte)(rowData[(x / 8) + 1 + y] | ((byte)(b >> 8)));
                                break;
                            case 5:
                                b <<= 3;
                                rowData[(x / 8) + y] = (byte)(rowData[(x / 8) + y] | (byte)(b >> 16));
                                rowData[(x / 8) + 1 + y] = (byte)(rowData[(x / 8) + 1 + y] | ((byte)(b >> 8)));
                                rowData[(x / 8) + 2 + y] = (byte)(rowData[(x / 8) + 2 + y] | (byte)b);
                                break;
                            case 6:
                                b <<= 2;
                                rowData[(x / 8) + y] = (byte)(rowData[(x / 8) + y] | (byte)(b >> 16));
                                rowData[(x / 8) + 1 + y] = (byte) (rowData[(x / 8) + 1 + y] | ((byte)(b >> 8)));
                                rowData[(x / 8) + 2 + y] = (byte) (rowData[(x / 8) + 2 + y] | (byte)b);
                                break;
                            case 7:
                                b <<= 1;
                                rowData[(x / 8) + y] = (byte)(rowData[(x / 8) + y] | (byte)(b >> 16));
                                rowData[(x / 8) + 1 + y] = (byte) (rowData[(x / 8) + 1 + y] | ((byte)(b >> 8)));
                                rowData[(x / 8) + 2 + y] = (byte) (rowData[(x / 8) + 2 + y] | (byte)b);
                                break;
                            // At offset 0, a shift of 8 puts the glyph's 16 bits exactly into
                            // bytes x / 8 and x / 8 + 1.
                            default:
                                b <<= 8;
                                rowData[(x / 8) + y] = (byte)(rowData[(x / 8) + y] | (byte) (b >> 16));
                                rowData[(x / 8) + 1 + y] = (byte) (rowData[(x / 8) + 1 + y] | ((byte)(b >> 8)));
                                break;
                        }
                    }
                    // The next glyph goes cx dots to the right, so the spacing follows the bar
                    // width, not the glyph width.
                    x += cx;
                }
            }
        }
    }

    /**
     * Entry point: picks the symbology from format and draws data into bitBuffer and rowData.
     * Formats 0, 1, 2 and the default are handled here, and 3 to 7 go to the private encoders.
     * Each branch checks and looks up all input before drawing, so rejected input leaves both
     * buffers as they were.
     */
    public final void encode(byte[] data) {
        String encoded = null;

        switch (format) {
            case 0:
                // Format 0 builds a 12-digit symbol from 11 or 12 ASCII digits, with no parity
                // choice: six left-set digits, a centre guard and six right-set digits, 95 modules
                // at 2 dots each. Other lengths and null draw nothing.
                if (data != null && (data.length == 11 || data.length == 12)) {
                    byte[] digits = new byte[12];
                    // Only 11 bytes are copied. Slot 11 comes from a_2.a(11, data), so a 12th
                    // input byte is not used.
                    System.arraycopy(data, 0, digits, 0, 11);
                    digits[11] = android.support.v4.media.session.a_2.a(11, data);
                    SparseArray tl = new ObjectSparseArray();
                    SparseArray tr = new ObjectSparseArray();
                    tl.append('0', "0001101");
                    tl.append('1', "0011001");
                    tl.append('2', "0010011");
                    tl.append('3', "0111101");
                    tl.append('4', "0100011");
                    tl.append('5', "0110001");
                    tl.append('6', "0101111");
                    tl.append('7', "0111011");
                    tl.append('8', "0110111");
                    tl.append('9', "0001011");
                    tr.append('0', "1110010");
                    tr.append('1', "1100110");
                    tr.append('2', "1101100");
                    tr.append('3', "1000010");
                    tr.append('4', "1011100");
                    tr.append('5', "1001110");
                    tr.append('6', "1010000");
                    tr.append('7', "1000100");
                    tr.append('8', "1001000");
                    tr.append('9', "1110100");
                    // Digits 0 to 5 are read as left-set strings, and a byte without an entry
                    // returns before anything is drawn.
                    StringBuilder b = new StringBuilder("101");
                    for (int i = 0; i < 6; i++) {
                        String s = (String) tl.get(digits[i]);
                        if (s == null) {
                            return;
                        }
                        b.append(s);
                    }
                    b.append("01010");
                    for (int i = 6; i < 12; i++) {
                        String s = (String) tr.get(digits[i]);
                        if (s == null) {
                            return;
                        }
                        b.append(s);
                    }
                    // End guard closes the 95-module string, which is 190 dots at the Mode1 width
                    // of 2.
                    encoded = b.append("101").toString();
                    ParamMap m5 = new ParamMap();
                    m5.put(EncodingMode.Mode1, 2);
                    m5.put(EncodingMode.Mode2, 3);
                    m5.put(EncodingMode.Mode3, 4);
                    m5.put(EncodingMode.Mode4, 5);
                    m5.put(EncodingMode.Mode5, 6);
                    m5.put(EncodingMode.Mode6, 1);
                    m5.put(EncodingMode.Mode7, 1);
                    m5.put(EncodingMode.Mode8, 1);
                    m5.put(EncodingMode.Mode9, 1);
                    m5.put(EncodingMode.Mode10, 1);
                    m5.put(EncodingMode.Mode11, 1);
                    m5.put(EncodingMode.Mode12, 1);
                    m5.put(EncodingMode.Mode13, 1);
                    m5.put(EncodingMode.Mode14, 1);
                    m5.put(EncodingMode.Mode15, 1);
                    m5.put(EncodingMode.ExtMode1, 2);
                    m5.put(EncodingMode.ExtMode2, 3);
                    m5.put(EncodingMode.ExtMode3, 4);
                    m5.put(EncodingMode.ExtMode4, 5);
                    m5.put(EncodingMode.ExtMode5, 6);
                    m5.put(EncodingMode.ExtMode6, 1);
                    m5.put(EncodingMode.ExtMode7, 1);
                    m5.put(EncodingMode.ExtMode8, 1);
                    m5.put(EncodingMode.ExtMode9, 1);
                    appendPattern((Integer) m5.get(EncodingMode.Mode1), encoded);
                    // Only the first 11 digits become text; the filled-in 12th is drawn as bars
                    // but not shown. 190 dots over 11 characters gives 17 each, and the first
                    // glyph starts (3 + 5) / 2 = 4 dots after startOffset.
                    int[] d = new int[11];
                    for (int i = 0; i < 11; i++) {
                        d[i] = digits[i];
                    }
                    renderPattern(d);
                }
                break;
            // Format 1 compresses an 11- or 12-digit number starting with '0' into six digits by
            // dropping a run of zeros. It then draws them with a parity pattern picked by the
            // value a_2.a(11, data) returns. Input that fits none of the zero layouts, another
            // length, or null draws nothing.
            case 1:
                if (data != null) {
                    byte[] f = null;
                    if ((data.length == 11) || (data.length == 12)) {
                        byte check = android.support.v4.media.session.a_2.a(11, data);
                        f = new byte[7];
                        // middleZeros means '0' at index 0 and at 4 to 7; tailZeros means '0' at 0
                        // and at 6 to 9. Comparing with 48 tests for the ASCII digit '0'.
                        boolean middleZeros = (data[0] == 48) && (data[4] == 48) && (data[5] == 48) && (data[6] == 48) && (data[7] == 48);
                        boolean tailZeros = (data[0] == 48) && (data[6] == 48) && (data[7] == 48) && (data[8] == 48) && (data[9] == 48);
                        boolean compressed = false;
                        // Example: "01200000345" has zeros at 4 to 7 and data[3] = '0', so f
                        // becomes 1, 2, 3, 4, 5 with data[3] ('0') in the last place: "123450".
                        if (middleZeros) {
                            if ((48 <= data[3]) && (data[3] <= 50)) {
                                f[0] = data[1];
                                f[1] = data[2];
                                f[2] = data[8];
                                f[3] = data[9];
                                f[4] = data[10];
                                f[5] = data[3];
                                f[6] = check;
                                compressed = true;
                            } else if (data[8] == 48) {
                                f[0] = data[1];
                                f[1] = data[2];
                                f[2] = data[3];
                                f[3] = data[9];
                                f[4] = data[10];
                                f[5] = (byte) 51;
                                f[6] = check;
                                compressed = true;
                            }
                        }
                        // A number with zeros at 4 to 7 that fits neither case above is still
                        // tried against the tail layout. Input matching no layout leaves f null.
                        if (!compressed) {
                            if (tailZeros) {
                                // With zeros at 5 to 9 as well, digits 1 to 4 and 10 are kept, and
                                // '4' is placed last.
                                if (data[5] == 48) {
                                    f[0] = data[1];
                                    f[1] = data[2];
                                    f[2] = data[3];
                                    f[3] = data[4];
                                    f[4] = data[10];
                                    f[5] = (byte) 52;
                                    f[6] = check;
                                } else if ((53 <= data[10]) && (data[10] <= 57)) {
                                    f[0] = data[1];
                                    f[1] = data[2];
                                    f[2] = data[3];
                                    f[3] = data[4];
                                    f[4] = data[5];
                                    f[5] = data[10];
                                    f[6] = check;
                                } else {
                                    f = null;
                                }
                            } else {
                                f = null;
                            }
                        }
                    }
                    // f is null for every input the layouts reject, and then nothing is drawn.
                    if (f != null) {
                        SparseIntArray ta = new IntSparseIntArray();
                        SparseArray tl = new ObjectSparseArray();
                        SparseArray tg = new ObjectSparseArray();
                        // Keyed by the value in f[6]. Its bits from 0x20 downward choose the set
                        // for each of the six digits. Example: '0' gives 56 (binary 111000), so
                        // the sets are G, G, G, L, L, L.
                        ta.append('0', 56);
                        ta.append('1', 52);
                        ta.append('2', 50);
                        ta.append('3', 49);
                        ta.append('4', 44);
                        ta.append('5', 38);
                        ta.append('6', 35);
                        ta.append('7', 42);
                        ta.append('8', 41);
                        ta.append('9', 37);
                        tl.append('0', "0001101");
                        tl.append('1', "0011001");
                        tl.append('2', "0010011");
                        tl.append('3', "0111101");
                        tl.append('4', "0100011");
                        tl.append('5', "0110001");
                        tl.append('6', "0101111");
                        tl.append('7', "0111011");
                        tl.append('8', "0110111");
                        tl.append('9', "0001011");
                        tg.append('0', "0100111");
                        tg.append('1', "0110011");
                        tg.append('2', "0011011");
                        tg.append('3', "0100001");
                        tg.append('4', "0011101");
                        tg.append('5', "0111001");
                        tg.append('6', "0000101");
                        tg.append('7', "0010001");
                        tg.append('8', "0001001");
                        tg.append('9', "0010111");
                        StringBuilder b = new StringBuilder("101");
                        // the check digit selects the parity pattern
                        int ed = ta.get(f[6]);
                        for (int n = 0; n < 6; n++) {
                            String s;
                            if ((ed & 0x20) == 0) {
                                s = (String) tl.get(f[n]);
                            } else {
                                s = (String) tg.get(f[n]);
                            }
                            if (s == null) {
                                return;
                            } else {
                                b.append(s);
                            }
                            ed = ed << 1;
                        }
                        // There is no centre guard or right half. The six digits are followed by a
                        // six-module end guard: 3 + 42 + 6 = 51 modules, 102 dots.
                        encoded = b.append("010101").toString();
                        ParamMap m5 = new ParamMap();
                        m5.put(EncodingMode.Mode1, 2);
                        m5.put(EncodingMode.Mode2, 3);
                        m5.put(EncodingMode.Mode3, 4);
                        m5.put(EncodingMode.Mode4, 5);
                        m5.put(EncodingMode.Mode5, 6);
                        m5.put(EncodingMode.Mode6, 1);
                        m5.put(EncodingMode.Mode7, 1);
                        m5.put(EncodingMode.Mode8, 1);
                        m5.put(EncodingMode.Mode9, 1);
                        m5.put(EncodingMode.Mode10, 1);
                        m5.put(EncodingMode.Mode11, 1);
                        m5.put(EncodingMode.Mode12, 1);
                        m5.put(EncodingMode.Mode13, 1);
                        m5.put(EncodingMode.Mode14, 1);
                        m5.put(EncodingMode.Mode15, 1);
                        m5.put(EncodingMode.ExtMode1, 2);
                        m5.put(EncodingMode.ExtMode2, 3);
                        m5.put(EncodingMode.ExtMode3, 4);
                        m5.put(EncodingMode.ExtMode4, 5);
                        m5.put(EncodingMode.ExtMode5, 6);
                        m5.put(EncodingMode.ExtMode6, 1);
                        m5.put(EncodingMode.ExtMode7, 1);
                        m5.put(EncodingMode.ExtMode8, 1);
                        m5.put(EncodingMode.ExtMode9, 1);
                        appendPattern((Integer) m5.get(EncodingMode.Mode1), encoded);
                        // The text is the six compressed digits only, without f[6]. 102 dots over
                        // 6 gives 17 each, with the first glyph starting (0 + 5) / 2 = 2 dots
                        // after startOffset.
                        int[] d = new int[6];
                        for (int i = 0; i < 6; i++) {
                            d[i] = f[i];
                        }
                        renderPattern(d);
                    }
                }
                break;
            // Format 2 draws digits in pairs: the first digit of a pair as five bars and the
            // second as the five spaces between them, narrow 2 dots and wide 5. An odd count first
            // gets a leading '0'. A non-digit draws nothing, and empty input draws only the start
            // and end strings, with no text.
            case 2:
                if (data != null) {
                    // The padded array replaces data, so the added '0' is also drawn as text.
                    // Example: "123" becomes "0123".
                    if (data.length % 2 != 0) {
                        int len = data.length + 1;
                        byte[] tmp = new byte[len];
                        tmp[0] = 48;
                        System.arraycopy(data, 0, tmp, 1, data.length);
                        data = tmp;
                    }

                    SparseArray patternOdd = new ObjectSparseArray();
                    SparseArray patternEven = new ObjectSparseArray();
                    StringBuilder b = null;
                    // Both tables hold the same wide/narrow layout, in uppercase for bars and
                    // lowercase for spaces, so appendWidths draws one as bars and the other as
                    // spaces.
                    patternOdd.append('0', "NNWWN");
                    patternEven.append('0', "nnwwn");
                    patternOdd.append('1', "WNNNW");
                    patternEven.append('1', "wnnnw");
                    patternOdd.append('2', "NWNNW");
                    patternEven.append('2', "nwnnw");
                    patternOdd.append('3', "WWNNN");
                    patternEven.append('3', "wwnnn");
                    patternOdd.append('4', "NNWNW");
                    patternEven.append('4', "nnwnw");
                    patternOdd.append('5', "WNWNN");
                    patternEven.append('5', "wnwnn");
                    patternOdd.append('6', "NWWNN");
                    patternEven.append('6', "nwwnn");
                    patternOdd.append('7', "NNNWW");
                    patternEven.append('7', "nnnww");
                    patternOdd.append('8', "WNNWN");
                    patternEven.append('8', "wnnwn");
                    patternOdd.append('9', "NWNWN");
                    patternEven.append('9', "nwnwn");
                    // Start string: bar, space, bar, space, all narrow.
                    b = new StringBuilder("NnNn");
                    int n = 0;

                    // digit pairs: the first as bars, the second as spaces
                    while (n < data.length) {
                        String t = (String) patternOdd.get(data[n]);
                        String t2 = (String) patternEven.get(data[n + 1]);
                        if (t == null || t2 == null) {
                            b = null;
                            break;
                        }
                        // Alternates one element from each pattern. Example: '1' and '2' give
                        // "WNNNW" and "nwnnw", merged into "WnNwNnNnWw". Four wide elements of 5
                        // and six narrow of 2 make 32 dots per pair.
                        b.append(t.substring(0, 1));
                        b.append(t2.substring(0, 1));
                        b.append(t.substring(1, 2));
                        b.append(t2.substring(1, 2));
                        b.append(t.substring(2, 3));
                        b.append(t2.substring(2, 3));
                        b.append(t.substring(3, 4));
                        b.append(t2.substring(3, 4));
                        b.append(t.substring(4, 5));
                        b.append(t2.substring(4, 5));
                        n += 2;
                    }

                    // b is null after an invalid digit, which leaves encoded null and nothing
                    // drawn. The end string is a wide bar, a narrow space and a narrow bar.
                    if (b != null)
                        encoded = b.append("WnN").toString();

                    if (encoded != null) {
                        ParamMap m5 = new ParamMap();
                        // Wide widths; only Mode1's 5 is read below.
                        m5.put(EncodingMode.Mode1, 5);
                        m5.put(EncodingMode.Mode2, 10);
                        m5.put(EncodingMode.Mode3, 15);
                        m5.put(EncodingMode.Mode4, 4);
                        m5.put(EncodingMode.Mode5, 8);
                        m5.put(EncodingMode.Mode6, 12);
                        m5.put(EncodingMode.Mode7, 6);
                        m5.put(EncodingMode.Mode8, 9);
                        m5.put(EncodingMode.Mode9, 12);
                        m5.put(EncodingMode.Mode10, 1);
                        m5.put(EncodingMode.Mode11, 1);
                        m5.put(EncodingMode.Mode12, 1);
                        m5.put(EncodingMode.Mode13, 1);
                        m5.put(EncodingMode.Mode14, 1);
                        m5.put(EncodingMode.Mode15, 1);
                        m5.put(EncodingMode.ExtMode1, 5);
                        m5.put(EncodingMode.ExtMode2, 10);
                        m5.put(EncodingMode.ExtMode3, 15);
                        m5.put(EncodingMode.ExtMode4, 4);
                        m5.put(EncodingMode.ExtMode5, 8);
                        m5.put(EncodingMode.ExtMode6, 12);
                        m5.put(EncodingMode.ExtMode7, 6);
                        m5.put(EncodingMode.ExtMode8, 9);
                        m5.put(EncodingMode.ExtMode9, 12);
                        ParamMap m = new ParamMap();
                        // Narrow widths; Mode1's 2 is read below.
                        m.put(EncodingMode.Mode1, 2);
                        m.put(EncodingMode.Mode2, 4);
                        m.put(EncodingMode.Mode3, 6);
                        m.put(EncodingMode.Mode4, 2);
                        m.put(EncodingMode.Mode5, 4);
                        m.put(EncodingMode.Mode6, 6);
                        m.put(EncodingMode.Mode7, 2);
                        m.put(EncodingMode.Mode8, 3);
                        m.put(EncodingMode.Mode9, 4);
                        m.put(EncodingMode.Mode10, 1);
                        m.put(EncodingMode.Mode11, 1);
                        m.put(EncodingMode.Mode12, 1);
                        m.put(EncodingMode.Mode13, 1);
                        m.put(EncodingMode.Mode14, 1);
                        m.put(EncodingMode.Mode15, 1);
                        m.put(EncodingMode.ExtMode1, 2);
                        m.put(EncodingMode.ExtMode2, 4);
                        m.put(EncodingMode.ExtMode3, 6);
                        m.put(EncodingMode.ExtMode4, 2);
                        m.put(EncodingMode.ExtMode5, 4);
                        m.put(EncodingMode.ExtMode6, 6);
                        m.put(EncodingMode.ExtMode7, 2);
                        m.put(EncodingMode.ExtMode8, 3);
                        m.put(EncodingMode.ExtMode9, 4);
                        EncodingMode mode = EncodingMode.Mode1;
                        // Example: "12" gives 8 dots of start, 32 for the pair and 9 for the end,
                        // 49 dots. The two characters get 24 dots each, the first starting (1 +
                        // 12) / 2 = 6 dots after startOffset.
                        appendWidths(encoded, (Integer) m5.get(mode), (Integer) m.get(mode));
                        int[] d = new int[data.length];
                        for (int i = 0; i < data.length; i++) {
                            d[i] = data[i];
                        }
                        renderPattern(d);
                    }
                }
                break;
            case 3:
                // Formats 3 to 7 receive data unchanged, null included, and each private encoder
                // checks it itself.
                encodeEan13(data);
                break;
            case 4:
                encodeEan8(data);
                break;
            case 5:
                encodeCodabar(data);
                break;
            case 6:
                encodeCode128(data);
                break;
            case 7:
                encodeCode93(data);
                break;
            default:
                // Any other format encodes each ASCII byte 0 to 127 as one or two values 0 to 46,
                // wrapped in the start/stop value 47 with two check values. Each value is drawn as
                // a nine-module string, and one extra bar module closes the symbol, at 2 dots per
                // module. Bytes outside 0 to 127 draw nothing.
                if (data != null) {
                    Byte f = (byte) 47;
                    // ASCII to code value; values of 100 and more carry a shift code in the hundreds
                    SparseIntArray characters = new IntSparseIntArray();
                    // Examples: 'A' (65) maps to 10, a single value; 'a' (97) maps to 4610,
                    // written as 46 then 10; '0' (48) maps to 0.
                    characters.append(0, 4430);
                    characters.append(1, 4310);
                    characters.append(2, 4311);
                    characters.append(3, 4312);
                    characters.append(4, 4313);
                    characters.append(5, 4314);
                    characters.append(6, 4315);
                    characters.append(7, 4316);
                    characters.append(8, 4317);
                    characters.append(9, 4318);
                    characters.append(10, 4319);
                    characters.append(11, 4320);
                    characters.append(12, 4321);
                    characters.append(13, 4322);
                    characters.append(14, 4323);
                    characters.append(15, 4324);
                    characters.append(16, 4325);
                    characters.append(17, 4326);
                    characters.append(18, 4327);
                    characters.append(19, 4328);
                    characters.append(20, 4329);
                    characters.append(21, 4330);
                    characters.append(22, 4331);
                    characters.append(23, 4332);
                    characters.append(24, 4333);
                    characters.append(25, 4334);
                    characters.append(26, 4335);
                    characters.append(27, 4410);
                    characters.append(28, 4411);
                    characters.append(29, 4412);
                    characters.append(30, 4413);
                    characters.append(31, 4414);
                    characters.append(32, 38);
                    characters.append(33, 4510);
                    characters.append(34, 4511);
                    characters.append(35, 4512);
                    characters.append(36, 39);
                    characters.append(37, 42);
                    characters.append(38, 4515);
                    characters.append(39, 4516);
                    characters.append(40, 4517);
                    characters.append(41, 4518);
                    characters.append(42, 4519);
                    characters.append(43, 41);
                    characters.append(44, 4521);
                    characters.append(45, 36);
                    characters.append(46, 37);
                    characters.append(47, 40);
                    characters.append(48, 0);
                    characters.append(49, 1);
                    characters.append(50, 2);
                    characters.append(51, 3);
                    characters.append(52, 4);
                    characters.append(53, 5);
                    characters.append(54, 6);
                    characters.append(55, 7);
                    characters.append(56, 8);
                    characters.append(57, 9);
                    characters.append(58, 4535);
                    characters.append(59, 4415);
                    characters.append(60, 4416);
                    characters.append(61, 4417);
                    characters.append(62, 4418);
                    characters.append(63, 4419);
                    characters.append(64, 4431);
                    characters.append(65, 10);
                    characters.append(66, 11);
                    characters.append(67, 12);
                    characters.append(68, 13);
                    characters.append(69, 14);
                    characters.append(70, 15);
                    characters.append(71, 16);
                    characters.append(72, 17);
                    characters.append(73, 18);
                    characters.append(74, 19);
                    characters.append(75, 20);
                    characters.append(76, 21);
                    characters.append(77, 22);
                    characters.append(78, 23);
                    characters.append(79, 24);
                    characters.append(80, 25);
                    characters.append(81, 26);
                    characters.append(82, 27);
                    characters.append(83, 28);
                    characters.append(84, 29);
                    characters.append(85, 30);
                    characters.append(86, 31);
                    characters.append(87, 32);
                    characters.append(88, 33);
                    characters.append(89, 34);
                    characters.append(90, 35);
                    characters.append(91, 4420);
                    characters.append(92, 4421);
                    characters.append(93, 4422);
                    characters.append(94, 4423);
                    characters.append(95, 4424);
                    characters.append(96, 4432);
                    characters.append(97, 4610);
                    characters.append(98, 4611);
                    characters.append(99, 4612);
                    characters.append(100, 4613);
                    characters.append(101, 4614);
                    characters.append(102, 4615);
                    characters.append(103, 4616);
                    characters.append(104, 4617);
                    characters.append(105, 4618);
                    characters.append(106, 4619);
                    characters.append(107, 4620);
                    characters.append(108, 4621);
                    characters.append(109, 4622);
                    characters.append(110, 4623);
                    characters.append(111, 4624);
                    characters.append(112, 4625);
                    characters.append(113, 4626);
                    characters.append(114, 4627);
                    characters.append(115, 4628);
                    characters.append(116, 4629);
                    characters.append(117, 4630);
                    characters.append(118, 4631);
                    characters.append(119, 4632);
                    characters.append(120, 4633);
                    characters.append(121, 4634);
                    characters.append(122, 4635);
                    characters.append(123, 4425);
                    characters.append(124, 4426);
                    characters.append(125, 4427);
                    characters.append(126, 4428);
                    characters.append(127, 4429);
                    List<Byte> d = new ArrayList<>();
                    d.add(f);
                    for (byte dat : data) {
                        // A byte without an entry, such as any negative byte, gives -1 and ends
                        // the method before anything is drawn.
                        int value = characters.get(dat, -1);
                        if (value == -1) {
                            return;
                        }
                        if (100 <= value) {
                            d.add((byte) (value / 100));
                        }
                        d.add((byte) (value % 100));
                    }
                    // two check characters with weights cycling up to 20 and 15
                    int check = 0;
                    // Weights count from 1 at the last value toward the front, restarting after
                    // 20, or 15 for the second check. The leading 47 is left out, and the second
                    // check covers the first. Example: for "AB", 10 × 2 + 11 × 1 = 31, and 31 mod
                    // 47 = 31. Then 10 × 3 + 11 × 2 + 31 × 1 = 83, and 83 mod 47 = 36.
                    for (int i = 1; i < d.size(); i++) {
                        check += ((d.size() - i - 1) % 20 + 1) * d.get(i);
                    }
                    d.add((byte) (check % 47));
                    check = 0;
                    for (int i = 1; i < d.size(); i++) {
                        check += ((d.size() - i - 1) % 15 + 1) * d.get(i);
                    }
                    d.add((byte) (check % 47));
                    // Closing 47, so "AB" ends as 47, 10, 11, 31, 36, 47.
                    d.add(f);
                    byte[] encodeData = new byte[d.size()];
                    for (int i = 0; i < d.size(); i++) {
                        encodeData[i] = d.get(i);
                    }

                    // Maps value to a nine-module string, keys 0 to 47, which covers every value
                    // the steps above can add.
                    SparseArray tc = new ObjectSparseArray();
                    tc.append(0, "100010100");
                    tc.append(1, "101001000");
                    tc.append(2, "101000100");
                    tc.append(3, "101000010");
                    tc.append(4, "100101000");
                    tc.append(5, "100100100");
                    tc.append(6, "100100010");
                    tc.append(7, "101010000");
                    tc.append(8, "100010010");
                    tc.append(9, "100001010");
                    tc.append(10, "110101000");
                    tc.append(11, "110100100");
                    tc.append(12, "110100010");
                    tc.append(13, "110010100");
                    tc.append(14, "110010010");
                    tc.append(15, "110001010");
                    tc.append(16, "101101000");
                    tc.append(17, "101100100");
                    tc.append(18, "101100010");
                    tc.append(19, "100110100");
                    tc.append(20, "100011010");
                    tc.append(21, "101011000");
                    tc.append(22, "101001100");
                    tc.append(23, "101000110");
                    tc.append(24, "100101100");
                    tc.append(25, "100010110");
                    tc.append(26, "110110100");
                    tc.append(27, "110110010");
                    tc.append(28, "110101100");
                    tc.append(29, "110100110");
                    tc.append(30, "110010110");
                    tc.append(31, "110011010");
                    tc.append(32, "101101100");
                    tc.append(33, "101100110");
                    tc.append(34, "100110110");
                    tc.append(35, "100111010");
                    tc.append(36, "100101110");
                    tc.append(37, "111010100");
                    tc.append(38, "111010010");
                    tc.append(39, "111001010");
                    tc.append(40, "101101110");
                    tc.append(41, "101110110");
                    tc.append(42, "110101110");
                    tc.append(43, "100100110");
                    tc.append(44, "111011010");
                    tc.append(45, "111010110");
                    tc.append(46, "100110010");
                    tc.append(47, "101011110");

                    StringBuilder b = new StringBuilder();
                    for (byte datum : encodeData) {
                        String s = (String) tc.get(datum);
                        if (s == null) {
                            return;
                        } else {
                            b.append(s);
                        }
                    }
                    // One bar module after the last string ends the symbol. "AB" gives 6 × 9 + 1 =
                    // 55 modules, 110 dots.
                    encoded = b.append("1").toString();

                    // The text adds code 128 at each end for the start and stop, which
                    // renderPattern draws with glyph 96. "AB" has four slots: 110 dots give 27
                    // each, starting (2 + 15) / 2 = 8 dots after startOffset.
                    int[] e = new int[data.length + 2];
                    e[0] = 128;
                    for (int i = 0; i < data.length; i++) {
                        e[i + 1] = data[i];
                    }
                    e[data.length + 1] = 128;
                    // Same module widths as the other module-string formats; Mode1's 2 is read.
                    ModuleWidthMap m5 = new ModuleWidthMap();
                    m5.put(EncodingMode.Mode1, 2);
                    m5.put(EncodingMode.Mode2, 3);
                    m5.put(EncodingMode.Mode3, 4);
                    m5.put(EncodingMode.Mode4, 5);
                    m5.put(EncodingMode.Mode5, 6);
                    m5.put(EncodingMode.Mode6, 1);
                    m5.put(EncodingMode.Mode7, 1);
                    m5.put(EncodingMode.Mode8, 1);
                    m5.put(EncodingMode.Mode9, 1);
                    m5.put(EncodingMode.Mode10, 1);
                    m5.put(EncodingMode.Mode11, 1);
                    m5.put(EncodingMode.Mode12, 1);
                    m5.put(EncodingMode.Mode13, 1);
                    m5.put(EncodingMode.Mode14, 1);
                    m5.put(EncodingMode.Mode15, 1);
                    m5.put(EncodingMode.ExtMode1, 2);
                    m5.put(EncodingMode.ExtMode2, 3);
                    m5.put(EncodingMode.ExtMode3, 4);
                    m5.put(EncodingMode.ExtMode4, 5);
                    m5.put(EncodingMode.ExtMode5, 6);
                    m5.put(EncodingMode.ExtMode6, 1);
                    m5.put(EncodingMode.ExtMode7, 1);
                    m5.put(EncodingMode.ExtMode8, 1);
                    m5.put(EncodingMode.ExtMode9, 1);
                    appendPattern((Integer) m5.get(EncodingMode.Mode1), encoded);
                    renderPattern(e);
                }
                break;
        }
    }

    /**
     * offset is the number of blank dots before the first bar, and format selects the branch in
     * encode.
     */
    public BarcodeWriter(int offset, int format) {
        this.format = format;
        // 256 bytes are 2048 dots, the limit appendBar checks. rowData stays null until text is
        // rendered.
        bitBuffer = new byte[256];
        rowData = null;
        bitPosition = offset;
        startOffset = offset;
        moduleWidth = 0;
        // State 1 makes the encodeState switches in appendBar and appendSpace do nothing.
        encodeState = 1;
    }
}
