// Stand-in for the Mobile Ads SDK internal type n6.sh0 (no members used).
package n6;

public class sh0 {
}
