// Stand-in for the Mobile Ads SDK's client flag store (m5.d_2): d.c.a(flag) reads a flag's value.
package m5;

import n6.tg;

public class d_2 {
    public static final d_2 d = new d_2();
    public final a_3 c = new a_3();

    public static class a_3 {
        public Object a(Object flag) {
            return ((tg) flag).i();
        }
    }
}
