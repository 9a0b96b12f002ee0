/*
 * Final subclass of Android's SparseIntArray that adds no members and only gives the map its own
 * type.
 */
package app.barcode;

import android.util.SparseIntArray;

public final class IntSparseIntArray extends SparseIntArray {
}
