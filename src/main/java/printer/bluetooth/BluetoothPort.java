/*
 * Drives a paired Bluetooth printer over an RFCOMM socket. The port opens lazily: readBytes,
 * writeBytes and readStatus each call openConnection, which returns at once while a socket is
 * held. Commands go out through writeBytes, and replies are polled from the input stream with
 * short sleeps until a per-call deadline. queryStatus and beginCheckedBlock loop over readStatus,
 * which assembles one status datagram into a PrinterStatus. The socket, streams, option flags and
 * timeouts are public fields shared by every method; close clears the socket so the next call
 * reconnects.
 */
package printer.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.starmicronics.stario.StarIOPortException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BluetoothPort extends PortBase {

	public static final int FLAG_NONE = 0;

	/**
	 * Set by parseOptions and never cleared there; when true, each writeBytes call flushes after
	 * writing.
	 */
	public boolean flushOnWrite;
	/**
	 * Only the text after the first three characters is matched against a bonded device's name,
	 * then its address. A target of exactly three characters makes openConnection call
	 * findPrinterAddress, which replaces it.
	 */
	public String target;
	/**
	 * Read by parseOptions on every connect attempt, so it must be non-null before the first read
	 * or write.
	 */
	public String options;
	/**
	 * Base timeout in milliseconds; wherever it is used, a value of 10000 or less is raised to
	 * 10000.
	 */
	public int timeout;
	/**
	 * Deadline for queryStatus. setDefaultTimeout sets it to 30000, and readDipSwitch may replace
	 * it with a non-zero value derived from the printer's reply.
	 */
	public int responseTimeout;
	/**
	 * How long beginCheckedBlock keeps waiting while paper is still present before failing with
	 * code -3.
	 */
	public int paperRemovalTimeout;
	/**
	 * Null means not connected. openConnection returns early when this is set, and close and the
	 * connect error paths reset it.
	 */
	public BluetoothSocket socket;
	public InputStream inputStream;
	public OutputStream outputStream;
	public boolean secureSocket;
	public String modelName;
	public String firmwareVersion;
	/**
	 * Chosen by parseOptions: true when connectTimeout is not -1. It selects the retrying connect
	 * loop over a single attempt.
	 */
	public boolean retryConnect;
	public int connectTimeout;
	/**
	 * Written by parseOptions (-1 when no number is found or it is above 255). When it is not -1,
	 * beginCheckedBlock sends an extra leading command, and queryStatus stretches its wait to
	 * (channel + 3) seconds.
	 */
	public int channel;

	static {
		new Vector<>();
	}

	/**
	 * Upper-cases the address and accepts it if it starts with any of six fixed prefixes. A null
	 * address throws NullPointerException.
	 */
	public static boolean isPrinterAddress(String address) {
		address = address.toUpperCase();
		return address.startsWith("") || address.startsWith("")
			   || address.startsWith("") || address.startsWith("")
			   || address.startsWith("") || address.startsWith("");
	}

	/**
	 * Collects bonded devices whose address passes isPrinterAddress; a missing or disabled adapter
	 * yields an empty list. A non-empty portName keeps only entries whose portName, after its
	 * first three characters, starts case-insensitively with the same part of portName. For
	 * example, "BT:tsp" gives "TSP", which keeps an entry "BT:TSP100". portName needs at least
	 * three characters, or substring throws.
	 */
	public static ArrayList findDevices(String portName) {
		ArrayList printers = new ArrayList();

		BluetoothAdapter bluetoothAdapter = null;
		Set<BluetoothDevice> pairedDevices = null;

		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		if ((bluetoothAdapter != null) && bluetoothAdapter.isEnabled()) {
			pairedDevices = bluetoothAdapter.getBondedDevices();
			if (pairedDevices.size() > 0) {
				for (BluetoothDevice dev : pairedDevices) {
					if (isPrinterAddress(dev.getAddress())) {
						PrinterInfo info = new PrinterInfo("" + dev.getName(), dev.getAddress(), "");
						printers.add(info);
					}
				}
			}
		}

		if (!portName.equals("")) {
			ArrayList matchingPrinters = new ArrayList();
			String upPrinterName = portName.substring(3).toUpperCase();
			for (Object entry : printers) {
				PrinterInfo printer = (PrinterInfo) entry;
				if (printer.portName.substring(3).toUpperCase().startsWith(upPrinterName)) {
					matchingPrinters.add(printer);
				}
			}

			return matchingPrinters;
		}

		return printers;
	}

	/**
	 * Closes output, input and socket in that order. On IOException the socket is dropped and the
	 * error is rethrown with code -1. After a clean close, socket is cleared only once the 500 ms
	 * pause completes.
	 */
	@Override
	public final void close()
			throws StarIOPortException {
		if (socket != null) {
			try {
				outputStream.close();
				inputStream.close();
				socket.close();
			}
			catch (IOException e) {
				socket = null;
				throw new StarIOPortException(-1, e.getMessage());
			}

			try {
				Thread.sleep(500);
				socket = null;
			}
			catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Requires an online printer that reports checked-block support and passes checkFirmware. It
	 * then sends one joined command buffer and polls readStatus every 200 ms. It returns once
	 * status is 1 with no paper present, after a further 6-byte write. The deadlines are counted
	 * from just before the send.
	 */
	@Override
	public final PrinterStatus beginCheckedBlock()
			throws StarIOPortException {
		try {
			PrinterStatus status = readStatus();
			if (status.offline) {
				throw new StarIOPortException(-1, "Printer is offline");
			}

			if (!status.checkedBlockAvailable) {
				throw new StarIOPortException(-1, "Checked block is not available for this printer");
			}

			try {
				checkFirmware();
			}
			catch (StarIOPortException e) {
				throw new StarIOPortException(-1, e.getMessage());
			}

			ArrayList commands = new ArrayList();

			// The extra leading command goes out only when parseOptions found a valid channel.
			if (this.channel != -1) {
				commands.add(new byte[]{});
			}

			commands.add(new byte[]{});
			commands.add(new byte[]{});

			// This local shadows the field, so the raised minimum does not change this.timeout.
			int timeout = this.timeout;
			if (timeout <= 10000) {
				timeout = 10000;
			}

			/* Start time */
			long startTime = System.currentTimeMillis();

			commands.add(new byte[]{});

			/* Join the commands into one buffer */
			int totalSize = 0;
			// The commands are joined in two passes: first the lengths are summed to size the
			// buffer, then each command is copied at its running offset.
			for (int i = 0; i < commands.size(); i++) {
				totalSize += ((byte[]) commands.get(i)).length;
			}

			byte[] command = new byte[totalSize];
			int offset = 0;
			for (int i = 0; i < commands.size(); i++) {
				System.arraycopy(commands.get(i), 0, command, offset, ((byte[]) commands.get(i)).length);
				offset += ((byte[]) commands.get(i)).length;
			}

			this.writeBytes(totalSize, command);

			while (true) {
				PrinterStatus currentStatus = readStatus();
				if (currentStatus.offline) {
					throw new StarIOPortException(-1, "Printer is offline");
				}

				if (currentStatus.status == 1 && !currentStatus.paperPresent) {
					this.writeBytes(6, new byte[]{});
					return currentStatus;
				}

				/* Response read interval */
				try {
					Thread.sleep(200);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}

				/* Current time */
				long currentTime = System.currentTimeMillis();

				/* Paper still present: wait until the paper removal timeout */
				if (currentStatus.paperPresent) {
					// Paper present takes precedence over the general deadline, because continue
					// skips it. With timeout 10000 and paperRemovalTimeout 30000, paper left in
					// keeps the loop running for 30 s before the -3 error.
					if ((currentTime - startTime) > paperRemovalTimeout) {
						throw new StarIOPortException(-3, "Paper was not removed.");
					}
					continue;
				}

				// Only reached without paper; break leads to the timeout error below.
				if ((currentTime - startTime) > timeout) {
					break;
				}
			}

			/* Timeout */
			throw new TimeoutException("There was no response of the printer within the timeout period.");
		}
		catch (TimeoutException e) {
			throw new StarIOPortException(-1, e.getMessage());
		}
	}

	/**
	 * Writes two requests and discards the first status read, then polls readStatus every 200 ms
	 * until the printer is offline or reports status 2. Any failure is rethrown with code -1.
	 */
	@Override
	public final PrinterStatus queryStatus()
			throws StarIOPortException {
		try {
			long startTime;
			long currentTime;

			this.writeBytes(1, new byte[]{});
			this.writeBytes(6, new byte[]{});

			int timeout = responseTimeout;
			if (timeout <= 10000) {
				timeout = 10000;
			}

			// Channel 10 gives 13000 ms, which replaces a 10000 ms deadline but not the 30000 from
			// setDefaultTimeout. Channel -1 gives 2000, which never wins.
			int minTimeout = (this.channel + 3) * 1000;
			if (minTimeout > timeout) {
				timeout = minTimeout;
			}

			/* Start time */
			startTime = System.currentTimeMillis();

			// The first status read is discarded.
			readStatus();

			/* Loop until timeout */
			do {
				PrinterStatus status = readStatus();
				if (status.offline == true || status.status == 2) {
					return status;
				}

				/* Response read interval */
				try {
					Thread.sleep(200);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}

				/* Current time */
				currentTime = System.currentTimeMillis();
			}
			while ((currentTime - startTime) <= timeout);

			/* Timeout */
			throw new TimeoutException("There was no response of the printer within the timeout period.");
		}
		catch (TimeoutException e) {
			throw new StarIOPortException(-1, e.getMessage());
		}
		catch (StarIOPortException e) {
			throw new StarIOPortException(-1, e.getMessage());
		}
	}

	/**
	 * Non-blocking read: it reads only when available() reports bytes. It returns 0 both when
	 * nothing is waiting and at end of stream, so callers loop with their own sleeps and
	 * deadlines.
	 */
	@Override
	public final int readBytes(byte[] readBuffer, int offset, int size)
			throws StarIOPortException {
		try {
			openConnection();

			if (inputStream.available() != 0) {
				int read = inputStream.read(readBuffer, offset, size);
				if (read != -1) {
					return read;
				}
			}

			return 0;
		}
		catch (IOException e) {
			throw new StarIOPortException(-1, "Failed to read");
		}
	}

	/**
	 * Only responseTimeout changes; timeout keeps its value.
	 */
	@Override
	public final void setDefaultTimeout() {

		responseTimeout = 30000;
	}

	/**
	 * Writes the first size bytes of writeBuffer, which must hold at least that many. Above 1024
	 * bytes it writes consecutive blocks, so size 2500 goes out as 1024, 1024 and 452. An
	 * IOException becomes code -1.
	 */
	@Override
	public final void writeBytes(int size, byte[] writeBuffer)
			throws StarIOPortException {
		try {
			openConnection();

			/* Maximum block size access */
			final int maxBlockSize = 1024;

			// Exactly 1024 bytes still take the single-write path.
			if (maxBlockSize < size) {
				int blocks = 0;

				int writeSize;

				while (blocks < size) {
					/* Use the block that can be transmitted */
					writeSize = maxBlockSize;

					/* Last part */
					if ((size - blocks) < maxBlockSize) {
						writeSize = size - blocks;
					}

					outputStream.write(writeBuffer, blocks, writeSize);

					/* Add to the offset */
					blocks += writeSize;

					try {
						Thread.sleep(0);
					}
					catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			else {
				/* Write data */
				outputStream.write(writeBuffer, 0, size);
			}

			if (flushOnWrite) {
				outputStream.flush();
			}
		}
		catch (IOException e) {
			throw new StarIOPortException(-1, "failed to write");
		}
	}

	/**
	 * Takes the first bonded address passing isPrinterAddress, in the order the set yields them,
	 * and stores it in target. It throws if none passes. It expects a default adapter to exist.
	 */
	public final void findPrinterAddress()
			throws StarIOPortException {
		BluetoothAdapter adptr = BluetoothAdapter.getDefaultAdapter();
		Set<BluetoothDevice> bondedDevices = adptr.getBondedDevices();
		Object[] obj = bondedDevices.toArray();

		BluetoothDevice[] dev = new BluetoothDevice[obj.length];
		dev = bondedDevices.toArray(dev);

		for (int i = 0; i < dev.length; ++i) {
			String address = dev[i].getAddress();
			if (isPrinterAddress(address)) {
				target = "" + address;
				return;
			}
		}

		throw new StarIOPortException(-1, "Cannot find bluetooth printer");
	}

	/**
	 * Reads model and firmware first. Only for one specific model name does it parse the first
	 * three characters of firmwareVersion as a float, and it reads the DIP switch when that float
	 * is 2.0 or more. For example, "2.1" triggers readDipSwitch; a non-numeric prefix fails with
	 * code -1.
	 */
	public final void checkFirmware()
			throws StarIOPortException {
		float firmwareMainVersion = 0f;

		try {
			readModelAndVersion();

			if (modelName.equals("")) {
				try {
					firmwareMainVersion = Float.parseFloat(firmwareVersion.substring(0, 3));
				}
				catch (NumberFormatException e) {
					throw new StarIOPortException(-1, e.getMessage());
				}

				if (firmwareMainVersion >= 2.0) {
					readDipSwitch();
				}
			}
		}
		catch (StarIOPortException e) {
			throw new StarIOPortException(-1, e.getMessage());
		}
	}

	/**
	 * Does nothing while a socket exists, so it is cheap to call before each read and write.
	 * Otherwise it parses options, then makes one connect attempt, or with retryConnect repeats
	 * attempts 500 ms apart. Failures from reflection, security checks or I/O clear socket and
	 * surface as StarIOPortException.
	 */
	public final void openConnection()
			throws StarIOPortException {
		if (socket != null) {
			return;
		}

		try {
			/* Analyze options */
			this.parseOptions();

			BluetoothAdapter adptr = BluetoothAdapter.getDefaultAdapter();
			if (adptr == null) {
				throw new StarIOPortException("No bluetooth adapter found");
			}

			// Single-attempt path: any failure propagates straight to the handlers below.
			if (!retryConnect) {
				if (adptr.getState() != BluetoothAdapter.STATE_ON) {
					throw new StarIOPortException("bluetooth adapter is off");
				}

				// A three-character target has nothing after its prefix to match, so
				// findPrinterAddress supplies one.
				if (this.target.length() == 3) {
					findPrinterAddress();
				}

				Set<BluetoothDevice> bondedDevices = adptr.getBondedDevices();
				Object[] obj = bondedDevices.toArray();
				BluetoothDevice[] dev = new BluetoothDevice[obj.length];
				dev = bondedDevices.toArray(dev);

				BluetoothDevice btDevice = null;
				for (int i = 0; i < dev.length; ++i) {
					// Matching by device name is tried before matching by address, and both
					// require isPrinterAddress to pass.
					if (this.target.substring(3).equals(dev[i].getName()) && isPrinterAddress(dev[i].getAddress())) {
						btDevice = dev[i];
						break;
					}
				}

				if (btDevice == null) {
					// The address pass runs only when the text is a well-formed Bluetooth address.
					if (BluetoothAdapter.checkBluetoothAddress(this.target.substring(3))) {
						for (int i = 0; i < dev.length; ++i) {
							if (dev[i].getAddress().equals(this.target.substring(3)) && isPrinterAddress(dev[i].getAddress())) {
								btDevice = dev[i];
								break;
							}
						}
					}
				}

				if (btDevice == null) {
					throw new StarIOPortException("Cannot find printer");
				}

				if (secureSocket) {
					socket = btDevice.createRfcommSocketToServiceRecord(UUID.fromString(""));
				}
				else {
					// The insecure socket factory is reached by reflection; a missing method is
					// reported by its own handler below.
					Method method = btDevice.getClass().getMethod("createInsecureRfcommSocketToServiceRecord", UUID.class);
					socket = (BluetoothSocket) method.invoke(btDevice, UUID.fromString(""));
				}

				// Discovery is cancelled before connect because an ongoing scan slows the
				// connection.
				if (adptr.isDiscovering()) {
					adptr.cancelDiscovery();
				}

				socket.connect();

				Thread.sleep(100);

				outputStream = socket.getOutputStream();
				inputStream = socket.getInputStream();
			}
			else {
				// Retry path: the start time is fixed once, so connectTimeout bounds all attempts
				// together.
				long startTime = System.currentTimeMillis();

				while (true) {
					String errClass = "";
					String errMessage = "";
					try {
						if (adptr.getState() != BluetoothAdapter.STATE_ON) {
							throw new PortException("Adapter failed: code 001");
						}

						if (!adptr.isEnabled()) {
							throw new PortException("Adapter failed: code 002");
						}

						if (this.target.length() == 3) {
							findPrinterAddress();
						}

						Set<BluetoothDevice> bondedDevices = adptr.getBondedDevices();
						Object[] obj = bondedDevices.toArray();
						BluetoothDevice[] dev = new BluetoothDevice[obj.length];
						dev = bondedDevices.toArray(dev);

						BluetoothDevice btDevice = null;
						for (int i = 0; i < dev.length; ++i) {
							if (this.target.substring(3).equals(dev[i].getName()) && isPrinterAddress(dev[i].getAddress())) {
								btDevice = dev[i];
								break;
							}
						}

						if (btDevice == null) {
							if (BluetoothAdapter.checkBluetoothAddress(this.target.substring(3))) {
								for (int i = 0; i < dev.length; ++i) {
									if (dev[i].getAddress().equals(this.target.substring(3)) && isPrinterAddress(dev[i].getAddress())) {
										btDevice = dev[i];
										break;
									}
								}
							}
						}

						if (btDevice == null) {
							throw new StarIOPortException("Cannot find printer");
						}

						if (secureSocket) {
							socket = btDevice.createRfcommSocketToServiceRecord(UUID.fromString(""));
						}
						else {
							Method method = btDevice.getClass().getMethod("createInsecureRfcommSocketToServiceRecord", UUID.class);
							socket = (BluetoothSocket) method.invoke(btDevice, UUID.fromString(""));
						}

						if (adptr.isDiscovering()) {
							adptr.cancelDiscovery();
						}

						socket.connect();

						Thread.sleep(100);

						outputStream = socket.getOutputStream();
						inputStream = socket.getInputStream();

						break;
					}
					catch (PortException e) {
						errClass = PortException.class.toString();
						errMessage = e.getMessage();
					}
					catch (IOException e) {
						errClass = e.getClass().toString();
						errMessage = e.getMessage();
						if (socket != null) {
							socket.close();
						}
						socket = null;
						outputStream = null;
						inputStream = null;
					}

					final long currentTime = System.currentTimeMillis();
					// The deadline is checked only after a failed attempt, so one slow attempt can
					// run past connectTimeout before this error is thrown. The message carries the
					// last error's class and text.
					if ((currentTime - startTime) > connectTimeout) {
						throw new StarIOPortException("Failed to connect port within the timeout period." + errClass + " : " + errMessage);
					}

					Thread.sleep(500);
				}
			}
		}
		catch (StarIOPortException e) {
			// Rethrown unchanged so its message is not wrapped again.
			throw e;
		}
		catch (IOException e) {
			socket = null;
			e.printStackTrace();
			throw new StarIOPortException(e.getMessage());
		}
		catch (SecurityException e) {
			socket = null;
			throw new StarIOPortException(e.getMessage());
		}
		catch (NoSuchMethodException e) {
			socket = null;
			throw new StarIOPortException("Need android version 3.1 to use unsecure method");
		}
		catch (IllegalArgumentException e) {
			socket = null;
			throw new StarIOPortException(e.getMessage());
		}
		catch (IllegalAccessException e) {
			socket = null;
			throw new StarIOPortException(e.getMessage());
		}
		catch (InvocationTargetException e) {
			socket = null;
			throw new StarIOPortException(e.getMessage());
		}
		catch (InterruptedException e) {
		}
	}

	/**
	 * Derives connection flags from options. Flags are only raised here, except that the PORTABLE
	 * branch first resets secureSocket to true, so otherwise earlier values persist. The PORTABLE
	 * test ignores case. connectTimeout is computed from options and the base timeout (at least
	 * 10000 ms), and a result of -1 turns retryConnect off.
	 */
	public final void parseOptions() {
		final int chunkSize = 1;
		final String IF_TYPE_AUTO = "PORTABLE";

		boolean hasSemiColon;
		String currentTarget = options;

		hasSemiColon = (currentTarget.contains(";") ? true : false);

		int channel = -1;

		if (currentTarget.toUpperCase(Locale.US).contains(IF_TYPE_AUTO)) {
			/* Bluetooth type */
			secureSocket = true;

			String[] lstOpt;
			lstOpt = currentTarget.split(";");
			// Only one-character items, per chunkSize, are compared with the two option values.
			for (String strOpt : lstOpt) {
				if (strOpt.length() == chunkSize) {
					if (strOpt.equals("")) {
						flushOnWrite = true;
					}
					else if (strOpt.equals("")) {
						secureSocket = false;
					}
				}
			}
		}
		else if (hasSemiColon) {
			// Only the text after the first semicolon is searched.
			String portTarget = currentTarget.substring(currentTarget.indexOf(';') + 1);

			if (portTarget.contains("")) {
				flushOnWrite = true;
			}

			if (portTarget.contains("")) {
				secureSocket = true;
			}

			if (portTarget.contains("")) {
				// The channel is the first run of digits inside the first pattern match. Matched
				// text containing 12 yields 12; text containing 300, or no digits, yields -1.
				Matcher tempRegExp1 = Pattern.compile("").matcher(portTarget);
				int tempResult1;
				if (tempRegExp1.find()) {
					tempResult1 = tempRegExp1.start();
				}
				else {
					tempResult1 = -1;
				}

				if (tempResult1 > -1) {
					String tempResultString1 = tempRegExp1.group();
					Pattern tempNumberRegPattern = Pattern.compile("[0-9]+");

					Matcher tempRegExp5 = tempNumberRegPattern.matcher(tempResultString1);

					if (tempRegExp5.find()) {
						channel = Integer.parseInt(tempRegExp5.group());

						if (channel > 255) {
							channel = -1;
						}
					}
					else {
						channel = -1;
					}
				}
				else {
					channel = -1;
				}

				// this.channel is written only in this branch; in every other case it keeps its
				// previous value.
				this.channel = channel;
			}
		}

		int baseTimeout;
		if (this.timeout > 10000) {
			baseTimeout = this.timeout;
		}
		else {
			baseTimeout = 10000;
		}

		connectTimeout = android.support.v4.media.session.a_2.c(baseTimeout, currentTarget);

		if (connectTimeout != -1) {
			retryConnect = true;
		}
		else {
			retryConnect = false;
		}
	}

	/**
	 * Sends a 6-byte request, which also opens the port before inputStream is read directly. It
	 * then polls every 100 ms, collecting into a 100-byte buffer until at least 7 bytes arrive,
	 * within timeout raised to at least 10000 ms. A matched reply passes its fifth byte on to
	 * derive a new responseTimeout, applied only when non-zero; no match fails with code -1.
	 */
	public final void readDipSwitch()
			throws StarIOPortException {
		long startTime;

		int baseTimeout = timeout;

		try {
			this.writeBytes(6, new byte[]{});
		}
		catch (StarIOPortException e) {
			throw new StarIOPortException(-1, e.getMessage());
		}

		int timeout = 10000;
		if (baseTimeout > 10000) {
			timeout = baseTimeout;
		}

		/* Start time */
		startTime = System.currentTimeMillis();

		int receptionSize = 100;

		byte[] starDataLinkCapabilityResponseBuffer = new byte[100];

		int read;

		/* [Read Data link capability mode] */
		try {
			/* Reception Buffer */
			int recstoreoffset = 0;

			while (true) {
				if (inputStream.available() > 0) {
					// read holds the running total, not just this chunk, because recstoreoffset is
					// added back.
					read = recstoreoffset + inputStream.read(starDataLinkCapabilityResponseBuffer, recstoreoffset, receptionSize - recstoreoffset);

					if (read >= 7) {
						break;
					}

					recstoreoffset = read;
				}

				/* Current time */
				if ((System.currentTimeMillis() - startTime) > timeout) {
					throw new TimeoutException("There was no response of the device within the timeout period.");
				}

				/* Read interval */
				try {
					Thread.sleep(100);
				}
				catch (InterruptedException e) {
				}
			}
		}
		catch (IOException e) {
			throw new StarIOPortException(-1, e.getMessage());
		}
		catch (TimeoutException e) {
			throw new StarIOPortException(-1, e.getMessage());
		}

		/* Search the expected response in the received data */
		int readIndex = 0;
		// The window start advances while read counts down, so n received bytes are scanned at
		// start offsets 0 through n-7. For example, 9 bytes are checked at offsets 0, 1 and 2,
		// each keeping all seven inspected bytes inside the data.
		for (; read >= 7; read--) {
			if (starDataLinkCapabilityResponseBuffer[readIndex + 0] == 27 &&
					starDataLinkCapabilityResponseBuffer[readIndex + 1] == 35 &&
					starDataLinkCapabilityResponseBuffer[readIndex + 2] == 44 &&
					starDataLinkCapabilityResponseBuffer[readIndex + 3] == 49 &&
					starDataLinkCapabilityResponseBuffer[readIndex + 5] == 10 &&
					starDataLinkCapabilityResponseBuffer[readIndex + 6] == 0) {
				// Offset 4 is the one byte left unchecked by the pattern; it is the value passed
				// on.
				readIndex += 4;

				int tempReadTimeout = android.support.v4.media.session.a_2.d(baseTimeout, new byte[]{starDataLinkCapabilityResponseBuffer[readIndex]});
				if (tempReadTimeout != 0) {
					responseTimeout = tempReadTimeout;
				}

				return;
			}

			readIndex++;
		}

		/* Failed to parse data */
		throw new StarIOPortException(-1, "Failed to parse dip-switch1 condition.");
	}

	/**
	 * Sends a 5-byte request, then every 50 ms reads more into a 128-byte buffer until a response
	 * parses, the deadline (at least 10000 ms) passes, or the buffer fills. The UTF-8 text is then
	 * split into modelName and firmwareVersion. At the separator, the model is the text before it
	 * and the version starts three characters past its start. With the matched prefix, the version
	 * starts at index 2, or at 4 for three sub-prefixes. Otherwise the whole text is the model.
	 */
	public final void readModelAndVersion()
			throws StarIOPortException {
		final int readBufferSize = 128;
		final HashMap parsedInfo;

		try {
			this.writeBytes(5, new byte[]{});
		}
		catch (StarIOPortException e) {
			throw new StarIOPortException(-1, e.getMessage());
		}

		int currentTimeout = timeout;

		if (currentTimeout <= 10000) {
			currentTimeout = 10000;
		}

		/* Start time */
		long startTime = System.currentTimeMillis();

		/* Reception Buffer */
		byte[] readBuf = new byte[readBufferSize];
		int accumulatedBytes = 0;
		byte[] binaryResponse = null;
		int readBytes = 0;

		/* Expected data */
		byte[] preamble = {};
		byte[] postanble = {0x0a, 0x00};

		/* Loop until timeout */
		do {
			/* Read data, check the status of data and also the buffer size */
			try {
				readBytes = readBuf.length - accumulatedBytes;
				accumulatedBytes += this.readBytes(readBuf, accumulatedBytes, readBytes);

				// Parsing starts at 6 bytes, and each pass re-parses everything received so far
				// between the preamble and the 0x0A 0x00 postamble.
				if (6 <= accumulatedBytes) {
					byte[] data = new byte[accumulatedBytes];

					System.arraycopy(readBuf, 0, data, 0, accumulatedBytes);

					// Parse model and version
					binaryResponse = android.support.v4.media.session.a_2.i(data, preamble, postanble);
				}

				if (binaryResponse != null) {
					break;
				}

				/* Response read interval */
				try {
					Thread.sleep(50);
				}
				catch (InterruptedException e) {
				}

				/* Current time */
				long currentTime = System.currentTimeMillis();
				if ((currentTime - startTime) > currentTimeout) {
					throw new TimeoutException("There was no response of the device within the timeout period.");
				}
			}
			catch (TimeoutException e) {
				throw new StarIOPortException(-1, e.getMessage());
			}
			catch (StarIOPortException e) {
				throw new StarIOPortException(-1, e.getMessage());
			}
		}
		while (accumulatedBytes < readBuf.length);

		/* Can't find expected response */
		if (binaryResponse == null) {
			// Reached when the buffer filled without a parsable response.
			throw new StarIOPortException(-1, "Failed to parse model and version");
		}

		parsedInfo = new HashMap();
		parsedInfo.put("MODEL_NAME", "");
		parsedInfo.put("FW_VERSION", "");

		String stringResponse = "";

		try {
			stringResponse = new String(binaryResponse, "UTF-8");
		}
		catch (UnsupportedEncodingException e) {
			parsedInfo.put("MODEL_NAME", "");
			parsedInfo.put("FW_VERSION", "");
		}

		if (stringResponse.indexOf("") != -1) {
			final int splitIndex = stringResponse.indexOf("");

			parsedInfo.put("MODEL_NAME", stringResponse.substring(0, splitIndex));
			parsedInfo.put("FW_VERSION", stringResponse.substring(splitIndex + 3));
		}
		else if (stringResponse.startsWith("")) {
			parsedInfo.put("MODEL_NAME", "");

			if (stringResponse.startsWith("", 2) || stringResponse.startsWith("", 2) || stringResponse.startsWith("", 2)) {
				parsedInfo.put("FW_VERSION", stringResponse.substring(4));
			}
			else {
				parsedInfo.put("FW_VERSION", stringResponse.substring(2));
			}
		}
		else {
			parsedInfo.put("MODEL_NAME", stringResponse);
			parsedInfo.put("FW_VERSION", "");
		}

		this.modelName = (String) parsedInfo.get("MODEL_NAME");
		firmwareVersion = (String) parsedInfo.get("FW_VERSION");
	}

	/**
	 * Connects, sends a 9-byte status request, then reads every 100 ms into a scratch buffer the
	 * size of status.buffer until a whole datagram is present. It fails after timeout, raised to
	 * at least 10000 ms. The datagram size is derived from the first buffered byte. Once that many
	 * bytes are in, they are copied into status.buffer, status.length is set, and datagrams of 7
	 * or more bytes get further decoding.
	 */
	public final PrinterStatus readStatus()
			throws StarIOPortException {
		try {
			openConnection();

			this.writeBytes(9, new byte[]{});

			final int timeout;

			if (this.timeout > 10000) {
				timeout = this.timeout;
			}
			else {
				timeout = 10000;
			}

			/* Start time */
			final long startTime = System.currentTimeMillis();

			final PrinterStatus status = new PrinterStatus();

			byte[] bytes = status.buffer;

			/* Reception Buffer */
			byte[] starDataLinkReadBuffer = new byte[bytes.length];

			final int bufferSize = bytes.length;

			/* Loop until timeout */
			boolean reception;
			boolean previousReception = false;
			int readIndex = 0;
			int mDataSize = 0;

			while (true) {
				/* Read interval */
				Thread.sleep(100);

				/* Read checking */
				final int read = this.readBytes(starDataLinkReadBuffer, readIndex, bufferSize - readIndex);

				/* Whether anything was received in this round */
				reception = read != 0;

				/* Increment the index */
				readIndex += read;

				if (readIndex != 0) {
					mDataSize = android.support.v4.media.session.a_2.b(starDataLinkReadBuffer[0]);
				}

				final int maxWatCheckLength = 15;

				// While no size is known, only the newest 15 bytes are kept. For example,
				// readIndex 20 moves bytes 5 to 19 to the front and sets readIndex to 15.
				if (mDataSize == 0 && maxWatCheckLength < readIndex) {
					readIndex = readIndex - maxWatCheckLength;
					System.arraycopy(starDataLinkReadBuffer, readIndex, starDataLinkReadBuffer, 0, maxWatCheckLength);
					readIndex = maxWatCheckLength;
				}

				/* Reception has just stopped: search a size byte that matches the remaining length */
				if (mDataSize == 0 && !reception && previousReception) {
					// Once data stops arriving, the scan goes back from the newest 15 bytes for a
					// byte whose derived size equals the count from it to the end. With readIndex
					// 10 and a size of 4 found at index 6, bytes 6 to 9 move to the front and
					// mDataSize becomes 4.
					for (int i = (maxWatCheckLength < readIndex) ? maxWatCheckLength : readIndex; i > 0; i--) {
						if ((readIndex - i) >= 0) {
							/* Size match */
							if (i == android.support.v4.media.session.a_2.b(starDataLinkReadBuffer[readIndex - i])) {
								System.arraycopy(starDataLinkReadBuffer, readIndex - i, starDataLinkReadBuffer, 0, i);

								readIndex = i;
								mDataSize = i;

								break;
							}
						}
					}
				}

				// Check if data gram has been builded.
				if (mDataSize != 0 && mDataSize <= readIndex) {
					System.arraycopy(starDataLinkReadBuffer, 0, bytes, 0, mDataSize);

					status.length = mDataSize;

					/* Error detection : more than fundamental size */
					if (status.length >= 7) {
						android.support.v4.media.session.a_2.m(status);
					}

					break;
				}

				/* Current time */
				final long currentTime = System.currentTimeMillis();
				if ((currentTime - startTime) > timeout) {
					throw new StarIOPortException(-1, "There was no response of the device within the timeout period.");
				}

				// Updated only on rounds that did not finish, so the next round can detect
				// reception stopping.
				previousReception = reception;
			}

			return status;
		}
		catch (InterruptedException e) {
			throw new StarIOPortException(-1, e.getMessage());
		}
		catch (StarIOPortException e) {
			throw new StarIOPortException(-1, e.getMessage());
		}
	}
}
