/**
 * Fixed 348 by 240 screen size, plus positions measured back from the right and bottom edges, for
 * example 348 - 70 = 278.
 */
interface ScreenMetrics {
    int SCREEN_WIDTH = screenWidth();
    int SCREEN_HEIGHT = screenHeight();
    int HALF_SCREEN_HEIGHT = halfScreenHeight();

    int BOTTOM_OFFSET = SCREEN_WIDTH - 70;
    int LOWER_Y = SCREEN_HEIGHT - 75;
    int RIGHT_OFFSET = SCREEN_WIDTH - 80;
    int UPPER_Y = SCREEN_HEIGHT - 145;

    static int screenWidth() {
        return 348;
    }

    static int screenHeight() {
        return 240;
    }

    /**
     * 240 >> 1 = 120.
     */
    static int halfScreenHeight() { return ScreenMetrics.screenHeight() >> 1; }
}
