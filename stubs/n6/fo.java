// Stand-in for the Mobile Ads SDK internal player state (fo).
package n6;

public interface fo {
    br k();

    int h();

    boolean p();

    void m();

    int f();

    int b();
}
