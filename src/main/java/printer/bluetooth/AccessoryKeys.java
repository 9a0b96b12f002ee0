/*
 * Maps each identifier type to the prefix that tags it inside a device serial string.
 * AccessoryFinder strips the UsbSerialNumber prefix this way.
 */
package printer.bluetooth;

import java.util.HashMap;

public final class AccessoryKeys {
  public static final ParamMap serialPrefixes;

  static {
    ParamMap prefixes = new ParamMap();
    prefixes.put(IdentifierType.BluetoothAddress, "BtAdS=");
    prefixes.put(IdentifierType.MacAddress, "LaNmA=");
    prefixes.put(IdentifierType.UsbSerialNumber, "UsSrN=");
    prefixes.put(IdentifierType.WLanMacAddress, "WLanMac=");
    serialPrefixes = prefixes;
  }

  public HashMap accessoryMap;
}
