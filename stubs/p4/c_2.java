// Stand-in for the Mobile Ads SDK's client API entry (p4.c_2); the in-process stand-in needs no state.
package p4;

public class c_2 {
}
