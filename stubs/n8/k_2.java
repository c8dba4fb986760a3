// Stand-in for the Realtime Database's add-listener task (n8.k_2): runs the registration on the repo.
package n8;

import s8.l0_2;

public class k_2 implements Runnable {
    private final c_2 ref;
    private final l0_2 registration;

    public k_2(c_2 ref, l0_2 registration) {
        this.ref = ref;
        this.registration = registration;
    }

    @Override
    public void run() {
        this.ref.a.a(this.registration);
    }
}
