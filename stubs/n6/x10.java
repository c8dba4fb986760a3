// Stand-in for the Mobile Ads SDK internal type n6.x10 (no members used).
package n6;

public class x10 {
}
