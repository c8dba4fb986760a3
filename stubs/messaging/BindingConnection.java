// Stand-in for firebase-messaging's binding connection state (package-private).
package messaging;

public final class BindingConnection {
    public static int mode;
}
