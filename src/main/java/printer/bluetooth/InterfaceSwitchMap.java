/*
 * Table from IdentifierType ordinal to a case number from 1 to 3 for switching over the enum;
 * UsbSerialNumber gets no entry, so its slot stays 0.
 */
package printer.bluetooth;

public abstract class InterfaceSwitchMap {
  public static final int[] $SwitchMap$printer$bluetooth$IdentifierType = new int[IdentifierType.values().length];

  static {
    // Each guard lets a constant missing at run time leave its slot at 0, so class initialization
    // still succeeds.
    try {
      $SwitchMap$printer$bluetooth$IdentifierType[IdentifierType.BluetoothAddress.ordinal()] = 1;
    } catch (NoSuchFieldError ignore) {
    }
    try {
      $SwitchMap$printer$bluetooth$IdentifierType[IdentifierType.MacAddress.ordinal()] = 2;
    } catch (NoSuchFieldError ignore) {
    }
    try {
      $SwitchMap$printer$bluetooth$IdentifierType[IdentifierType.WLanMacAddress.ordinal()] = 3;
    } catch (NoSuchFieldError ignore) {
    }
  }
}
