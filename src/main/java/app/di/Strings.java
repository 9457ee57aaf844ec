package app.di;

/** Small arithmetic and string helpers the compiler's output shared between classes. */
public final class Strings {
    private Strings() {
    }

    /** y moved down by cos(angle) * padding: the end of the side bar bubble's upper curve. */
    public static double offsetByCosine(double angle, int padding, int y) {
        // The angle is in radians: angle 0, padding 10 and y 50 give 60.0.
        return y + Math.cos(angle) * padding;
    }

    /**
     * Returns the builder's whole text, not just value and suffix.
     */
    public static String appendWithSuffix(StringBuilder builder, String value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
