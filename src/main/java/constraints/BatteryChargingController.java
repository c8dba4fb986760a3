package constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import trackers.Trackers;
import model.WorkSpec;
import taskexecutor.TaskExecutor;

// Controller for tracking the battery charging constraint within {@link WorkConstraintsTracker}.
public class BatteryChargingController extends ConstraintController<Boolean> {

    public BatteryChargingController(
            @NonNull Context context,
            @NonNull TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getBatteryChargingTracker());
    }

    @Override
    public boolean appliesTo(@NonNull WorkSpec workSpec) {
        // Only WorkSpecs that require charging are tracked here.
        return workSpec.constraints.requiresCharging();
    }

    @Override
    public boolean isConstrained(@NonNull Boolean value) {
        // A false reading from the tracker means the device is not charging, so the constraint is
        // not met.
        return !value;
    }
}
