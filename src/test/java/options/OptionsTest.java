/*
 * Tests Options equality and its disk cache key, and how get falls back to an option's default. A
 * sample Integer option writes its key bytes and then its value as four bytes into a SHA-256
 * digest. Two helpers compute that digest and build an Options object with one entry.
 */
package options;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import org.junit.Test;

public class OptionsTest {
    /**
     * ByteBuffer is big-endian by default, so the value 3 is written as the bytes 0, 0, 0, 3.
     */
    static final Option<Integer> SIZE = new Option<>("size", 7, (keyBytes, value, digest) -> {
        digest.update(keyBytes);
        digest.update(ByteBuffer.allocate(4).putInt(value).array());
    });

    /**
     * The result is the digest of whatever each option's updater wrote, so options that write
     * nothing leave it unchanged.
     */
    static byte[] cacheKey(Options options) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        return digest.digest();
    }

    static Options of(Option<Integer> option, Integer value) {
        Options options = new Options();
        // The value goes straight into the map, so it can be null, as the fallback test needs.
        options.values.put(option, value);
        return options;
    }

    @Test
    public void equalValuesAreEqualAndWriteTheSameCacheKey() throws Exception {
        Options a = of(SIZE, 3);
        Options b = new Options();
        b.putAll(a);
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("size".getBytes(Key.CHARSET));
        expected.update(new byte[] {0, 0, 0, 3});

        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertArrayEquals(expected.digest(), cacheKey(a));
        assertArrayEquals(cacheKey(a), cacheKey(b));
        assertNotEquals(a, of(SIZE, 4));
        // An option on the shared no-op updater adds nothing to the key.
        b.values.put(Option.ofKeyAndValue("flag", true), false);
        assertArrayEquals(cacheKey(a), cacheKey(b));
    }

    @Test
    public void getFallsBackToTheDefaultOnlyWhenAbsent() {
        // The key is absent, so get returns the default, 7.
        assertEquals(Integer.valueOf(7), new Options().get(SIZE));
        assertEquals(Integer.valueOf(3), of(SIZE, 3).get(SIZE));
        // An explicit null is still a stored value, so the default is not used.
        assertNull(of(SIZE, null).get(SIZE));
        // An option made with ofKey has no default, so an absent key gives null.
        assertNull(new Options().get(Option.<String>ofKey("name")));
    }
}
