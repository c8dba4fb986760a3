// Stand-in for the Realtime Database's Path (s8.i_2): v = root, h = child path.
package s8;

public class i_2 {
    public static final i_2 v = new i_2("");
    private final String path;

    public i_2(String path) {
        this.path = path.replaceAll("^/+|/+$", "");
    }

    public boolean isEmpty() {
        return this.path.isEmpty();
    }

    public i_2 h(i_2 child) {
        return new i_2(this.path + "/" + child.path);
    }

    @Override
    public String toString() {
        return "/" + this.path;
    }
}
