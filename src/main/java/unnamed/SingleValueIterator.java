/*
 * Yields one value a single time: hasNext stays true until next is called, after which next throws
 * NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

/** An iterator over a single value */
public final class SingleValueIterator extends AbstractIterator<Object> {
  /**
   * The flag starts false by default, so the value is returned exactly once, even when it is null.
   */
  public boolean consumed;
  public final Object value;

  public SingleValueIterator(Object o) {
    super();
    this.value = o;
  }

  @Override
  public final boolean hasNext() { return !this.consumed; }

  @Override
  public final Object next() {
    if (this.consumed) {
      throw new NoSuchElementException();
    }
    this.consumed = true;
    return value;
  }
}
