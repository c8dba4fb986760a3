/*
 * Collects signal values and tracks a one-time flag and period ids through six untyped fields
 * whose meaning is set by the constructor used. Built from ht0, rt0 and the four other sources,
 * collectSignals returns a HashMap that starts from collectBaseSignals and adds gai, did, dst and
 * doo, plus nt, vs and vf when their sources exist. Built from r00 and four collaborators,
 * impressionRecorded is an AtomicBoolean: b flips it once and calls m() and O0(view), and a and c
 * do nothing until that has happened. The static findMatch and isMatch pick the id in periodQueue
 * whose fields fit the uid and indices read from player, while computeResult rebuilds resultMap
 * from ids and timelines through addEntry.
 */
package app.ads2;

import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.io;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.no;
import com.google.android.gms.internal.ads.pk;
import com.google.android.gms.internal.ads.sg;
import com.google.android.gms.internal.ads.tn;
import com.google.android.gms.internal.ads.xn;
import com.google.android.gms.internal.ads.yn;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import n6.br;
import n6.cv;
import n6.do0;
import n6.dw0;
import n6.fo;
import n6.g00;
import n6.g6_2;
import n6.ht0;
import n6.i00;
import n6.i10;
import n6.kv0;
import n6.l6_2;
import n6.pp;
import n6.pu;
import n6.r00;
import n6.r9_2;
import n6.rt0;
import n6.s6_2;
import n6.sh0;
import n6.u6_2;
import n6.v50;
import n6.x30;
import n6.xa1;
import n6.z40;
import n6.zf0;

import z.j_2;

public final class AdSignalCollector implements g00, l5.c_2 {
    public final Object host;
    public Object sessionData;
    public Object resultMap;
    public Object reporter;
    public Object visitCounter;
    public Object impressionRecorded;

    public AdSignalCollector(RelativeLayout root, ImageView firstIcon, ImageView secondIcon, LinearLayout container,
                             TextView titleView, TextView subtitleView) {
        this.host = root;
        this.sessionData = firstIcon;
        this.resultMap = secondIcon;
        this.reporter = container;
        this.visitCounter = titleView;
        this.impressionRecorded = subtitleView;
    }

    @Override
    public void a() {
        // Before b has run this is a no-op; afterwards host's M0 receives a callback that casts
        // its argument to m5.a_2 and calls x() on it.
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.impressionRecorded;
        if (!atomicBoolean.get()) {
            return;
        }
        ((r00) this.host).M0(listener -> ((m5.a_2) listener).x());
    }

    public Map collectSignals() {
        Map baseSignals = this.collectBaseSignals();
        rt0 collectors = (rt0) this.sessionData;
        Task appStartCollector = collectors.f;
        a2_2 dateValue = collectors.d.zza();
        // When f succeeded, its result replaces the one from d.zza().
        if (appStartCollector.isSuccessful()) {
            dateValue = (a2_2) appStartCollector.getResult();
        }
        Boolean gaiValue = ((ht0) this.host).c();
        ((HashMap) baseSignals).put("gai", gaiValue);
        ((HashMap) baseSignals).put("did", dateValue.s0());
        ((HashMap) baseSignals).put("dst", Integer.valueOf(dateValue.h0() - 1));
        ((HashMap) baseSignals).put("doo", dateValue.e0());
        if (this.visitCounter != null) {
            g6_2 networkMonitor = ((g6_2) this.visitCounter);
            // nt stays -1 when no capabilities are stored or none of the checked transports is
            // present. NetworkCapabilities transport 4 is VPN, 1 is Wi-Fi and 0 is cellular, and
            // the first match wins, so a VPN running over Wi-Fi reports 2.
            long activeNetworkType = -1L;
            // All three checks read a while holding the g6_2.class lock, so a writer that takes
            // the same lock cannot replace it between checks.
            synchronized (g6_2.class) {
                NetworkCapabilities capabilities = networkMonitor.a;
                if (capabilities != null) {
                    if (capabilities.hasTransport(4)) {
                        activeNetworkType = 2L;
                    } else if (networkMonitor.a.hasTransport(1)) {
                        activeNetworkType = 1L;
                    } else if (networkMonitor.a.hasTransport(0)) {
                        activeNetworkType = 0L;
                    }
                }
            }
            ((HashMap) baseSignals).put("nt", Long.valueOf(activeNetworkType));
        }
        long totalTime;
        u6_2 viewTracker = ((u6_2) this.impressionRecorded);
        if (viewTracker != null) {
            // vs is b minus a only when d is set, e.g. a = 1000 and b = 1600 give 600; otherwise
            // it is -1.
            if (viewTracker.d) {
                totalTime = viewTracker.b - viewTracker.a;
            } else {
                totalTime = -1;
            }
            ((HashMap) baseSignals).put("vs", Long.valueOf(totalTime));
            viewTracker = ((u6_2) this.impressionRecorded);

            long totalInView = viewTracker.c;
            // Read-and-reset: vf reports c once, and a later call reports -1 until something sets
            // c again.
            viewTracker.c = -1L;
            ((HashMap) baseSignals).put("vf", Long.valueOf(totalInView));
        }
        return baseSignals;
    }

