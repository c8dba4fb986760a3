package constraints;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import tracking.ConstraintListener;
import tracking.WorkConstraintsCallback;
import tracking.WorkConstraintsTracker;
import trackers.ConstraintTracker;
import model.WorkSpec;

// Controller for checking for a subset of the constraints within {@link WorkConstraintsTracker}.
public abstract class ConstraintController<T> implements ConstraintListener<T> {

    public Listener listener;

    // Last value reported by the tracker.
    public T currentValue;

    public ConstraintTracker<T> tracker;
    public final List<String> matchingWorkSpecIds = new ArrayList<>();

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /*Specifies the WorkSpecs that this controller will be tracking.*/

    public void setTrackedWorkSpecs(@NonNull Iterable<WorkSpec> workSpecs) {
        // The matching set is rebuilt on every call, so WorkSpecs left out of this call stop being
        // reported.
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (appliesTo(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }

        // With nothing left to track, this controller stops listening to the tracker.
        if (matchingWorkSpecIds.isEmpty()) {
            //If no WorkSpec objects need to be tracked.
            tracker.removeListener(this);
        } else {
            ConstraintTracker<T> constraintTracker = tracker;
            synchronized (constraintTracker.lock) {
                // add returns false when this controller is already registered, so a repeat call
                // does not replay the tracker state.
                if (constraintTracker.listeners.add(this)) {
                    // The first listener reads the initial state and starts the tracking.
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.currentState = constraintTracker.getInitialState();
                        Logger.get().debug(ConstraintTracker.TAG,
                                String.format("%s: initial state = %s",
                                        constraintTracker.getClass().getSimpleName(), constraintTracker.currentState));
                        constraintTracker.startTracking();
                    }
                    // Pushes the tracker's current state in at once, so this controller has a
                    // value without waiting for a change.
                    onConstraintChanged(constraintTracker.currentState);
                }
            }
        }
        // Runs on every call; notifyListener returns early when nothing matches or no listener is
        // set.
        notifyListener(listener, currentValue);
    }
   //Tells the listener whether the constraint is or isn't met for the matching WorkSpecs.

    public final void notifyListener(@Nullable Listener listener, @Nullable T currValue) {
        if (matchingWorkSpecIds.isEmpty() || listener == null) {
            return;
        }
        // A null value means no reading yet and counts as constrained, so all matching WorkSpecs
        // are reported as not met.
        if (currValue == null || isConstrained(currValue)) {
            // The listener must be a WorkConstraintsTracker; any other Listener makes this cast
            // throw ClassCastException.
            WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) listener;
            synchronized (workConstraintsTracker.lock) {
                WorkConstraintsCallback callback = workConstraintsTracker.callback;
                if (callback != null) {
                    callback.onAllConstraintsNotMet(matchingWorkSpecIds);
                }
            }
        } else {
            WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) listener;
            synchronized (workConstraintsTracker.lock) {
                List<String> unconstrainedWorkSpecIds = new ArrayList<>();
                for (String workSpecId : matchingWorkSpecIds) {
                    // This constraint being met is not enough: a WorkSpec is reported only when
                    // every constraint on it is met, so the list may be empty.
                    if (workConstraintsTracker.areAllConstraintsMet(workSpecId)) {
                        Logger.get().debug(WorkConstraintsTracker.TAG,
                                String.format("Constraints met for %s", workSpecId));
                        unconstrainedWorkSpecIds.add(workSpecId);
                    }
                }
                WorkConstraintsCallback callback = workConstraintsTracker.callback;
                if (callback != null) {
                    callback.onAllConstraintsMet(unconstrainedWorkSpecIds);
                }
            }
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

    //Receives the constraint state of the tracked WorkSpecs.

    public interface Listener {
    }
}
