/*
 * Tracks the battery-not-low requirement from the tracker's Boolean. Only WorkSpecs that require
 * battery not low are matched, and a false reading keeps them waiting.
 */
package constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

// Controller for tracking the battery not low constraint within {@link WorkConstraintsTracker}.
public class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(
            @NonNull Context context,
            @NonNull TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getBatteryNotLowTracker());
    }

    @Override
    public boolean appliesTo(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    public boolean isConstrained(@NonNull Boolean value) {
        // Inverts the reading, so true means the battery is not low and the constraint is met;
        // null is handled earlier as not met.
        return !value;
    }
}
