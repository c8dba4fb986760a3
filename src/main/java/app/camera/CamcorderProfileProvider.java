/*
 * Checks that the camera id parses as an integer, only logging a warning if it does not, then
 * loads the device's camcorder quirk and passes it to a new helper object.
 */
package app.camera;

import camerax.CameraLog;
import compat.CharacteristicsCompat;
import device.QuirkLoader;
import quirks.CamcorderQuirk;

public class CamcorderProfileProvider {
	public CamcorderProfileProvider(String cameraId,
		CharacteristicsCompat cameraCharacteristicsCompat) {
		try {
			Integer.parseInt(cameraId);
		} catch (NumberFormatException e) {
			CameraLog.warn("Camera2CamcorderProfileProvider",
				"Camera id is not an integer: " + cameraId + ", unable to create CamcorderProfileProvider");
		}
		CamcorderQuirk quirk = QuirkLoader.load(cameraCharacteristicsCompat).get(CamcorderQuirk.class);
		new androidx.appcompat.widget.m_2(quirk);
	}
}
