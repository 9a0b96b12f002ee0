package k0;

import java.nio.ByteBuffer;

/**
 * FlatBuffers' Table base (emoji2's flatbuffer Table) under its short name: the buffer a table is
 * read from, the table's position in it, and where its vtable starts and how long it is.
 */
public class f0 {
    public ByteBuffer byteBuffer;
    public int tablePosition;
    public int vtableStart;
    public int vtableSize;
}
