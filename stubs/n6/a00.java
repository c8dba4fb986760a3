// Stand-in for the Mobile Ads SDK internal provider factory (a00) over its dependencies.
package n6;

public final class a00 implements m51 {
    public final Object[] deps;

    public a00(m51 a, m51 b, m51 c, m51 d, m51 e, m51 f, int kind) {
        this.deps = new Object[]{a, b, c, d, e, f, kind};
    }
}
