/*
 * Scales a value by multiplying it by a factor fixed at construction.
 */
package app.math;

public final class FloatScaler implements Scalable {

  public final float factor;

  public FloatScaler(float factor) {
    this.factor = factor;
  }

  @Override
  public float scale(float v) {
    return factor * v;
  }
}
