/*
 * Checked exception that carries only a message string.
 */
package printer.bluetooth;

public final class PortException extends Exception {
    public PortException(String string) {
        super(string);
    }
}
