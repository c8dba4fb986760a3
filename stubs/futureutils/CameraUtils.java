// Stand-in for CameraX impl.utils.futures.Futures (internal): passes a future's outcome, mapped, to a completer.
package futureutils;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Completes the completer with the input's mapped value or failure cause; cancelling the completer
 * can cancel the input.
 */
public final class CameraUtils {
    public static final Function passThrough = value -> value;

    public static <I, O> void propagate(boolean propagateCancel, ListenableFuture<I> input, Function<I, O> function,
            CallbackToFutureAdapter.Completer<O> completer, Executor executor) {
        input.addListener(() -> {
            try {
                completer.set(function.apply(input.get()));
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (Throwable e) {
                completer.setException(e);
            }
        }, executor);
        if (propagateCancel) {
            completer.addCancellationListener(() -> input.cancel(true), Runnable::run);
        }
    }
}
