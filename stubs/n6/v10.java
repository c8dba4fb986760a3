// Stand-in for the Mobile Ads SDK internal type n6.v10 (no members used).
package n6;

public class v10 {
}
