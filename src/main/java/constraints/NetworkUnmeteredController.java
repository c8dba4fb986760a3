/*
 * Decides whether WorkSpecs that need an unmetered network can run, from the NetworkState reading.
 * Unlike the other network controllers, its constraint check is the same on every API level; only
 * the matching of WorkSpecs depends on the platform version.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

// Controller for tracking the network unmetered constraint within {@link WorkConstraintsTracker}.
public class NetworkUnmeteredController extends ConstraintController<NetworkState> {

    public NetworkUnmeteredController(
            @NonNull Context context,
            @NonNull TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean appliesTo(@NonNull WorkSpec workSpec) {
        NetworkType requiredNetworkType = workSpec.constraints.getRequiredNetworkType();
        // TEMPORARILY_UNMETERED is matched only on API 30 and above; on older devices such
        // WorkSpecs are not tracked by this controller.
        return requiredNetworkType == NetworkType.UNMETERED
                || (Build.VERSION.SDK_INT >= 30
                && requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public boolean isConstrained(@NonNull NetworkState value) {
        // Blocks when disconnected or metered; for example, connected true and metered true
        // returns true, so the work waits.
        return (!value.isConnected() || value.isMetered());
    }
}
