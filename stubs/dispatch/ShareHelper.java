// Stand-in for firebase-messaging FcmBroadcastProcessor.bindToMessagingService: hands the intent to the messaging service
// (-1: delivered, 404: no service).
package dispatch;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ShareHelper {
    public static Task<Integer> send(Context context, Intent intent) {
        return Tasks.forResult(context.startService(intent) != null ? -1 : 404);
    }
}
