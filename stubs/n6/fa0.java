// Stand-in for the Mobile Ads SDK internal provider factory (fa0) over its dependencies.
package n6;

public final class fa0 implements m51 {
    public final Object[] deps;

    public fa0(m51 a, m51 b, m51 c, m51 d, m51 e, m51 f, uc g, m51 h, int kind) {
        this.deps = new Object[]{a, b, c, d, e, f, g, h, kind};
    }
}
