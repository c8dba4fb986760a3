// Stand-in for the Mobile Ads SDK internal instance provider (e51).
package n6;

public final class e51 implements m51 {
    public final Object instance;

    public e51(Object instance) {
        this.instance = instance;
    }
}
