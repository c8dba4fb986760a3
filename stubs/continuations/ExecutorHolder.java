// Stand-in for firebase-messaging FcmBroadcastProcessor's fallback continuation: reports 403 (fall back to binding).
package continuations;

import com.google.android.gms.tasks.Continuation;

public final class ExecutorHolder {
    public static final Continuation<Integer, Integer> continuation = task -> 403;
}
