/*
 * Bundles several small callbacks into one class that implements a different callback interface
 * for each use. Each constructor stores two arguments and a stateCode, and the interface method
 * the caller invokes casts them back. apply loads persisted transport events together with their
 * metadata from SQLite. attachCompleter hooks a CallbackToFutureAdapter completer into a capture
 * task or an AtomicReference. onComplete starts an activity from an ad callback, execute deletes
 * stored events, and then either resends an intent or clears a pending request. apply and execute
 * ignore stateCode, so they only make sense on instances built with the event database or event
 * sink constructors.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import com.example.timerfacescan.free.Activity.SaveActivity;
import com.example.timerfacescan.free.AdsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.gallery.TrendingAdapter.ClickListener;
import persistence.EventDatabase;

public final class CallbackDispatcher implements CallbackToFutureAdapter.Resolver, androidx.camera.core.impl.r_2.b_2, AdsManager.AdCallback, SynchronizationGuard.CriticalSection, EventDatabase.RowMapper, Continuation {
    public final Object arg0;
    public final Object arg1;
    /**
     * Chooses the branch in attachCompleter, onComplete and then. Their default branches accept
     * any code not matched, so callers must invoke the method that fits the constructor they used.
     */
    public final int stateCode;

    public CallbackDispatcher(CapturePipeline.CaptureTask task, androidx.camera.core.impl.p_2.a_2 callbacks) {
        this.stateCode = 0;
        this.arg0 = task;
        this.arg1 = callbacks;
    }

    public CallbackDispatcher(capture.CaptureState.CaptureStateOwner owner, androidx.camera.core.impl.r_2 config) {
        this.stateCode = 1;
        this.arg0 = owner;
        this.arg1 = config;
    }

    public CallbackDispatcher(AtomicReference action, String transactionName) {
        this.stateCode = 2;
        this.arg0 = action;
        this.arg1 = transactionName;
    }

    public CallbackDispatcher(SaveActivity activity, Intent intent) {
        this.stateCode = 3;
        this.arg0 = activity;
        this.arg1 = intent;
    }

    public CallbackDispatcher(ClickListener listener, Intent intent) {
        this.stateCode = 4;
        this.arg0 = listener;
        this.arg1 = intent;
    }

    public CallbackDispatcher(scheduling.EventSink sink, Iterable payloads) {
        this.stateCode = 5;
        this.arg0 = sink;
        this.arg1 = payloads;
    }

    public CallbackDispatcher(EventDatabase provider, TransportContext filter) {
        this.stateCode = 6;
        this.arg0 = provider;
        this.arg1 = filter;
    }

    public CallbackDispatcher(Context context, Intent intent) {
        this.stateCode = 7;
        this.arg0 = context;
        this.arg1 = intent;
    }

    public CallbackDispatcher(dispatch.PendingRequests requests, String tag) {
        this.stateCode = 8;
        this.arg0 = requests;
        this.arg1 = tag;
    }

    @Override
    public Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.arg0;
        TransportContext eventFilter = (TransportContext) this.arg1;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // Fills the list first with events of the filter's own priority, up to the configured
        // limit.
        List<PersistedEvent> list = eventDatabase.loadEvents(database, eventFilter, eventDatabase.settings.limit());
        // Then tops the list up from each other priority in enum order, using only the room that
        // is left. Example: with a limit of 10 and 7 events loaded above, the next priority may
        // add at most 3; once the list holds 10, remaining is 0 and the loop stops.
        for (Priority eventType : Priority.values()) {
            if (eventType != eventFilter.getPriority()) {
                int remaining = eventDatabase.settings.limit() - list.size();
                if (remaining <= 0) {
                    break;
                }
                list.addAll(eventDatabase.loadEvents(database, eventFilter.withPriority(eventType), remaining));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds the WHERE clause from the collected ids so that all metadata rows come back in
        // one query; for example, ids 4 and 9 give "event_id IN (4,9)".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getId());
            if (i < list.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // MetadataCollector fills hashMap from the cursor. Events with no entry in it are left
        // exactly as they were loaded.
        EventDatabase.readCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new MetadataCollector(hashMap));
        for (int index = 0; index < list.size(); index++) {
            PersistedEvent eventRecord = list.get(index);
            if (hashMap.containsKey(eventRecord.getId())) {
                EventInternal.Builder builder = eventRecord.getEvent().toBuilder();
                for (EventDatabase.EventMetadata eventMetadata : (Set<EventDatabase.EventMetadata>) hashMap.get(eventRecord.getId())) {
                    builder.addMetadata(eventMetadata.name, eventMetadata.value);
                }
                long id = eventRecord.getId();
                TransportContext filter = eventRecord.getTransportContext();
                EventInternal event = builder.build();
                // Replaces the event in place with a copy that carries its metadata and keeps the
                // same id and transport context, so the list order is preserved.
                list.set(index, PersistedEvent.create(id, filter, event));
            }
        }
        return list;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completion) {
        switch (this.stateCode) {
            case 0:
                CapturePipeline.CaptureTask task = (CapturePipeline.CaptureTask) this.arg0;
                androidx.camera.core.impl.p_2.a_2 carrier = (androidx.camera.core.impl.p_2.a_2) this.arg1;
                Objects.requireNonNull(task);
                // Wraps the task and the completer together so that StillCaptureTask can resolve
                // the future. The returned string only labels that future for debugging.
                carrier.b(new StillCaptureTask(task, completion));
                return "submitStillCapture";
            default:
                ((AtomicReference) this.arg0).set(completion);
                return ((String) this.arg1) + "-Surface";
        }
    }

    @Override
    public void onComplete() {
        switch (this.stateCode) {
            case 3:
                SaveActivity saveActivity = (SaveActivity) this.arg0;
                Intent intent = (Intent) this.arg1;
                saveActivity.startActivity(intent);
                // Finishing right after starting the intent removes the save screen from the back
                // stack, so Back does not return to it.
                saveActivity.finish();
                return;
            default:
                ClickListener clickListener = (ClickListener) this.arg0;
                Intent intent2 = (Intent) this.arg1;
                // Starts the intent from the adapter's activity and leaves that activity open.
                clickListener.adapter.activity.startActivity(intent2);
                return;
        }
    }

    @Override
    public Object execute() {
        ((scheduling.EventSink) this.arg0).store.deleteAll((Iterable) this.arg1);
        return null;
    }

    @Override
    public Object then(Task task) {
        switch (this.stateCode) {
            case 7:
                Context context = (Context) this.arg0;
                Intent intent = (Intent) this.arg1;
                // The result is read only on Android O and later, because the first check
                // short-circuits. There, a result of 402 sends the intent again through
                // ShareHelper and returns that new task, continued on the calling thread via
                // Runnable::run. Any other result returns the original task.
                return !PlatformVersion.isAtLeastO() || ((Integer) task.getResult()).intValue() != 402 ? task : dispatch.ShareHelper.send(context, intent).continueWith(Runnable::run, continuations.ExecutorHolder.continuation);
            default:
                dispatch.PendingRequests requests = (dispatch.PendingRequests) this.arg0;
                String str = (String) this.arg1;
                // Locks the requests object so that removing the tag cannot interleave with other
                // code synchronized on it. The task is returned unchanged, so the chain keeps its
                // result.
                synchronized (requests) {
                    requests.requests.remove(str);
                }
                return task;
        }
    }
}
