// Stand-in for the Mobile Ads SDK internal caching provider (c51) wrapping another provider; c marks "not created yet".
package n6;

public final class c51 implements m51 {
    public static final Object c = new Object();
    public final m51 provider;

    public c51(m51 provider) {
        this.provider = provider;
    }
}
