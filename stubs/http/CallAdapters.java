// Stand-in for Retrofit's DefaultCallAdapterFactory.ExecutorCallbackCall (package-private in Retrofit): delivers a call's
// callbacks on an executor.
package http;

import java.io.IOException;
import java.util.concurrent.Executor;

import app.camera.ActionTask;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallAdapters {
    public static final class CallHandle<T> implements Call<T> {
        final Executor executor;
        public final Call<T> call;

        public CallHandle(Executor executor, Call<T> call) {
            this.executor = executor;
            this.call = call;
        }

        @Override
        public void enqueue(Callback<T> callback) {
            this.call.enqueue(new CallbackWrapper<>(this, callback));
        }

        @Override
        public Response<T> execute() throws IOException {
            return this.call.execute();
        }

        @Override
        public boolean isExecuted() {
            return this.call.isExecuted();
        }

        @Override
        public void cancel() {
            this.call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return this.call.isCanceled();
        }

        @Override
        public Call<T> clone() {
            return new CallHandle<>(this.executor, this.call.clone());
        }

        @Override
        public Request request() {
            return this.call.request();
        }

        @Override
        public Timeout timeout() {
            return this.call.timeout();
        }

        public static final class CallbackWrapper<T> implements Callback<T> {
            public final CallHandle<T> this$0;
            final Callback<T> callback;

            CallbackWrapper(CallHandle<T> handle, Callback<T> callback) {
                this.this$0 = handle;
                this.callback = callback;
            }

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Cancellation is not checked here, while Retrofit's version reports a response on
                // a canceled call as a failure.
                this$0.executor.execute(new ActionTask(this, this.callback, response));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                this$0.executor.execute(new ActionTask(this, this.callback, t));
            }
        }
    }
}
