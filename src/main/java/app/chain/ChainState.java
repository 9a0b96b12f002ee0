package app.chain;

/**
 * The blocks a chain builder has gathered so far, in six series; a new chain entry takes the last
 * block of each series.
 */
public class ChainState {
    public byte[][] firstBlocks = new byte[0][];
    public byte[][] secondBlocks = new byte[0][];
    public byte[][] thirdBlocks = new byte[0][];
    public byte[][] fourthBlocks = new byte[0][];
    public byte[][] fifthBlocks = new byte[0][];
    public byte[][] sixthBlocks = new byte[0][];
}
