// Stand-in for the Mobile Ads SDK internal provider (oj).
package n6;

public final class oj implements m51 {
}
