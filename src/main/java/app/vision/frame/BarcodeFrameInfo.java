package app.vision.frame;

/**
 * The metadata of one camera frame handed to the barcode detector.
 */
public final class BarcodeFrameInfo {
    public int width;
    public int height;
    public int rotation;
    public int frameId;
    public long timestampMillis;

    public BarcodeFrameInfo(int width, int height, int rotation, int frameId, long timestampMillis) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.frameId = frameId;
        this.timestampMillis = timestampMillis;
    }
}
