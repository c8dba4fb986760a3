// Stand-in for the Realtime Database's ValueEventRegistration (s8.l0_2).
package s8;

import n8.p_2;
import x8.j_2;

/**
 * Unlike the real class, this one defines no equals, so registrations compare by identity.
 */
public class l0_2 extends g_2 {
    private final n_2 repo;
    public final p_2 listener;
    private final j_2 spec;

    public l0_2(n_2 repo, p_2 listener, j_2 spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    @Override
    public j_2 e() {
        return this.spec;
    }

    @Override
    public g_2 a(j_2 spec) {
        return new l0_2(this.repo, this.listener, spec);
    }
}
