package app.math;

/**
 * Maps one float value to another; FloatScaler multiplies by a fixed factor.
 */
public interface Scalable {

  /**
   * Scales the given value.
   *
   * @param v old value
   * @return scaled value
   */
  float scale(float v);
}
