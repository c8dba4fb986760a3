// Stand-in for the Mobile Ads SDK internal type m5.n0_2 (no members used).
package m5;

public class n0_2 {
}
