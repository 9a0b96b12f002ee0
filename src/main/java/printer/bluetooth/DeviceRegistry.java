/*
 * Holds printers found during a scan in a list guarded by the registry's own monitor, ignoring
 * repeats of a portName. When a printer whose MAC address appears in the listener's target list
 * arrives, it clears the scanning flag on the registry named by the listener.
 */
package printer.bluetooth;

import app.receipt.ReceiptHelper;

import java.util.ArrayList;

public abstract class DeviceRegistry {
	public DiscoveryThread scanThread;
	public boolean scanning;
	public final ArrayList devices = new ArrayList();

	/**
	 * listener.primary must be a list of address strings, and listener.secondary must be a
	 * BluetoothRegistry, or the casts throw.
	 */
	public final void addDevice(PrinterInfo incomingPrinter, ReceiptHelper listener) {
		PrinterInfo[] devices = this.getDevices();

		for (PrinterInfo currentPrinter : devices) {
			if (currentPrinter.portName.equals(incomingPrinter.portName)) {
				return;
			}
		}

		synchronized (this) {
			this.devices.add(incomingPrinter);
		}

		/* Stop scanning once a wanted printer has been found */
		ArrayList targetAddresses = (ArrayList) listener.primary;
		for (int i = 0; i < targetAddresses.size(); i++) {
			if (!incomingPrinter.macAddress.equalsIgnoreCase((String) targetAddresses.get(i))) {
				continue;
			}

			DeviceRegistry registry = (BluetoothRegistry) listener.secondary;
			synchronized (registry) {
				registry.scanning = false;
			}
			return;
		}
	}

	/**
	 * Returns an array copy, so callers iterate without holding the lock.
	 */
	public final synchronized PrinterInfo[] getDevices() {
		return (PrinterInfo[]) this.devices.toArray(new PrinterInfo[0]);
	}
}
