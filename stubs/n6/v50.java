// Stand-in for the Mobile Ads SDK internal type n6.v50 (no members used).
package n6;

public class v50 {
}
