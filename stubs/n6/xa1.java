// Stand-in for the Mobile Ads SDK internal media period id (xa1): period uid a, ad group b, ad index c, next ad group e.
package n6;

public final class xa1 {
    public final Object a;
    public final int b;
    public final int c;
    public final int e;

    public xa1(Object a, int b, int c, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
    }
}
