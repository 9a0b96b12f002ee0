package printer.bluetooth;

/**
 * A printer found on a port: its port name ("BT:", "TCP:", "USB:" followed by the address), its
 * MAC address and its model. name and address are the names other callers read for the port name
 * and the MAC address.
 */
public final class PrinterInfo {
    public final String portName;
    public final String macAddress;
    public final String modelName;
    public final String name;
    public final String address;

    public PrinterInfo(String portName, String macAddress, String modelName) {
        this.portName = portName;
        this.macAddress = macAddress;
        this.modelName = modelName;
        this.name = portName;
        this.address = macAddress;
    }

    @Override
    public String toString() {
        return portName + " " + macAddress + " " + modelName;
    }
}
