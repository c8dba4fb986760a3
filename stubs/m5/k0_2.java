// Stand-in for the Mobile Ads SDK's client-side AdListener wrapper (m5.k0_2).
package m5;

public class k0_2 {
    public final f5.a_2 a;

    public k0_2(f5.a_2 listener) {
        this.a = listener;
    }
}
