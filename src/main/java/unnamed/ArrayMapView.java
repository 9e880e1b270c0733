/*
 * Adapts an ArrayBackedSet to the CollectionHelper key/value interface by treating each set
 * element as both its key and its value. Every call reads or changes the wrapped set directly, and
 * the two map-only operations throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

public final class ArrayMapView extends CollectionHelper<Object, Object> {
  public final ArrayBackedSet backing;

  public ArrayMapView(ArrayBackedSet backing) {
    this.backing = backing;
  }

  @Override
  public final void colClear() {
    this.backing.clear();
  }

  @Override
  public final Object colGetEntry(int i, int i2) {
    // The second index is ignored, so the element at position i is returned whether a key or a
    // value is asked for.
    return this.backing.array[i];
  }

  @Override
  public final Map<Object, Object> colGetMap() {
    throw new UnsupportedOperationException("not a map");
  }

  @Override
  public final int colGetSize() {
    return this.backing.size;
  }

  @Override
  public final int colIndexOfKey(Object obj) {
    return this.backing.indexOf(obj);
  }

  @Override
  public final int colIndexOfValue(Object obj) {
    return this.backing.indexOf(obj);
  }

  @Override
  public final void colPut(Object obj, Object obj2) {
    // Only the key is stored, and the value argument is dropped.
    this.backing.add(obj);
  }

  @Override
  public final void colRemoveAt(int i) {
    this.backing.removeAt(i);
  }

  @Override
  public final Object colSetValue(int i, Object obj) {
    throw new UnsupportedOperationException("not a map");
  }
}
