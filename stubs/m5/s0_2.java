// Stand-in for the Mobile Ads SDK internal type m5.s0_2 (no members used).
package m5;

public class s0_2 {
}
