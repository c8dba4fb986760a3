// Stand-in for datatransport SQLiteEventStore's metadata reader: groups the (event_id, name, value) rows by event id.
package app.camera;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import persistence.EventDatabase;

public final class MetadataCollector implements EventDatabase.RowMapper {
    final HashMap map;

    public MetadataCollector(HashMap map) {
        this.map = map;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set<EventDatabase.EventMetadata> set = (Set) this.map.get(id);
            if (set == null) {
                set = new HashSet<>();
                this.map.put(id, set);
            }
            set.add(new EventDatabase.EventMetadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
