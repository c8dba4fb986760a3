// Stand-in for CameraX camera2 CamcorderProfileResolutionValidator (internal; the name sits in this package).
package androidx.appcompat.widget;

import quirks.CamcorderQuirk;

public final class m_2 {
    public final CamcorderQuirk quirk;

    public m_2(CamcorderQuirk quirk) {
        this.quirk = quirk;
    }
}
