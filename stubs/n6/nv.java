// Stand-in for the Mobile Ads SDK internal provider factory (nv) over its dependencies.
package n6;

public final class nv implements m51 {
    public final Object[] deps;

    public nv(m51 a, int kind) {
        this.deps = new Object[]{a, kind};
    }
}
