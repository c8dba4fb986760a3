/*
 * Robolectric tests for several small dispatch and mapping classes, each built with different
 * constructor arguments. They cover value mappers over lists, cursors and the context; an event
 * loader that reads one backend's events by priority up to a limit; messaging task continuations;
 * a capture queue; an emoji metadata loader; a cancel-aware call wrapper; a download task; and a
 * result holder. Each test builds its inputs in memory and drives a single run, apply or then call
 * on the test thread.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import persistence.EventDatabase;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class DispatchersTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valueMapperReadsListCursorAndContext() {
        assertEquals(true, ValueMapper.CONTAINS_TRUE.apply(Arrays.asList(false, true)));
        assertEquals(false, ValueMapper.CONTAINS_TRUE.apply(Arrays.asList(false)));
        MatrixCursor cursor = new MatrixCursor(new String[]{"n"});
        cursor.addRow(new Object[]{42L});
        assertEquals(42L, ValueMapper.FIRST_LONG.apply(cursor));
        // The first call used up the cursor's only row, so the second finds none and returns null.
        assertNull(ValueMapper.FIRST_LONG.apply(cursor));
        cursor.close();
        assertEquals("21", ValueMapper.MIN_SDK_VERSION.extract(context));
    }

    @Test
    public void loadsOwnPriorityFirstThenFillsWithMetadata() {
        // An in-memory database with the events and metadata tables built by hand.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, transport_name TEXT,"
                + " timestamp_ms INTEGER, uptime_ms INTEGER, payload BLOB)");
        db.execSQL("CREATE TABLE event_metadata (event_id INTEGER, name TEXT, value TEXT)");
        // Rows get ids 1 to 4 in insertion order; only id 1 has priority 2, and the rest have
        // priority 0.
        int[] priorities = {2, 0, 0, 0};
        for (int p : priorities) {
            ContentValues v = new ContentValues();
            v.put("backend_name", "cct");
            v.put("priority", p);
            v.put("transport_name", "t" + p);
            v.put("payload", new byte[]{1});
            db.insert("events", null, v);
        }
        // Only event 2 has metadata.
        db.execSQL("INSERT INTO event_metadata VALUES (2, 'k', 'v')");
        TransportContext ctx = TransportContext.builder().setBackendName("cct").setPriority(Priority.DEFAULT).build();
        // With a limit of 3 the loader returns ids 2, 3 and 4, the priority-0 rows that match the
        // context's default priority, before any row of another priority.
        List<PersistedEvent> list = (List) new CallbackDispatcher(new EventDatabase(() -> 3), ctx).apply(db);
        assertEquals(3, list.size());
        assertEquals(Arrays.asList(2L, 3L, 4L), Arrays.asList(list.get(0).getId(), list.get(1).getId(), list.get(2).getId()));
        assertEquals("v", list.get(0).getEvent().get("k"));
        assertFalse(list.get(1).getEvent().getMetadata().containsKey("k"));
        // With a limit of 9 the remaining row, id 1, fills the fourth slot and keeps its own
        // priority, HIGHEST.
        List<PersistedEvent> all = (List) new CallbackDispatcher(new EventDatabase(() -> 9), ctx).apply(db);
        assertEquals(Priority.HIGHEST, all.get(3).getTransportContext().getPriority());
        db.close();
    }

    @Test
    public void messagingContinuationsRetryOn402AndDropRequest() {
        Task<Integer> busy = Tasks.forResult(402);
        // A 402 result yields a new task rather than the input; here it completes with 403.
        Task<Integer> retried = (Task<Integer>) new CallbackDispatcher(context, new Intent("x").setPackage("p")).then(busy);
        assertEquals(403, (int) retried.getResult());
        Task<Integer> ok = Tasks.forResult(500);
        // Any other code returns the very same task.
        assertSame(ok, new CallbackDispatcher(context, new Intent()).then(ok));
        dispatch.PendingRequests requests = new dispatch.PendingRequests();
        requests.requests.put("tag", 1);
        // The tag form removes its tag from the pending requests and passes the task through.
        assertSame(ok, new CallbackDispatcher(requests, "tag").then(ok));
        assertTrue(requests.requests.isEmpty());
    }

    @Test
    public void captureQueueReplacementMovesToBack() {
        request.CaptureQueue queue = new request.CaptureQueue();
        request.CaptureQueue.CaptureQueueItem a = new request.CaptureQueue.CaptureQueueItem(), b = new request.CaptureQueue.CaptureQueueItem();
        new ActionTask(queue, null, a).run();
        new ActionTask(queue, null, b).run();
        // Replacing a with itself removes it and appends it again, so a now follows b.
        new ActionTask(queue, a, a).run();
        assertEquals(Arrays.asList(b, a), new ArrayList<>(queue.items));
    }

    @Test
    public void emojiLoadWithoutFontProviderFailsAndStopsExecutor() {
        // Core size 0 with a one-second keep-alive; the last assertion shows the loader shuts the
        // executor down itself after the failure.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        List<Throwable> failures = new ArrayList<>();
        new ActionTask(new androidx.emoji2.text.b_2(context), new EmojiCompat.MetadataRepoLoaderCallback() {
            @Override
            public void onLoaded(MetadataRepo repo) {
                throw new AssertionError();
            }

            @Override
            public void onFailed(Throwable t) {
                failures.add(t);
            }
        }, executor).run();
        assertEquals(1, failures.size());
        assertTrue(executor.isShutdown());
    }

    @Test
    public void retrofitCallbackReportsCancelAfterResponse() {
        boolean[] canceled = {false};
        Call<String> raw = (Call<String>) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Call.class}, (p, m, a) -> {
            if (m.getName().equals("enqueue")) {
                ((Callback<String>) a[0]).onResponse((Call<String>) p, Response.success("body"));
            }
            return m.getName().equals("isCanceled") ? canceled[0] : null;
        });
        List<Object> got = new ArrayList<>();
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                got.add(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                got.add(t.getMessage());
            }
        };
        http.CallAdapters.CallHandle<String> handle = new http.CallAdapters.CallHandle<>(Runnable::run, raw);
        handle.enqueue(callback);
        // The raw call answers every enqueue with a body; once it reports canceled, the wrapper
        // turns that response into a failure with the message "Canceled".
        canceled[0] = true;
        handle.enqueue(callback);
        assertEquals(Arrays.asList("body", "Canceled"), got);
    }

    @Test
    public void failedDownloadFailsTaskAndProvidersWaitForValues() throws Exception {
        TaskCompletionSource<Object> missing = new TaskCompletionSource<>();
        // A file URL to a missing file, so the download fails and the task holds an IOException.
        new DispatchTask(new com.google.firebase.messaging.f_2(new File("/nonexistent.png").toURI().toURL()), missing).run();
        assertTrue(missing.getTask().getException() instanceof IOException);
        components.ResultHolder holder = new components.ResultHolder();
        // holder.values is still unset when this provider runs.
        new DispatchTask(holder, () -> "early").run();
        holder.values = new java.util.HashSet<>();
        new DispatchTask(holder, () -> "late").run();
        assertEquals(1, holder.providers.size());
        // Only the provider run after values was assigned adds its value.
        assertEquals(java.util.Collections.singleton("late"), holder.values);
        assertFalse(holder.providers.contains("early"));
    }
}
