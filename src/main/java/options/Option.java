/*
 * Describes one option by a non-empty string key, a default value and an Updater that writes the
 * option into a cache-key digest. Options stores values against these objects and falls back to
 * the default when none is set. Equality and hash use only the key, so two Option objects with the
 * same key are the same map entry even if their defaults or updaters differ.
 */
package options;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.Objects;

/*An option defined by a key, a default value and an updater for the disk cache key.*/
public final class Option<T> {

    /**
     * Shared updater that writes nothing, so options made by ofKey and ofKeyAndValue never change
     * a disk cache key.
     */
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    public final T value;
    public final String key;
    public final Updater<T> updater;

    @Nullable
    public volatile byte[] keyBytes;

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> Option<T> ofKey(@NonNull String key) {
        // Null default, so Options.get returns null when nothing is set.
        return new Option<>(key, /*value=*/ null, (Updater<T>) EMPTY_UPDATER);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> Option<T> ofKeyAndValue(@NonNull String key, @Nullable T value) {
        return new Option<>(key, value, (Updater<T>) EMPTY_UPDATER);
    }

    public Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        // Rejects both null and empty keys, since equality depends on the key.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = Objects.requireNonNull(updater, "Argument must not be null");
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Default value and updater are ignored; for example, two options keyed "a" with
            // defaults 1 and 2 are equal.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='"
                + key
                + '\''
                + '}';
    }

    /*An interface for updating byte arrays to uniquely represent values of a type*/
    public interface Updater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
