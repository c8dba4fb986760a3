package constraints;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.controllers.ConstraintController.OnConstraintUpdatedCallback;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

// Controller for checking for a subset of the constraints within {@link WorkConstraintsTracker}.
public abstract class ConstraintController<T> implements ConstraintListener<T> {

    public OnConstraintUpdatedCallback listener;

    // Last value reported by the tracker.
    public T currentValue;

    public ConstraintTracker<T> tracker;
    public final List<String> matchingWorkSpecIds = new ArrayList<>();
    public final List<WorkSpec> matchingWorkSpecs = new ArrayList<>();

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /*Specifies the WorkSpecs that this controller will be tracking.*/

    public void setTrackedWorkSpecs(@NonNull Iterable<WorkSpec> workSpecs) {
        // The matching set is rebuilt on every call, so WorkSpecs left out of this call stop being
        // reported.
        matchingWorkSpecIds.clear();
        matchingWorkSpecs.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (appliesTo(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
                matchingWorkSpecs.add(workSpec);
            }
        }

        // With nothing left to track, this controller stops listening to the tracker.
        if (matchingWorkSpecIds.isEmpty()) {
            //If no WorkSpec objects need to be tracked.
            tracker.removeListener(this);
        } else {
            // The first listener reads the initial state and starts the tracking; a controller
            // already registered is not replayed the tracker state.
            tracker.addListener(this);
        }
        // Runs on every call; notifyListener returns early when nothing matches or no listener is
        // set.
        notifyListener(listener, currentValue);
    }
   //Tells the listener whether the constraint is or isn't met for the matching WorkSpecs.

    public final void notifyListener(@Nullable OnConstraintUpdatedCallback listener, @Nullable T currValue) {
        if (matchingWorkSpecIds.isEmpty() || listener == null) {
            return;
        }
        // A null value means no reading yet and counts as constrained, so all matching WorkSpecs
        // are reported as not met.
        if (currValue == null || isConstrained(currValue)) {
            listener.onConstraintNotMet(matchingWorkSpecs);
        } else {
            // The listener reports only the WorkSpecs whose other constraints are met too, so the
            // list may be empty.
            listener.onConstraintMet(matchingWorkSpecs);
        }
    }
    /*Stores the new value and notifies the listener.*/

    @Override
    public void onConstraintChanged(@Nullable T newValue) {
        // Stored before notifying, so setTrackedWorkSpecs later reports the latest value.
        currentValue = newValue;
        notifyListener(listener, currentValue);
    }

    /*Whether {@link WorkSpec} matches the criteria for this constraint controller.*/

    public abstract boolean appliesTo(@NonNull WorkSpec workSpec);


    /*Whether the given value means that the constraint is not met.*/

    public abstract boolean isConstrained(@NonNull T value);
}
