/*
 * Device registry whose only added member is a shared, fixed 28-byte discovery packet, with no
 * behavior beyond DeviceRegistry.
 */
package printer.bluetooth;

public final class BluetoothRegistry extends DeviceRegistry {

  public static final byte[] discoveryPacket = new byte[]{(byte) 83, (byte) 84, (byte) 82, (byte) 95, (byte) 66, (byte) 67, (byte) 65, (byte) 83, (byte) 84, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 82, (byte) 81, (byte) 49, (byte) 46, (byte) 48, (byte) 46, (byte) 48, (byte) 0, (byte) 0, (byte) 28, (byte) 100, (byte) 49};

}