    /**
     * Mirrors the date lookup in collectSignals but uses g and e instead of f and d. The t entry
     * is a fresh Throwable, so it records the stack of the thread calling this method.
     */
    public Map collectBaseSignals() {
        HashMap baseSignals = new HashMap();
        rt0 collectors = (rt0) this.sessionData;
        Task appStartCollector = collectors.g;
        a2_2 initCollector = collectors.e.zza();
        a2_2 initInfo = appStartCollector.isSuccessful() ? (a2_2) appStartCollector.getResult() : initCollector;
        baseSignals.put("v", ((ht0) this.host).a());
        baseSignals.put("gms", ((ht0) this.host).b());
        baseSignals.put("int", initInfo.t0());
        baseSignals.put("up", ((l6_2) this.reporter).a);
        baseSignals.put("t", new Throwable());
        return baseSignals;
    }

    @Override
    public synchronized void b(View view) {
        // compareAndSet lets only the first call through, so m() and O0(view) run at most once per
        // instance; later calls return at once.
        if (!((AtomicBoolean) this.impressionRecorded).compareAndSet(false, true)) {
            return;
        }
        ((gg) this.visitCounter).m();
        ((sg) this.reporter).O0(view);
    }

    @Override
    public void c() {
        // Like a, this waits until b has flipped the flag before calling zza on both
        // collaborators.
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.impressionRecorded;
        if (!atomicBoolean.get()) {
            return;
        }
        ((i10) this.sessionData).zza();
        ((z40) this.resultMap).zza();
    }

    @Override
    public g00 d(do0 sessionConfig) {
        // d and f store their argument and return this, so calls can be chained before e builds
        // the result.
        this.sessionData = sessionConfig;
        return this;
    }

    @Override
    public g00 f(nk criteria) {
        this.resultMap = criteria;
        return this;
    }

    @Override
    public v50 e() {
        // e needs reporter, visitCounter and impressionRecorded to hold x30, i00 and sh0, which
        // the pu-only constructor leaves null; each is passed with its class to tn.g before use.
        // sessionData and resultMap come from earlier d and f calls, and the ninth cv argument is
        // always null.
        tn.g((x30) this.reporter, x30.class);
        tn.g((i00) this.visitCounter, i00.class);
        tn.g((sh0) this.impressionRecorded, sh0.class);
        return new cv(
        (pu)this.host,
        new r9_2(6),
        new r9_2(7),
        new pk(3),
        new j_2(2),
        (x30)this.reporter,
        (i00)this.visitCounter,
        (sh0)this.impressionRecorded,
        null,
        (do0)this.sessionData,
        (nk)this.resultMap);
    }

    public AdSignalCollector(pp period) {
        this.host = period;
        kv0 defaultList = xn.t;
        this.sessionData = io.w;
        this.resultMap = no.y;
    }

    public AdSignalCollector(pu component) {
        this.host = component;
    }

