/*
 * Checks that a minute count of 605 gives hour 10, since 605 divided by 60 is 10 with 5 minutes
 * over.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void timeOfDaySplitsMinutes() {
        assertEquals(10, new TimeOfDay(605).hour);
    }
}
