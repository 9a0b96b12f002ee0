package callback;

/**
 * Told when a confirmed change has been stored (onDone) or when it failed with a message: the
 * same two calls as ProgressListener.
 */
public interface ConfirmListener extends ProgressListener {
}
