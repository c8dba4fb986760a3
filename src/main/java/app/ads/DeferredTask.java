/*
 * Runnable that performs one of five deferred actions using a stored boolean; the constructor that
 * built it chooses the action. Mode 0 starts a signals request for a loader and reports a
 * null-pointer failure with the elapsed time. Mode 1 pushes a source's state, position and
 * duration, plus the flag, to a listener. Mode 2 updates a player's flag and queues an event only
 * when the value changes. Mode 3 refreshes a service and ignores the flag. Mode 4 sets a
 * collection default, logs mismatches, then applies the state.
 */
package app.ads;

import com.google.android.gms.internal.ads.ey;

import java.util.Objects;

import adsdk.DeviceInfo;
import adsdk.EventQueue;
import adsdk.FlagEvent;
import adsdk.PlaybackNotifier;
import adsdk.PlayerCommand;
import adsdk.PlayerHandle;
import adsdk.PlayerImpl;
import adsdk.SignalsRequest;

import measurement.CollectionSettings;
import measurement.ServiceTask;

public final class DeferredTask implements Runnable {
    /**
     * Branch selector from 0 to 4, set by the constructor; target holds the object acted on and
     * enabled the boolean passed with it.
     */
    public final int mode;
    public final Object target;
    public final boolean enabled;

    /**
     * Mode 0: run a signals request for the loader, with z as its flag.
     */
    public DeferredTask(AdSignalsLoader loader, boolean z) {
        this.mode = 0;
        this.target = loader;
        this.enabled = z;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AdSignalsLoader loader = (AdSignalsLoader) target;
                boolean enable = enabled;
                Objects.requireNonNull(loader);
                // Start time for the elapsed milliseconds reported if the request fails.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    // The key goes through normalizeKey first; only a NullPointerException is
                    // caught and reported, with code 2027 and the elapsed time, while other
                    // exceptions propagate.
                    SignalsRequest.create(loader.host.context, AdSignalsLoader.normalizeKey(loader.key), enable, loader.options).execute();
                    return;
                } catch (NullPointerException e) {
                    loader.errorReporter.report(2027, System.currentTimeMillis() - currentTimeMillis, e);
                    return;
                }

            case 1:
                PlaybackNotifier notifier = (PlaybackNotifier) this.target;
                boolean bool = enabled;
                notifier.listener.onStateChanged(notifier.source.getState(), notifier.source.getPosition(), notifier.source.getDuration(), bool);
                return;

            case 2:
                PlayerCommand command = (PlayerCommand) this.target;
                boolean flag = enabled;
                PlayerHandle handle = command.target;
                int apiLevel = DeviceInfo.apiLevel;
                ey player = ((PlayerImpl) handle).player;
                // Only a change updates the player, so repeating the same flag queues nothing;
                // otherwise event 23 with a FlagEvent is enqueued and flushed at once.
                if (player.O != flag) {
                    player.O = flag;
                    EventQueue queue = player.k;
                    queue.enqueue(23, new FlagEvent(flag, 4));
                    queue.flush();
                }
                return;

            case 3:
                ((ServiceTask) this.target).service.refresh();
                return;

            // Handles mode 4 and any other value; e() is read before the write so the later check
            // can compare against it.
            default:
                boolean before = ((com.google.android.gms.measurement.internal.l_2) ((CollectionSettings) this.target).host).e();
                boolean defaultState = ((com.google.android.gms.measurement.internal.l_2) ((CollectionSettings) this.target).host).b();
                ((com.google.android.gms.measurement.internal.l_2) ((CollectionSettings) this.target).host).A = this.enabled;
                // Logs when b(), read before the write, already equals the new value.
                if (defaultState == this.enabled) {
                    ((com.google.android.gms.measurement.internal.l_2) ((CollectionSettings) this.target).host).I().o.b("Default data collection state already set to", this.enabled);
                }
                // Logs when e() is unchanged by the write, or when it differs from b() afterwards.
                if (((com.google.android.gms.measurement.internal.l_2) ((CollectionSettings) this.target).host).e() == before || ((com.google.android.gms.measurement.internal.l_2) ((CollectionSettings) this.target).host).e() != ((com.google.android.gms.measurement.internal.l_2) ((CollectionSettings) this.target).host).b()) {
                    ((com.google.android.gms.measurement.internal.l_2) ((CollectionSettings) this.target).host).I().l.c("Default data collection is different than actual status", this.enabled, before);
                }
                ((CollectionSettings) this.target).applyState();
                return;
        }
    }

    /**
     * Mode 1: forward the notifier's source state together with z.
     */
    public DeferredTask(PlaybackNotifier notifier, boolean z) {
        this.mode = 1;
        this.target = notifier;
        this.enabled = z;
    }

    /**
     * Mode 2: set z on the command's player.
     */
    public DeferredTask(PlayerCommand command, boolean z) {
        this.mode = 2;
        this.target = command;
        this.enabled = z;
    }

    /**
     * Mode 3: refresh the task's service; z is stored but not used.
     */
    public DeferredTask(ServiceTask task, boolean z) {
        this.mode = 3;
        this.target = task;
        this.enabled = z;
    }

    /**
     * Mode 4: apply z as the collection default.
     */
    public DeferredTask(CollectionSettings settings, boolean z) {
        this.mode = 4;
        this.target = settings;
        this.enabled = z;
    }
}
