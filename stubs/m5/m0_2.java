// Stand-in for the Mobile Ads SDK internal type m5.m0_2 (no members used).
package m5;

public class m0_2 {
}
