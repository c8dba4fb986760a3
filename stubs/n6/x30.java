// Stand-in for the Mobile Ads SDK internal type n6.x30 (no members used).
package n6;

public class x30 {
}
