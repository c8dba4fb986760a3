// Stand-in for the Mobile Ads SDK internal provider factory (bo0) over its dependencies.
package n6;

public final class bo0 implements m51 {
    public final Object[] deps;

    public bo0(m51 a, m51 b, m51 c) {
        this.deps = new Object[]{a, b, c};
    }
}
