/*
 * Checks that FloatScaler multiplies by its factor: 2.5 × 3 = 7.5 exactly.
 */
package app.math;

import static org.junit.Assert.*;

import org.junit.Test;

public class FloatScalerTest {
    @Test
    public void scalesByTheFactor() {
        assertEquals(7.5f, new FloatScaler(2.5f).scale(3f), 0f);
    }
}
