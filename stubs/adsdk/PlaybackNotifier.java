// Stand-in for the Mobile Ads SDK internal playback notifier: a listener and the playback source it reports.
package adsdk;

public class PlaybackNotifier {
    public final Listener listener;
    public final Source source;

    public PlaybackNotifier(Listener listener, Source source) {
        this.listener = listener;
        this.source = source;
    }

    public interface Listener {
        void onStateChanged(int state, long position, long duration, boolean flag);
    }

    public interface Source {
        int getState();

        long getPosition();

        long getDuration();
    }
}
