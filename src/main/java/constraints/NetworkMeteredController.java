/*
 * Decides whether WorkSpecs that need a METERED network can run, using the shared NetworkState
 * type. On API 26 and above both connection and metering are checked; below that only connection
 * counts, and each such check writes a debug log line.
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

// Controller for tracking the network metered constraint within {@link WorkConstraintsTracker}.
public class NetworkMeteredController extends ConstraintController<NetworkState> {

    /**
     * Tag for the debug line written on each check below API 26.
     */
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(
            @NonNull Context context,
            @NonNull TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean appliesTo(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(@NonNull NetworkState value) {
        if (Build.VERSION.SDK_INT >= 26) {
            // Met only when the network is both connected and metered; for example, connected true
            // and metered false returns true, so the work waits.
            return (!value.isConnected() || !value.isMetered());
        } else {
            // Pre-O versions do not support the METERED network constraint.
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, "
                    + "only checking for connected state.");
            // Any connected network passes here, metered or not.
            return !value.isConnected();
        }
    }
}
