/*
 * Queues Volley requests for a cache dispatcher and network dispatchers, or, through its other
 * constructors, holds views or a graph of m51 objects in the same eleven untyped fields. Built
 * from a Cache and Network, add registers a request in currentRequests, gives it the next sequence
 * number, tells finishedListeners with event 0 and puts it on cacheQueue. Nothing is taken off the
 * queues until restart runs, because no constructor starts a dispatcher; restart replaces the
 * cache dispatcher, which reads cacheQueue and feeds networkQueue, and the four network
 * dispatchers, all sharing one main-looper ExecutorDelivery. The pu constructors build each object
 * from ones built before it, passing it through a new c51 unless it already is one.
 */
package app.ads2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.volley.Cache;
import com.android.volley.CacheDispatcher;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.RequestQueue.RequestEventListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import m5.s0_2;

import n6.a00;
import n6.ak0;
import n6.ao0;
import n6.bo0;
import n6.c51;
import n6.e51;
import n6.fa0;
import n6.gi0;
import n6.m51;
import n6.m90;
import n6.mx;
import n6.nv;
import n6.oj;
import n6.p30;
import n6.pu;
import n6.uc;
import n6.yo0;

/**
 * Every field is typed Object and its runtime type depends on the constructor that built the
 * instance. add, restart and notifyFinished cast them to queue, set, list and dispatcher types, so
 * they only work on an instance built by the (Cache, Network, int) constructor; otherwise the casts
 * throw ClassCastException.
 */
public final class RequestQueue {
    public final Object sequenceGenerator;
    public final Object currentRequests;
    public final Object cache;
    public final Object cacheQueue;
    public final Object networkQueue;
    public final Object network;
    public final Object networkDispatchers;
    public final Object waitingRequests;
    public Object cacheDispatcher;
    public final Object finishedListeners;
    public final Object delivery;

    public RequestQueue(RelativeLayout root, ImageView firstImage, AppCompatTextView label, ImageView secondImage,
            ImageView thirdImage, ImageView fourthImage, LinearLayout firstRow, TextView firstText,
            LinearLayout secondRow, TextView secondText, TextView thirdText) {
        this.sequenceGenerator = root;
        this.currentRequests = firstImage;
        this.cache = label;
        this.cacheQueue = secondImage;
        this.networkQueue = thirdImage;
        this.network = fourthImage;
        this.networkDispatchers = firstRow;
        this.waitingRequests = firstText;
        this.cacheDispatcher = secondRow;
        this.finishedListeners = secondText;
        this.delivery = thirdText;
    }

    /**
     * The request is fully set up (membership, sequence number, marker) before it goes onto
     * cacheQueue. Enqueuing is last because the queue is what hands the request to dispatcher
     * threads.
     */
    public Request add(Request request) {
        // The set is a plain HashSet, so changes go through its monitor.
        synchronized ((Set) this.currentRequests) {
            ((Set) this.currentRequests).add(request);
        }
        // incrementAndGet starts from 0, so the first request added gets sequence 1 and the next
        // one 2.
        request.setSequence(((AtomicInteger) this.sequenceGenerator).incrementAndGet());
        request.addMarker("add-to-queue");
        // Listeners hear about the request before any dispatcher can take it from cacheQueue.
        notifyFinished(request, 0);
        ((PriorityBlockingQueue) this.cacheQueue).add(request);
        return request;
    }

