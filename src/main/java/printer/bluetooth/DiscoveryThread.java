/*
 * Runs one discovery pass for its registry. If a scan is already marked as running it returns at
 * once; otherwise it sets the flag, empties the device list, starts one DeviceScanner per address
 * from a_2.n, and clears the flag after joining them all.
 */
package printer.bluetooth;

import app.receipt.ReceiptHelper;
import app.sync.DeviceScanner;

import java.net.InetAddress;
import java.util.ArrayList;

public final class DiscoveryThread extends Thread {
	public final BluetoothRegistry owner;
	public final ReceiptHelper callback;

	public DiscoveryThread(BluetoothRegistry registry, ReceiptHelper listener) {
		this.owner = registry;
		this.callback = listener;
	}

	@Override
	public final void run() {
		super.run();

		synchronized (this.owner) {
			if (this.owner.scanning) {
				return;
			}
		}

		synchronized (this.owner) {
			this.owner.scanning = true;
		}

		synchronized (this.owner) {
			this.owner.devices.clear();
		}

		/* One scanner per local address */
		ArrayList scanners = new ArrayList();
		for (InetAddress address : android.support.v4.media.session.a_2.n()) {
			Thread scanner = new DeviceScanner(this.owner, address, this.callback);
			scanner.start();
			scanners.add(scanner);
		}

		// Joining every scanner keeps scanning true until all have finished, unless addDevice
		// clears it earlier on a target match.
		for (int i = 0; i < scanners.size(); i++) {
			Thread scanner = (Thread) scanners.get(i);
			try {
				scanner.join();
			}
			catch (InterruptedException e) {
			}
		}

		synchronized (this.owner) {
			this.owner.scanning = false;
		}
	}
}
