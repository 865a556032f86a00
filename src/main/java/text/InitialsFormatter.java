package text;

/**
 * Puts two initials together.
 */
public final class InitialsFormatter {

    public static String join(String first, String second) {
        // No separator is added: "M" and "A" give "MA".
        return first + second;
    }
}
