/*
 * Reports whether a WorkSpec's charging requirement is met, using the Boolean from the battery
 * charging tracker. Only WorkSpecs that require charging are tracked, and a false reading blocks
 * them.
 */
package constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

// Controller for tracking the battery charging constraint within {@link WorkConstraintsTracker}.
public class BatteryChargingController extends ConstraintController<Boolean> {

    public BatteryChargingController(
            @NonNull Context context,
            @NonNull TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getBatteryChargingTracker());
    }

    @Override
    public boolean appliesTo(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging();
    }

    @Override
    public boolean isConstrained(@NonNull Boolean value) {
        // A null reading never gets here, because notifyListener treats null as not met before
        // calling this.
        return !value;
    }
}
