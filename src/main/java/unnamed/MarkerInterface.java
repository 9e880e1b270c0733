/*
 * Interface with no members of its own that only extends x20.
 */
package unnamed;

public interface MarkerInterface extends x20 {
}
