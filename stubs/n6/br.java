// Stand-in for the Mobile Ads SDK internal timeline (br).
package n6;

public interface br {
    boolean o();

    Object f(int index);

    pp d(int index, pp period, boolean withUid);

    int a(Object uid);
}
