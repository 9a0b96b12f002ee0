/*
 * Raw HashMap subtype declaring no members of its own.
 */
package printer.bluetooth;

import java.util.HashMap;

public final class ParamMap extends HashMap {
}
