// Stand-in for the Mobile Ads SDK's NativeAd (t5.b_2): a body, b call to action, c headline, d icon, e media content.
// The stand-in's native ads carry no content.
package t5;

public class b_2 {
    public String a() {
        return null;
    }

    public String b() {
        return null;
    }

    public String c() {
        return null;
    }

    public Object d() {
        return null;
    }

    public Object e() {
        return null;
    }
}
