// Stand-in for the Mobile Ads SDK internal view tracker (u6_2): times a, b, c and visibility d.
package n6;

public class u6_2 {
    public long a;
    public long b;
    public long c = -1L;
    public boolean d;
}
