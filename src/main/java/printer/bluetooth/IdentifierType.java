/*
 * Kinds of device identifier, each given a serial prefix in AccessoryKeys.
 */
package printer.bluetooth;

public enum IdentifierType {

  BluetoothAddress,
  MacAddress,
  UsbSerialNumber,
  WLanMacAddress;
}
