/*
 * Abstract callback that receives one result value through onResult. The parameter is typed
 * Object, not I.
 */
package unnamed;

public abstract class ResultCallback<I> {
  public abstract void onResult(Object i);
}
