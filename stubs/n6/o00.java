// Stand-in for the Mobile Ads SDK internal type n6.o00 (no members used).
package n6;

public class o00 {
}
