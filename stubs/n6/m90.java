// Stand-in for the Mobile Ads SDK internal provider factory (m90) over its dependencies.
package n6;

public final class m90 implements m51 {
    public final Object[] deps;

    public m90(m51 a, m51 b, m51 c, m51 d, m51 e, uc f, m51 g, int kind) {
        this.deps = new Object[]{a, b, c, d, e, f, g, kind};
    }
}
