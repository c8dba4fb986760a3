/*
 * Decides whether WorkSpecs that need a CONNECTED network can run, using the NetworkState from the
 * network state tracker. The rule depends on the platform level, so the same state can pass or
 * block depending on the device's API.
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

// Controller for tracking the network connected constraint within {@link WorkConstraintsTracker}.
public class NetworkConnectedController extends ConstraintController<NetworkState> {

    public NetworkConnectedController(
            @NonNull Context context,
            @NonNull TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean appliesTo(@NonNull WorkSpec workSpec) {
        // Only CONNECTED matches here; METERED, NOT_ROAMING and UNMETERED are matched by their own
        // controllers in this package.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(@NonNull NetworkState value) {
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and above, a connected network that is not validated still blocks the
            // work; for example, connected true and validated false returns true.
            return (!value.isConnected() || !value.isValidated());
        } else {
            // Before API 26 only the connected state is checked.
            return !value.isConnected();
        }
    }
}
