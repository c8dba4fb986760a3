// Stand-in for the Mobile Ads SDK internal type n6.s6_2 (no members used).
package n6;

public class s6_2 {
}
