package unnamed;

/**
 * Keeps the asset name of the font chosen in the font list.
 */
public class FontHelper {

    private static String fontName;

    /**
     * Records the chosen font's asset name.
     */
    public static void setFontName(String name) {
        fontName = name;
    }

    public static String getFontName() {
        return fontName;
    }
}
