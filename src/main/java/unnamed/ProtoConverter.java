package unnamed;

/**
 * Interface representing a piece of logic used to create a {@link com.google.protobuf.b0}.
 */
public interface ProtoConverter {

  /**
   * Implementations define how the given input maps to the result.
   */
  com.google.protobuf.b0 convert(com.google.protobuf.r0 input);
}
