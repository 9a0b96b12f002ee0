package printer.bluetooth;

import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;

import app.async.ExceptionFormatter;
import permissions.PermissionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Finds Star USB accessories the app has permission to use.
 */
public final class AccessoryFinder extends DeviceRegistry {

  /**
   * Context used to reach the USB service.
   */
  public final Context context;

  public AccessoryFinder(Context context) {
    this.context = context;
  }

  /**
   * Find accessory by PrinterInfo.name; a bare "USB:" matches the first one.
   *
   * @param selectedUsb input name to find
   * @return found accessory, or null
   */
  public final UsbAccessory findAccessory(String selectedUsb) {
    // Rebuilds the whole list, with permission checks, on every call.
    Set<Map.Entry<PrinterInfo, UsbAccessory>> entrySet = listAccessories().entrySet();
    for (Map.Entry<PrinterInfo, UsbAccessory> entry : entrySet) {
      PrinterInfo printerInfo = entry.getKey();
      UsbAccessory accessory = entry.getValue();
      // selectedUsb must not be null. A bare "USB:" in any case returns the first entry, and
      // HashMap iteration order is unspecified.
      if (Objects.equals(selectedUsb.toUpperCase(), "USB:") || selectedUsb.equalsIgnoreCase(printerInfo.name)) {
        return accessory;
      }
    }
    return null;
  }

  /**
   * List connected Star accessories the app has permission to use.
   *
   * @return map of printer info to accessory
   */
  public final HashMap listAccessories() {
    HashMap accessories = new HashMap();
    UsbManager usbManager = (UsbManager) this.context.getSystemService("usb");
    UsbAccessory[] starAccessories;

    // With no USB service the result is an empty map.
    if (usbManager == null) {
      starAccessories = new UsbAccessory[0];
    } else {
      List<UsbAccessory> list = new ArrayList<>();
      UsbAccessory[] allAccessories = usbManager.getAccessoryList();
      if (allAccessories != null) {
        for (UsbAccessory acc : allAccessories) {
          // The manufacturer must equal one of these two strings exactly, case included.
          if (acc.getManufacturer().equals("STAR") || acc.getManufacturer().equals("Star Micronics")) {
            list.add(acc);
          }
        }
      }

      starAccessories = list.toArray(new UsbAccessory[0]);
    }

    // Only accessories with permission use up an index, so index names shift when a permission
    // changes.
    int index = 1;

    for (UsbAccessory accessory : starAccessories) {
      PermissionHelper permissionHelper = new PermissionHelper(this.context);
      if (permissionHelper.hasPermission(accessory)) {
        accessory.getModel();
        String serial = accessory.getSerial();
        // Strip the serial-number prefix; other serials are ignored.
        String serialNumber = null;
        if (serial != null && serial.startsWith("UsSrN=")) {
          // 6 is the length of "UsSrN="; for example "UsSrN=1234" gives "1234".
          serialNumber = serial.substring(6);
        }

        String name;
        // Serials that are missing or lack the prefix fall back to an index-based name.
        if (serialNumber == null) {
          name = ExceptionFormatter.formatIndexed(index, "USB:");
        } else {
          name = "USB:SN:" + serialNumber;
        }

        PrinterInfo printerInfo = new PrinterInfo(name, "", ExceptionFormatter.concat(" SN:", serialNumber));
        accessories.put(printerInfo, accessory);
        index++;
      }
    }
    return accessories;
  }
}
