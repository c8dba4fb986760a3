// Stand-in for the Mobile Ads SDK internal module (z.j_2) chosen by an index.
package z;

public final class j_2 {
    public final int index;

    public j_2(int index) {
        this.index = index;
    }
}
