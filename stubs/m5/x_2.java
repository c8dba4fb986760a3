// Stand-in for the Mobile Ads SDK internal type m5.x_2 (no members used).
package m5;

public class x_2 {
}
