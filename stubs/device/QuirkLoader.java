// Stand-in for CameraX camera2 CameraQuirks (internal): the quirks that apply to one camera.
package device;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;

import java.util.ArrayList;
import java.util.List;

import compat.CharacteristicsCompat;
import quirks.CamcorderQuirk;

public final class QuirkLoader {
    /**
     * Adds only one quirk, for legacy hardware; the real loader checks many device and camera
     * conditions.
     */
    public static Quirks load(CharacteristicsCompat characteristics) {
        Quirks quirks = new Quirks();
        Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (level != null && level == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
            quirks.list.add(new CamcorderQuirk());
        }
        return quirks;
    }

    public static final class Quirks {
        final List<Object> list = new ArrayList<>();

        public <T> T get(Class<T> type) {
            for (Object quirk : this.list) {
                if (type.isInstance(quirk)) {
                    return type.cast(quirk);
                }
            }
            return null;
        }
    }
}
