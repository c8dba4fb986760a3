/*
 * Tracks the storage-not-low requirement from the tracker's Boolean reading. Only WorkSpecs that
 * require storage not low are matched, and false means the constraint is not met.
 */
package constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

// Controller for tracking the storage not low constraint within {@link WorkConstraintsTracker}.
public class StorageNotLowController extends ConstraintController<Boolean> {

    public StorageNotLowController(
            @NonNull Context context,
            @NonNull TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getStorageNotLowTracker());
    }

    @Override
    public boolean appliesTo(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow();
    }

    @Override
    public boolean isConstrained(@NonNull Boolean value) {
        // True from the tracker means storage is not low, so this returns false and the work may
        // run.
        return !value;
    }
}
