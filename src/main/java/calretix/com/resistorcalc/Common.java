package calretix.com.resistorcalc;

/**
 * Values shared between screens. MainActivity sets lineNum (3 to 6 bands) before it starts
 * Content, which reads it in onCreate to hide rows.
 */
public class Common {

    /**
     * Static, so it keeps only the last band count chosen. It is 0 until one is chosen.
     */
    static int lineNum;
}
