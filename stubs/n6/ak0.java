// Stand-in for the Mobile Ads SDK internal provider factory (ak0) over its dependencies.
package n6;

public final class ak0 implements m51 {
    public final Object[] deps;

    public ak0(m51 a, int kind) {
        this.deps = new Object[]{a, kind};
    }
}
