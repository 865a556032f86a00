package utils;

import java.util.Random;

/**
 * A fixed set of colours, dark enough for white text, picked at random.
 */
public final class ColorPalette {

    public static final ColorPalette DEFAULT = new ColorPalette(new int[]{
            0xFF5D4037, 0xFF455A64, 0xFF00796B, 0xFF303F9F, 0xFF7B1FA2,
            0xFFC62828, 0xFF2E7D32, 0xFFEF6C00, 0xFF0277BD, 0xFF6D4C41
    });

    /**
     * The array is kept as given, not copied; it must not be empty, because nextInt(0) throws.
     */
    private final int[] colors;
    private final Random random = new Random();

    public ColorPalette(int[] colors) {
        this.colors = colors;
    }

    public int getRandomColor() {
        return colors[random.nextInt(colors.length)];
    }
}
