// Stand-in for the Mobile Ads SDK internal module (n6.r9_2) chosen by an index.
package n6;

public final class r9_2 {
    public final int index;

    public r9_2(int index) {
        this.index = index;
    }
}
