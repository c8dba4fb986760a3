// Stand-in for the Mobile Ads SDK internal type n6.i00 (no members used).
package n6;

public class i00 {
}
