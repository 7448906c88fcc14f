// Plain stand-in for the camera frames a code scanner reads (a device; not rebuilt).
package standin.camera;

/** What the scanner sees. */
public final class ScanFrames {
    private ScanFrames() {
    }

    /** The text of the code now in front of the camera (system property camera.code), or null when none is in view. */
    public static String nextCode() {
        String code = System.getProperty("camera.code");
        return code == null || code.isEmpty() ? null : code;
    }
}
