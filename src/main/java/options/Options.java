/*
 * Holds option values keyed by Option and acts as a Glide Key: each entry's updater writes its key
 * bytes and value into the digest in map order. get returns a stored value, or the option's
 * default when none is stored. Equality and hash come from the whole map, so two Options with the
 * same keys and values are the same cache key.
 */
package options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

/*A set of {@link Option} values, compared by value and written into disk cache keys.*/
public final class Options implements Key {

    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.keyAt(i);
            Object value = values.valueAt(i);
            // The raw Updater type lets the Object value pass without a cast.
            Option.Updater updater = option.updater;
            if (option.keyBytes == null) {
                // Key bytes are computed once per Option with Key.CHARSET and then reused on every
                // later digest.
                option.keyBytes = option.key.getBytes(CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // indexOfKey tells a stored null from a missing entry: a stored null returns null, while a
        // missing option returns its default.
        return values.indexOfKey(option) >= 0 ? (T) values.getOrDefault(option, null) : option.value;
    }

    public void putAll(@NonNull Options other) {
        // Entries with equal keys are replaced by the other set's values.
        values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Compares options by key and their stored values; default values play no part.
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
