// Stand-in for a Mobile Ads SDK flag (n6.tg): i() = its value; c = the request-on-executor flag, off.
package n6;

public class tg {
    public static final tg c = new tg(false);
    private final Boolean value;

    public tg(Boolean value) {
        this.value = value;
    }

    public Object i() {
        return this.value;
    }
}
