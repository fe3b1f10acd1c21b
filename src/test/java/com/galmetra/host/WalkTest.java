/*
 * Plays the scripted walk in host/walk.txt through AppHost on a 360 by 740 dp screen with native
 * graphics. The test fails if AppHost counted any fault or failed step. AppHost.Jobs is installed
 * as a shadow for the run, and the application loads lazily.
 */
package com.galmetra.host;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The walk from the start on a phone of 360 by 740 dp (host/walk.txt): every control and text it checks has a size and lies on
 *  the screen, and each touch reaches its control. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h740dp", shadows = AppHost.Jobs.class)
public class WalkTest {
    @Test
    public void walkFromTheStart() throws Exception {
        AppHost host = new AppHost();
        host.play("host/walk.txt");
        // The message points to the printed output, where the individual faults are listed.
        assertEquals("faults and failed steps (see the output)", 0, host.faults);
    }
}
