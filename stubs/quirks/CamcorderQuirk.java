// Stand-in for CameraX camera2 CamcorderProfileResolutionQuirk (internal; legacy-level cameras).
package quirks;

public final class CamcorderQuirk {
}
