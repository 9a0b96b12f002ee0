package app.util.buffer;

import java.nio.ByteBuffer;

/**
 * A table of a FlatBuffers buffer (the emoji metadata): buffer is the data, position the table's
 * start.
 */
public class ByteReader {
    public Object buffer;
    public int position;

    public ByteReader(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /**
     * The offset of a field from the table's start, read from the table's vtable; 0 when the
     * table does not have the field.
     */
    public int fieldOffset(int vtableOffset) {
        ByteBuffer bytes = (ByteBuffer) this.buffer;
        int vtable = this.position - bytes.getInt(this.position);
        return vtableOffset < bytes.getShort(vtable) ? bytes.getShort(vtable + vtableOffset) : 0;
    }
}
