/*
 * Final raw SparseArray subclass adding no members, so the values it stores are untyped.
 */
package app.barcode;

import android.util.SparseArray;

public final class ObjectSparseArray extends SparseArray {
}
