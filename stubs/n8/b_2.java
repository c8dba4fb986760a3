// Stand-in for the Realtime Database's DatabaseException (n8.b_2); also the error a failed read reports.
package n8;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
