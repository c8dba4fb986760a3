// Stand-in for the Mobile Ads SDK internal ad event listener (m5.a_2).
package m5;

public interface a_2 {
    void x();
}
