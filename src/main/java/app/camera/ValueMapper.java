/*
 * Supplies ready-made mappers. apply turns a list or a cursor into a single value depending on
 * stateCode, and extract reads the app's minimum SDK version as text.
 */
package app.camera;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;

import androidx.arch.core.util.Function;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.List;

import persistence.EventDatabase;

public final class ValueMapper implements Function, EventDatabase.RowMapper, LibraryVersionComponent.VersionExtractor {
    /**
     * Maps a list to whether it contains Boolean.TRUE, so an empty list gives false.
     */
    public static final ValueMapper CONTAINS_TRUE = new ValueMapper(0);
    /**
     * Reads the first column of the next cursor row as a Long, or returns null when the cursor has
     * no more rows.
     */
    public static final ValueMapper FIRST_LONG = new ValueMapper(1);
    /**
     * apply treats every code except 0 as the cursor case, and extract ignores the code
     * altogether.
     */
    public static final ValueMapper MIN_SDK_VERSION = new ValueMapper(2);
    public final int stateCode;

    public ValueMapper(int stateCode) {
        this.stateCode = stateCode;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.stateCode) {
            case 0:
                List list = (List) obj;
                return Boolean.valueOf(list.contains(Boolean.TRUE));
            default:
                Cursor cursor = (Cursor) obj;
                if (!cursor.moveToNext()) {
                    return null;
                }
                return Long.valueOf(cursor.getLong(0));
        }
    }

    @Override
    public String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices, or a null
        // ApplicationInfo, yield an empty string. For example, a minimum SDK of 21 gives "21".
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }
}
