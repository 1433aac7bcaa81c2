/*
 * Wraps a ShapeMeasure and adds a fixed offset to its measure, clamping the result at zero. Nested
 * OffsetShapes are flattened at construction, so equality and hashing compare the innermost
 * measure and the summed offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetShape implements ShapeMeasure {
   public final ShapeMeasure inner;
   public final float offset;

   public OffsetShape(float offset, ShapeMeasure inner) {
      // Each nested offset is added in: new OffsetShape(2, new OffsetShape(3, m)) stores m with
      // offset 5.
      while(inner instanceof OffsetShape) {
         offset += ((OffsetShape)inner).offset;
         inner = ((OffsetShape)inner).inner;
      }

      this.inner = inner;
      this.offset = offset;
   }

   @Override
   public float measure(RectF rect) {
      // Negative sums clamp to zero: an inner 4 with offset -6 gives 0, not -2.
      return Math.max(0.0F, this.inner.measure(rect) + this.offset);
   }

   @Override
   public boolean equals(Object obj) {
      boolean result = true;
      if (this != obj) {
         if (!(obj instanceof OffsetShape)) {
            return false;
         }

         OffsetShape other = (OffsetShape)obj;
         if (!this.inner.equals(other.inner) || this.offset != other.offset) {
            return false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new Object[]{this.inner, Float.valueOf(this.offset)});
   }
}
