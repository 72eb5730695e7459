/*
 * Checks that look index 2 is installed as Nimbus at start and that no later timer tick replaces
 * that instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.junit.Test;

public class LookAtStartTest {

    @Test
    public void aSavedLookIsAppliedOnceWhileTheWindowsAreBuilt() throws Exception {
        AppState.lookFeel = 2;
        TestKit.start(new File("look-dicts"), "");
        LookAndFeel look = UIManager.getLookAndFeel();
        // Past two ticks of the 400 ms look timer.
        Thread.sleep(1000);
        assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
        // assertSame requires the very same LookAndFeel object, not just another Nimbus.
        assertSame(look, UIManager.getLookAndFeel());
    }
}
