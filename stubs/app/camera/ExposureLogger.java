// Stand-in for a CameraX string-building helper (internal).
package app.camera;

public final class ExposureLogger {
    public static String format(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