    // Stops any running dispatchers, then starts one cache dispatcher and four network dispatchers.
    public void restart() {
        // cacheDispatcher is null until the first restart on a Cache/Network instance, so the
        // first call quits nothing.
        CacheDispatcher currentCacheDispatcher = (CacheDispatcher) this.cacheDispatcher;
        if (currentCacheDispatcher != null) {
            currentCacheDispatcher.quit();
        }

        NetworkDispatcher[] dispatchers = (NetworkDispatcher[]) this.networkDispatchers;
        // The bound 4 matches the four-slot array made in the constructor; empty slots are
        // skipped.
        for (int i = 0; i < 4; ++i) {
            NetworkDispatcher dispatcher = dispatchers[i];
            if (dispatcher != null) {
                dispatcher.quit();
            }
        }

        // The new cache dispatcher takes from cacheQueue and can pass requests on to networkQueue,
        // which the network dispatchers below share.
        CacheDispatcher newCacheDispatcher = new CacheDispatcher((PriorityBlockingQueue) this.cacheQueue,
                (PriorityBlockingQueue) this.networkQueue, (Cache) this.cache, (ExecutorDelivery) this.delivery);
        this.cacheDispatcher = newCacheDispatcher;
        newCacheDispatcher.start();

        for (int i = 0; i < 4; ++i) {
            // All four dispatchers share the same queue, network, cache and delivery; each is
            // stored in its slot before it starts.
            NetworkDispatcher dispatcher = new NetworkDispatcher((PriorityBlockingQueue) this.networkQueue, (Network) this.network,
                    (Cache) this.cache, (ExecutorDelivery) this.delivery);
            ((NetworkDispatcher[]) this.networkDispatchers)[i] = dispatcher;
            dispatcher.start();
        }
    }

    public RequestQueue(Cache cache, Network network, int threadPoolSize) {
        // Delivery posts through a Handler on the main looper, so results reach callbacks on the
        // main thread.
        ExecutorDelivery mainDelivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
        this.sequenceGenerator = new AtomicInteger();
        this.currentRequests = new HashSet();
        this.cacheQueue = new PriorityBlockingQueue();
        this.networkQueue = new PriorityBlockingQueue();
        this.waitingRequests = new ArrayList();
        this.finishedListeners = new ArrayList();
        this.network = network;
        this.cache = cache;
        this.networkDispatchers = new NetworkDispatcher[4];
        this.delivery = mainDelivery;
    }

    public RequestQueue(pu adSessionData, Context context, String name) {
        // Fields are assigned in dependency order: each object built below reads fields set above
        // it, and Java rejects reading a final field before it is assigned, so moving an
        // assignment breaks the next build.
        this.currentRequests = this;
        this.sequenceGenerator = adSessionData;

        // Both arguments are checked before going into e51; a null fails here with the message
        // instance cannot be null.
        Objects.requireNonNull(context, "instance cannot be null");
        this.cacheQueue = new e51(context);
        Objects.requireNonNull(name, "instance cannot be null");
        this.networkQueue = new e51(name);

        m51 adSessionObject = adSessionData.z0;
        m51 displayMetrics = adSessionData.A0;
        this.network = new bo0((m51) this.cacheQueue, adSessionObject, displayMetrics);

        m51 adSessionViewObject = new ak0(adSessionObject, 5);
        Object adData = c51.c;
        // The same step recurs below: an object is put into a new c51 only when it is not already
        // a c51.
        if (!(adSessionViewObject instanceof c51)) {
            adSessionViewObject = new c51(adSessionViewObject);
        }
        this.cache = adSessionViewObject;

        m51 readerBaseData = adSessionData.q;
        m51 context1 = adSessionData.R;
        uc adTransactionData = yo0.a;
        m51 storedBaseData = adSessionData.j;

        // networkDispatchers is built from cacheQueue, network and cache, and cacheDispatcher then
        // takes networkDispatchers along with cacheQueue and networkQueue.
        m51 displayInfoObject = new m90((m51) this.cacheQueue, readerBaseData, context1, (m51) this.network, (m51) this.cache,
                         adTransactionData, storedBaseData, 8);
        if (!(displayInfoObject instanceof c51)) {
            displayInfoObject = new c51(displayInfoObject);
        }
        this.networkDispatchers = displayInfoObject;

        context1 = adSessionData.R;
        storedBaseData = adSessionData.j;

        displayInfoObject = new a00(context1,
                        (m51) this.cacheQueue, (m51) this.networkQueue,
                        (m51) this.networkDispatchers, (m51) this.cache,
                        storedBaseData, 7);
        if (!(displayInfoObject instanceof c51)) {
            displayInfoObject = new c51(displayInfoObject);
        }
        this.cacheDispatcher = displayInfoObject;

        m51 accessLevelData = adSessionData.z0;
        m51 verificationData = adSessionData.A0;
        // The second chain mirrors the first: waitingRequests feeds a second m90, with last
        // argument 9, stored in finishedListeners, and that feeds a second a00, with last argument
        // 8, stored in delivery.
        this.waitingRequests = new ao0((m51) this.cacheQueue, accessLevelData, verificationData);

        accessLevelData = adSessionData.q;
        context1 = adSessionData.R;
        storedBaseData = adSessionData.j;
        displayInfoObject = new m90((m51) this.cacheQueue, accessLevelData, context1,
                            (m51) this.waitingRequests, (m51) this.cache,
                            adTransactionData, storedBaseData, 9);
        if (!(displayInfoObject instanceof c51)) {
            displayInfoObject = new c51(displayInfoObject);
        }
        this.finishedListeners = displayInfoObject;

        context1 = adSessionData.R;
        storedBaseData = adSessionData.j;
        displayInfoObject = new a00(context1,
                        (m51) this.cacheQueue, (m51) this.networkQueue,
                        (m51) this.finishedListeners, (m51) this.cache,
                        storedBaseData, 8);
        if (!(displayInfoObject instanceof c51)) {
            displayInfoObject = new c51(displayInfoObject);
        }
        this.delivery = displayInfoObject;
    }