    /**
     * periodUid is null when the timeline is empty, and isMatch then fails for every candidate
     * whose a is non-null. The queue is searched in order and the first match wins; playingPeriod
     * is tried only when the queue is empty.
     */
    public static xa1 findMatch(fo player, xn periodQueue, xa1 playingPeriod, pp period) {
        Object periodUid;
        br timeline = player.k();
        int currentIndex = player.h();
        if (timeline.o()) {
            periodUid = null;
        } else {
            periodUid = timeline.f(currentIndex);
        }
        if (!player.p() && !timeline.o()) {
            pp currentPeriod = timeline.d(currentIndex, period, false);
            player.m();
            int unusedFlag = zf0.a;
            Objects.requireNonNull(currentPeriod);
        }
        for (int i = 0; i < periodQueue.size(); i += 1) {
            xa1 candidate = (xa1) periodQueue.get(i);
            // nextAdGroupIndex is always -1 here, so when p() is false only ids with b == -1 and e
            // == -1 can match.
            if (isMatch(candidate, periodUid, player.p(), player.f(), player.b(), -1)) {
                return candidate;
            }
        }
        if (periodQueue.isEmpty() && playingPeriod != null
                && isMatch(playingPeriod, periodUid, player.p(), player.f(), player.b(), -1)) {
            return playingPeriod;
        }
        return null;
    }

    /**
     * The uid must be equal first. When isPlayingAd is true, b and c must equal adGroupIndex and
     * adIndex; otherwise b must be -1 and e must equal nextAdGroupIndex. For example, with
     * isPlayingAd true, adGroupIndex 0 and adIndex 1, an id with b 0 and c 1 matches and one with
     * b -1 does not.
     */
    public static boolean isMatch(xa1 periodId, Object obj, boolean isPlayingAd, int adGroupIndex, int adIndex,
            int nextAdGroupIndex) {
        if (!periodId.a.equals(obj)) {
            return false;
        }
        if (isPlayingAd) {
            if (periodId.b != adGroupIndex || periodId.c != adIndex) {
                return false;
            }
        } else if (periodId.b != -1 || periodId.e != nextAdGroupIndex) {
            return false;
        }
        return true;
    }

    public AdSignalCollector(r00 functionReference, i10 callbackData, z40 pingerController, sg nextAdClickEventData, gg adClickEventData) {
        // The flag starts false so the first call to b gets through.
        this.impressionRecorded = new AtomicBoolean(false);
        this.host = functionReference;
        this.sessionData = callbackData;
        this.resultMap = pingerController;
        this.reporter = nextAdClickEventData;
        this.visitCounter = adClickEventData;
    }

    public AdSignalCollector(ht0 environment, rt0 collectors, s6_2 dataSource, l6_2 uptimeSource, g6_2 networkMonitor,
            u6_2 viewTracker) {
        this.host = environment;
        this.sessionData = collectors;
        this.resultMap = dataSource;
        this.reporter = uptimeSource;
        this.visitCounter = networkMonitor;
        this.impressionRecorded = viewTracker;
    }

    public void addEntry(dw0 builder, xa1 periodId, br timeline) {
        // A null id adds nothing. An id whose uid the given timeline knows is added with that
        // timeline; otherwise the timeline stored for it in the current resultMap is used, and if
        // none is stored the id is left out.
        if (periodId == null) {
            return;
        }
        if (timeline.a(periodId.a) != -1) {
            builder.a(periodId, timeline);
            return;
        }
        br storedTimeline = (br) ((yn) this.resultMap).get(periodId);
        if (storedTimeline != null) {
            builder.a(periodId, storedTimeline);
        }
    }

    public void computeResult(br timeline) {
        // With an empty queue, visitCounter, impressionRecorded and reporter are added in that
        // order, each skipped if m2_2.b reports it equal to one already considered; otherwise
        // every queued id is added, plus reporter when the queue lacks it.
        dw0 builder = new dw0();
        if (((xn) this.sessionData).isEmpty()) {
            addEntry(builder, (xa1) this.visitCounter, timeline);
            if (!m2_2.b((xa1) this.impressionRecorded, (xa1) this.visitCounter)) {
                addEntry(builder, (xa1) this.impressionRecorded, timeline);
            }
            if (!m2_2.b((xa1) this.reporter, (xa1) this.visitCounter)
                    && !m2_2.b((xa1) this.reporter, (xa1) this.impressionRecorded)) {
                addEntry(builder, (xa1) this.reporter, timeline);
            }
        } else {
            for (int i = 0; i < ((xn) this.sessionData).size(); i++) {
                addEntry(builder, (xa1) ((xn) this.sessionData).get(i), timeline);
            }
            if (!((xn) this.sessionData).contains((xa1) this.reporter)) {
                addEntry(builder, (xa1) this.reporter, timeline);
            }
        }
        // resultMap is replaced only here, so every addEntry above still reads the previous map
        // for its fallback timelines.
        this.resultMap = builder.b();
    }
}
