// Stand-in for the Mobile Ads SDK's AdSize (f5.e_2): q = INVALID, d_4 = the adaptive flag.
package f5;

public class e_2 {
    public static final e_2 q = new e_2(0, 0);
    public final int width, height;
    public boolean d_4;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
