/*
 * Decides whether WorkSpecs that need a NOT_ROAMING network can run, from the NetworkState
 * reading. From API 24 the network must be connected and not roaming; below that only connection
 * is checked, and a debug line is logged on every check.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

import androidx.work.Logger;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

// Controller for tracking the network not roaming constraint within {@link WorkConstraintsTracker}.
public class NetworkNotRoamingController extends ConstraintController<NetworkState> {

    /**
     * Tag for the debug message logged on each check below API 24.
     */
    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(
            @NonNull Context context,
            @NonNull TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean appliesTo(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(@NonNull NetworkState value) {
        if (Build.VERSION.SDK_INT >= 24) {
            // Connected but roaming returns true, so the work waits; connected and not roaming
            // returns false and the constraint is met.
            return (!value.isConnected() || !value.isNotRoaming());
        } else {
            // Pre-N versions do not support the ROAMING constraint.
            Logger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, "
                    + "only checking for connected state.");
            // A roaming network passes here as long as it is connected.
            return !value.isConnected();
        }
    }
}
