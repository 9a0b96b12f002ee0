package app.chain;

/** A named chain entry made of the last block of each of the six series, and its owner. */
public class ChainEntry implements ChainElement {
    public final Object owner;
    public final String name;
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final byte[] fourth;
    public final byte[] fifth;
    public final byte[] sixth;

    public ChainEntry(Object owner, String name, byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth, byte[] sixth) {
        this.owner = owner;
        this.name = name;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
