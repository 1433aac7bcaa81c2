package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public class ThresholdFloatEvaluator
        implements TypeEvaluator {
    public FloatEvaluator evaluator = new FloatEvaluator();

    public ThresholdFloatEvaluator(com.google.android.material.floatingactionbutton.d owner) {
    }

    @Override
    public Object evaluate(float f, Object object, Object object2) {
        Float start = (Float) object;
        Float end = (Float) object2;
        // Negative interpolated values also fall below 0.1 and become 0.
        float value = evaluator.evaluate(f, start, end);
        // Values below 0.1 snap to zero
        return value < 0.1f ? 0.0f : value;
    }
}
