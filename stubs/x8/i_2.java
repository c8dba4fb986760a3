// Stand-in for the Realtime Database's QueryParams (x8.i_2): i = the default (whole node).
package x8;

public class i_2 {
    public static final i_2 i = new i_2();
}
