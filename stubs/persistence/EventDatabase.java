// Stand-in for datatransport SQLiteEventStore (package-private parts): loads events of one backend and priority from
// table events(_id, backend_name, priority, transport_name, timestamp_ms, uptime_ms, payload).
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.List;

public final class EventDatabase {
    public final Settings settings;

    public EventDatabase(Settings settings) {
        this.settings = settings;
    }

    public List<PersistedEvent> loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        List<PersistedEvent> events = new ArrayList<>();
        readCursor(db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload"},
                "backend_name = ? AND priority = ?", new String[]{context.getBackendName(),
                        String.valueOf(PriorityMapping.toInt(context.getPriority()))}, null, null, "_id", String.valueOf(limit)), obj -> {
            Cursor c = (Cursor) obj;
            while (c.moveToNext()) {
                // Every payload is tagged with proto encoding here, unlike the real store, which
                // reads each event's stored payload_encoding column and also loads its metadata
                // rows.
                events.add(PersistedEvent.create(c.getLong(0), context, EventInternal.builder().setTransportName(c.getString(1))
                        .setEventMillis(c.getLong(2)).setUptimeMillis(c.getLong(3))
                        .setEncodedPayload(new EncodedPayload(Encoding.of("proto"), c.getBlob(4))).build()));
            }
            return null;
        });
        return events;
    }

    public static Object readCursor(Cursor cursor, RowMapper mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface Settings {
        int limit();
    }

    public interface RowMapper {
        Object apply(Object obj);
    }

    public static final class EventMetadata {
        public final String name;
        public final String value;

        public EventMetadata(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
