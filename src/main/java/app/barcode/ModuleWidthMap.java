/*
 * A raw HashMap subclass that adds no fields or methods of its own.
 */
package app.barcode;

import java.util.HashMap;

public final class ModuleWidthMap extends HashMap {
}
