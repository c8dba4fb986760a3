package constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import trackers.Trackers;
import model.WorkSpec;
import taskexecutor.TaskExecutor;

// Controller for tracking the storage not low constraint within {@link WorkConstraintsTracker}.
public class StorageNotLowController extends ConstraintController<Boolean> {

    public StorageNotLowController(
            @NonNull Context context,
            @NonNull TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getStorageNotLowTracker());
    }

    @Override
    public boolean appliesTo(@NonNull WorkSpec workSpec) {
        // Only WorkSpecs that require storage that is not low are tracked here.
        return workSpec.constraints.requiresStorageNotLow();
    }

    @Override
    public boolean isConstrained(@NonNull Boolean value) {
        // A false reading from the tracker means storage is low, so the constraint is not met.
        return !value;
    }
}
