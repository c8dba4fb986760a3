// Stand-in for the Mobile Ads SDK internal environment info (ht0).
package n6;

public interface ht0 {
    Object a();

    Object b();

    Boolean c();
}
