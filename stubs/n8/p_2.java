// Stand-in for the Realtime Database's ValueEventListener (unnamed in the app): a = cancelled, b = data.
package n8;

public interface p_2 {
    void a(b_2 error);

    void b(a_2 snapshot);
}
