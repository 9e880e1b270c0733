/*
 * Load-balancer picker that builds one failed pick result from a panic throwable, with an INTERNAL
 * status that carries the throwable as its cause. Every pick returns that same result, whatever
 * the arguments.
 */
package unnamed;

public final class PanicPicker extends Balancer.Picker {

    public final Balancer.PickResult result;

    public PanicPicker(Throwable panicValue) {
      ErrorStatus status = ErrorStatus.INTERNAL
          .withDescription("Panic! This is a bug!")
          .withCause(panicValue);
      Balancer.PickResult emptyResult = Balancer.PickResult.EMPTY;
      Checks.checkArgument(!status.isOk(), "drop status shouldn't be OK");
      // Built once here. pick ignores its arguments and returns this object on every call.
      result = new Balancer.PickResult(null, null, status, true);
    }

    @Override
    public final String toString() {
      ToStrings.Helper helper = new ToStrings.Helper(PanicPicker.class.getSimpleName());
      helper.add(result, "panicPickResult");
      return helper.toString();
    }

    @Override
    public final Balancer.PickResult pick(Balancer.PickArgs args) {
      return result;
    }
}
