package k2;

import java.util.List;

import app.barcode.CodePage;

/**
 * Printer command helpers of EscPosBuilder that add bytes to its list of command buffers: raw
 * data, the Star code page, ESC/POS character size and Star character expansion.
 */
public final class ByteCommands {
    private ByteCommands() {}

    /** Raw data, sent as given. */
    public static void append(List<byte[]> buffers, byte[] bytes) {
        buffers.add(bytes);
    }

    /** Star code page: ESC GS t n, n from the Star table of code pages. */
    public static void appendCodePage(List<byte[]> buffers, CodePage page) {
        buffers.add(new byte[]{27, 29, 116, starCodePage(page)});
    }

    /** ESC/POS character size: GS ! n, width and height scale 1 to 8 each. */
    public static void appendPosition(List<byte[]> buffers, int width, int height) {
        int w = Math.max(1, Math.min(8, width)) - 1;
        int h = Math.max(1, Math.min(8, height)) - 1;
        buffers.add(new byte[]{0x1D, 0x21, (byte) ((w << 4) | h)});
    }

    /** Star character expansion: ESC i n1 n2 (height, then width), each scale 1 to 6. */
    public static void appendArea(List<byte[]> buffers, int width, int height) {
        int w = Math.max(1, Math.min(6, width)) - 1;
        int h = Math.max(1, Math.min(6, height)) - 1;
        buffers.add(new byte[]{0x1B, 0x69, (byte) h, (byte) w});
    }

    private static byte starCodePage(CodePage page) {
        switch (page) {
            case CP437: return 1;
            case CP737: return 15;
            case CP772: return 19;
            case CP774: return 20;
            case CP851: return 16;
            case CP852: return 5;
            case CP855: return 11;
            case CP857: return 12;
            case CP858: return 4;
            case CP860: return 6;
            case CP861: return 7;
            case CP862: return 13;
            case CP863: return 8;
            case CP864: return 14;
            case CP865: return 9;
            case CP866: return 10;
            case CP869: return 17;
            case CP874: return 21;
            case CP928: return 18;
            case CP932: return 2;
            case CP999: return 32;
            case CP1001: return 72;
            case CP1250: return 33;
            case CP1251: return 34;
            case CP1252: return 32;
            case CP2001: return 73;
            case CP3001: return 74;
            case CP3002: return 75;
            case CP3011: return 76;
            case CP3012: return 77;
            case CP3021: return 78;
            case CP3041: return 79;
            case CP3840: return 64;
            case CP3841: return 65;
            case CP3843: return 66;
            case CP3844: return 67;
            case CP3845: return 68;
            case CP3846: return 69;
            case CP3847: return 70;
            case CP3848: return 71;
            case UTF8: return (byte) 0x80;
            default: return 0;
        }
    }
}
