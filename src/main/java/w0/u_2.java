package w0;

import app.util.buffer.ByteReader;

/**
 * emoji2's metadata of one emoji under its short name: c caches its flags (low two bits the glyph
 * test, 0 untested, 1 absent, 2 present; bit 4 marks an excluded emoji); metadata is the emoji's
 * table in the FlatBuffers metadata.
 */
public class u_2 {
    public int c;
    public ByteReader metadata;

    public ByteReader getMetadata() {
        return this.metadata;
    }
}
