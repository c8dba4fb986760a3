// Stand-in for the Mobile Ads SDK internal type n6.vn0 (no members used).
package n6;

public class vn0 {
}
