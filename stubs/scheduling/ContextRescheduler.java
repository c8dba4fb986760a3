// Stand-in for datatransport WorkInitializer (internal): an event store and the scheduler its contexts go to.
package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class ContextRescheduler {
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    public ContextRescheduler(EventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
