// Stand-in for the Mobile Ads SDK internal app component (pu): its providers.
package n6;

public class pu {
    public m51 z0;
    public m51 A0;
    public m51 q;
    public m51 R;
    public m51 j;
    public m51 p;
}
