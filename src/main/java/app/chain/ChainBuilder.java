package app.chain;

/** Builds a chain: its state holds the block series that entries are made from. */
public class ChainBuilder {
    public Object state;

    public ChainBuilder(ChainState state) {
        this.state = state;
    }
}
