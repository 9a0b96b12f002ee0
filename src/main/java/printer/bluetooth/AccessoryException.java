/*
 * Checked exception that carries only a message, with no cause.
 */
package printer.bluetooth;

public final class AccessoryException extends Exception {

  public AccessoryException(String msg) {
    super(msg);
  }
}
