/*
 * Checks that a deferred player command emits an event only when the flag it sets actually
 * changes.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.ey;

import java.util.ArrayList;
import java.util.List;

import adsdk.PlayerCommand;
import adsdk.PlayerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeferredTaskTest {
    @Test
    public void playerFlagEventSentOnlyOnChange() {
        ey player = new ey();
        List<Object> events = new ArrayList<>();
        player.k.listeners.add((type, event) -> events.add(type));
        PlayerCommand command = new PlayerCommand(new PlayerImpl(player));
        new DeferredTask(command, true).run();
        new DeferredTask(command, true).run();
        new DeferredTask(command, false).run();
        // The first true changes the flag, the second true does not, and false changes it back;
        // each change emits type 23, so there are two events.
        assertEquals(List.of(23, 23), events);
    }
}
