/*
 * Splits a count of minutes since midnight into hour and minute; for example, 605 becomes hour 10,
 * minute 5.
 */
package app.data;

public final class TimeOfDay {
   public final int hour;
   public final int minute;

   public TimeOfDay(final int timeOfMinutes) {
      this.hour = timeOfMinutes / 60;
      this.minute = timeOfMinutes % 60;
   }

   @Override
   public String toString() {
      // Pads only the minute, so 605 prints "10:05" and 545 prints "9:05".
      return this.hour + ":" + (this.minute < 10 ? "0" : "") + this.minute;
   }
}
