// Stand-in for CameraX ImageAnalysis.Analyzer's default getDefaultTargetResolution (none: the use case picks).
package camerax;

import android.util.Size;

import androidx.camera.core.ImageAnalysis;

public final class ResolutionDefaults {
    public static Size defaultResolution(ImageAnalysis.Analyzer analyzer) {
        return null;
    }
}
