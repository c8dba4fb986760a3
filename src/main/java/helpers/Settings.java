/*
 * Reads and writes integer settings in one private preferences file; apply queues the disk write,
 * but getInt sees the new value at once.
 */
package helpers;

import android.content.Context;

public class Settings {
    public int getInt(Context context, String key, int def) {
        return context.getSharedPreferences("scanner_settings", Context.MODE_PRIVATE).getInt(key, def);
    }

    public void setInt(Context context, String key, int value) {
        context.getSharedPreferences("scanner_settings", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
