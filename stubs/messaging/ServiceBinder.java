// Stand-in for firebase-messaging WithinAppServiceConnection (package-private): a bind request ends its task when finished.
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceBinder {
    public static final class BindRequest {
        public final Intent intent;
        public final TaskCompletionSource<Void> result = new TaskCompletionSource<>();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }

        public void finish() {
            this.result.trySetResult(null);
        }
    }
}
