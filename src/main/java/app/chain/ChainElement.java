package app.chain;

/** One element of a chain that a callback holder grows by appending (see CallbackHolder.append). */
public interface ChainElement {
}
