// Stand-in for a language runtime's text helpers.
package unnamed;

public final class TextOps {
    public static String fromChar(char c) {
        return String.valueOf(c);
    }

    public static boolean isBlank(String text) {
        return text.trim().isEmpty();
    }
}
