// Stand-in for CameraX camera2 CameraCharacteristicsCompat (internal): reads a camera's characteristics.
package compat;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsCompat {
    final CameraCharacteristics characteristics;

    public CharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return this.characteristics.get(key);
    }
}
