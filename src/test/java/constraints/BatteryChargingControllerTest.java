/*
 * Checks that BatteryChargingController reports a WorkSpec that needs charging to its listener
 * while tracked, and stops reporting once untracked. A sticky charging broadcast sets the starting
 * battery state. A real WorkConstraintsTrackerImpl receives the controller's reports and turns
 * them into "met" or "not met" events. Broadcasts are delivered by idling the main looper. The
 * test then compares the full event list.
 */
package constraints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryChargingControllerTest {

    @Test
    public void reportsMetThenNotMetAsTheRealTrackerChanges() {
        // The broadcast is sticky, so a receiver registered later still gets this charging state
        // first.
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        List<String> events = new ArrayList<>();
        BatteryChargingController controller =
                new BatteryChargingController(ctx, new WorkManagerTaskExecutor(Runnable::run));
        // The tracker has no controllers of its own, so its only input is what this controller
        // reports.
        controller.listener = new WorkConstraintsTrackerImpl(new WorkConstraintsCallback() {
            public void onAllConstraintsMet(List<WorkSpec> specs) {
                // The id and list size are joined, so "met a1" means one spec with id "a".
                events.add("met " + specs.get(0).id + specs.size());
            }

            public void onAllConstraintsNotMet(List<WorkSpec> specs) {
                events.add("not met " + specs.get(0).id + specs.size());
            }
        }, new androidx.work.impl.constraints.controllers.ConstraintController[0]);
        WorkSpec charging = new WorkSpec("a", "W");
        charging.constraints = new Constraints.Builder().setRequiresCharging(true).build();
        // This WorkSpec has no constraints; it never shows up in an event because every expected
        // event lists one spec, "a".
        WorkSpec any = new WorkSpec("b", "W");

        controller.setTrackedWorkSpecs(Arrays.asList(charging, any));
        ctx.sendBroadcast(new Intent(BatteryManager.ACTION_DISCHARGING));
        // Broadcasts reach registered receivers only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // Untracked WorkSpecs stop the listening: a later change reports nothing.
        controller.setTrackedWorkSpecs(Collections.singletonList(any));
        ctx.sendBroadcast(new Intent(BatteryManager.ACTION_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();

        // There are exactly three events, all for "a", and nothing follows the ACTION_CHARGING
        // sent after tracking stopped.
        assertEquals(Arrays.asList("met a1", "met a1", "not met a1"), events);
    }
}