    public RequestQueue(final pu adSessionData, Context context, String str, s0_2 options) {
        // Here network points at the instance itself and four fields keep the raw arguments; str
        // is stored without a check, while context and options are null-checked before going into
        // e51.
        network = this;
        networkQueue = adSessionData;
        sequenceGenerator = context;
        currentRequests = options;
        cacheQueue = str;

        Objects.requireNonNull(context, "instance cannot be null");
        cache = new e51(context);
        Objects.requireNonNull(options, "instance cannot be null");
        networkDispatchers = new e51(options);

        m51 appSessionHandler = new nv(adSessionData.p, 21);
        Object itemData = c51.c;
        if (!(appSessionHandler instanceof c51)) {
            appSessionHandler = new c51(appSessionHandler);
        }
        cacheDispatcher = appSessionHandler;

        mx functionReference = gi0.a;
        // waitingRequests and finishedListeners take the static gi0.a and p30.a, put into a new
        // c51 when they are not one already.
        waitingRequests = ((Object) functionReference instanceof c51) ? functionReference : new c51(functionReference);

        oj lifecycleManager = p30.a;
        finishedListeners = ((Object) lifecycleManager instanceof c51) ? lifecycleManager : new c51(lifecycleManager);

        // delivery is built last because fa0 takes cache, networkDispatchers, cacheDispatcher,
        // waitingRequests and finishedListeners as inputs.
        m51 viewGroupAdView = new fa0((m51) cache, adSessionData.q,
                            (m51) networkDispatchers, adSessionData.R,
                            (m51) cacheDispatcher, (m51) waitingRequests, yo0.a,
                            (m51) finishedListeners, 2);
        if (!(viewGroupAdView instanceof c51)) {
            viewGroupAdView = new c51(viewGroupAdView);
        }
        delivery = viewGroupAdView;
    }

    public void notifyFinished(Request request, int operationState) {
        // Listeners run while the list's monitor is held, so a listener that blocks also holds up
        // add on every other thread. add passes event 0.
        synchronized ((List) this.finishedListeners) {
            for (RequestEventListener listener : (List<RequestEventListener>) this.finishedListeners) {
                listener.onRequestEvent(request, operationState);
            }
        }
    }
}
