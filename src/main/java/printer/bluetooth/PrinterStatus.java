package printer.bluetooth;

/**
 * Status read back from a printer port. The reply bytes are kept in one array, seen by the ports
 * under three names (raw, buffer, data); each port keeps the count it read in its own field.
 * The parse methods fill the flags from the reply bytes.
 */
public final class PrinterStatus {
    public final byte[] raw = new byte[63];
    public final byte[] buffer = raw;
    public final byte[] data = raw;
    public int rawLength;
    public int length;
    public int count;

    public boolean offline;
    public boolean coverOpen;
    public boolean paperEmpty;
    public boolean paperNearEmpty;
    public boolean drawerOpen;
    public boolean paperPresent;
    public boolean checkedBlockAvailable;
    // ETB counter of the automatic status, under the name each port reads
    public int blockCounter;
    public int status;

    /** Size of an automatic status reply, from its first (header) byte. */
    public static int replySize(byte header) {
        return ((header >> 2) & 0x08) | ((header >> 1) & 0x07);
    }

    /** Fills the flags from an automatic status reply of at least 7 bytes in raw. */
    public final void parseAutomaticStatus() {
        int size = replySize(raw[0]);
        drawerOpen = (raw[2] & 0x04) != 0;
        offline = (raw[2] & 0x08) != 0;
        coverOpen = (raw[2] & 0x20) != 0;
        paperNearEmpty = (raw[5] & 0x04) != 0;
        paperEmpty = (raw[5] & 0x08) != 0;
        paperPresent = size >= 7 && (raw[6] & 0x02) != 0;
        checkedBlockAvailable = size >= 9;
        blockCounter = checkedBlockAvailable ? (raw[7] >> 1) & 0x1f : 0;
        status = blockCounter;
    }

    /**
     * Fills the flag that one real-time status reply (a single byte in raw[0]) carries: kind is
     * "Online/CashDrawer", "CoverOpen" or "PaperEmpty", the request that was sent.
     */
    public final void parseRealtimeStatus(String kind) {
        byte reply = raw[0];
        switch (kind) {
            case "Online/CashDrawer":
                drawerOpen = (reply & 0x04) != 0;
                offline = (reply & 0x08) != 0;
                break;
            case "CoverOpen":
                coverOpen = (reply & 0x04) != 0;
                offline = (reply & 0x40) != 0;
                break;
            case "PaperEmpty":
                paperNearEmpty = (reply & 0x0c) != 0;
                paperEmpty = (reply & 0x60) != 0;
                offline = paperEmpty;
                break;
            default:
                break;
        }
    }

    /** Fills the flags from the one-byte paper sensor reply in raw[0]. */
    public final void parseSensorStatus() {
        byte reply = raw[0];
        paperNearEmpty = (reply & 0x03) != 0;
        paperEmpty = (reply & 0x0c) != 0;
        offline = paperEmpty;
    }
}
