/*
 * Holds optional width, height, left and top values, with NaN meaning unset, plus a map of custom
 * values. The Or accessors return a caller-supplied fallback when a value is unset. As an Element
 * it is nestable content of type 29 with no chunks, and it hands itself to a visitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ConstraintValues implements Element {
  public final int type;
  public HashMap<String, Object> customValues = new HashMap<>();
  public float width = Float.NaN;
  public float height = Float.NaN;
  public float left = Float.NaN;
  public float top = Float.NaN;


  @Override
  public final boolean isContent() {
    return true;
  }


  @Override
  public final boolean isNestable() {
    return true;
  }

  @Override
  public final List<Chunk> getChunks() {
    return new ArrayList<>();
  }


  @Override
  public final int type() {
    return 29;
  }

  public ConstraintValues(ConstraintValues constraintValues) {
    this.type = constraintValues.type;
    // The map reference is shared, not copied, so custom values added through either instance are
    // seen by both.
    this.customValues = constraintValues.customValues;
    this.width = constraintValues.width;
    this.height = constraintValues.height;
    this.left = constraintValues.left;
    this.top = constraintValues.top;
  }

  /**
   * widthOr(10f) returns 10 while width is NaN, and otherwise returns the stored width. The other
   * three accessors follow the same rule.
   */
  public final float widthOr(float f) {
    if (Float.isNaN(this.width)) {
      return f;
    }
    return this.width;
  }

  public final float heightOr(float f) {
    if (Float.isNaN(this.height)) {
      return f;
    }
    return this.height;
  }

  public final float leftOr(float f) {
    if (Float.isNaN(this.left)) {
      return f;
    }
    return this.left;
  }

  public final float topOr(float f) {
    if (Float.isNaN(this.top)) {
      return f;
    }
    return this.top;
  }

  @Override
  public final boolean process(Visitor visitor) {
    try {
      // A DocumentException from the visitor becomes a false result instead of propagating.
      return visitor.visit(this);
    } catch (DocumentException unused) {
      return false;
    }
  }
}
