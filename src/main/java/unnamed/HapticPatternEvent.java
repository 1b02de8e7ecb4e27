/*
 * Value object for one haptic pattern event with start time, duration, intensity and sharpness.
 * Equality, the hash and the string form all use these same four fields, so equal events hash
 * alike.
 */
package unnamed;

public final class HapticPatternEvent {
   public final long duration;
   public final float intensity;
   public final float sharpness;
   public final long time;

   public HapticPatternEvent(long time, long duration, float intensity, float sharpness) {
      this.time = time;
      this.duration = duration;
      this.intensity = intensity;
      this.sharpness = sharpness;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HapticPatternEvent)) {
         return false;
      } else {
         HapticPatternEvent event = (HapticPatternEvent)other;
         if (this.time != event.time) {
            return false;
         } else if (this.duration != event.duration) {
            return false;
         } else if (Float.compare(this.intensity, event.intensity) != 0) {
            return false;
         } else {
            return Float.compare(this.sharpness, event.sharpness) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      int timeHash = Long.hashCode(this.time);
      // Fields are folded in the order time, duration, intensity, sharpness. Hashing.combine
      // receives the duration, the time hash already multiplied by 31, and the multiplier 31.
      int combined = Hashing.combine(this.duration, timeHash * 31, 31);
      int withIntensity = Float.hashCode(this.intensity) + combined;
      // Sharpness is added after the running value is multiplied by 31 once more.
      return Float.hashCode(this.sharpness) + withIntensity * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = StackTraceFormatter.formatStart("HapticPatternEvent(time=", this.time, ", duration=");
      builder.append(this.duration);
      builder.append(", intensity=");
      builder.append(this.intensity);
      builder.append(", sharpness=");
      builder.append(this.sharpness);
      builder.append(")");
      return builder.toString();
   }
}
