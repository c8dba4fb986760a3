// Stand-in for the Realtime Database's Validation (v8.i_2): a = path string, b = root path string.
package v8;

import n8.b_2;

public class i_2 {
    public static void a(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) throw new b_2("Invalid Firebase Database path: " + path);
    }

    public static void b(String path) {
        a(path.startsWith(".info") ? path.substring(5) : path);
    }
}
