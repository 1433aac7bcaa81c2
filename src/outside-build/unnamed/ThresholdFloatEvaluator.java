/*
 * Interpolates two Float values linearly with a shared FloatEvaluator and returns exactly 0 for
 * any result under 0.1, so the animated value never settles on a tiny fraction.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public class ThresholdFloatEvaluator
        implements TypeEvaluator {
    public FloatEvaluator evaluator = new FloatEvaluator();

    public ThresholdFloatEvaluator(com.google.android.material.floatingactionbutton.d owner) {
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both ends must be Float; halfway from 0 to 0.1 gives 0.05, which returns 0.
        Float start = (Float) startValue;
        Float end = (Float) endValue;
        // Negative interpolated values also fall below 0.1 and become 0.
        float value = evaluator.evaluate(fraction, start, end);
        // Values below 0.1 snap to zero
        return value < 0.1f ? 0.0f : value;
    }
}
