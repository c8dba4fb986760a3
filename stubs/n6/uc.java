// Stand-in for the Mobile Ads SDK internal type n6.uc (no members used).
package n6;

public class uc {
}
