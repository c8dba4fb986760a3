// Stand-in for the Mobile Ads SDK internal type n6.l10 (no members used).
package n6;

public class l10 {
}
