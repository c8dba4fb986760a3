// Stand-in for the Realtime Database's EventRegistration (s8.g_2): b = zombie listener, c = user initiated,
// e() = query spec, a(spec) = copy for another spec, g() = zombied (this replacement never removes registrations).
package s8;

import x8.j_2;

public abstract class g_2 {
    public o0_2 b;
    public boolean c;

    public abstract j_2 e();

    public abstract g_2 a(j_2 spec);

    public boolean g() {
        return false;
    }
}
