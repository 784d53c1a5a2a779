/*
 * Screen layout
 */
interface ScreenLayout {

    /*
     * Screen constants
     */
    public static final int screenWidth = defaultScreenWidth();
    /**
     * Constants initialize in textual order, so those below see these values.
     */
    public static final int screenHeight = defaultScreenHeight();
    public static final int centerYOffset = defaultCenterYOffset();

    /**
     * 320 - 60 - 30 gives 230.
     */
    public static final int leftX = screenWidth - 60 - 30;
    /**
     * With height 240, bottomY is 165 and topY is 100.
     */
    public static final int bottomY = screenHeight - 75;
    /**
     * 320 - 70 gives 250.
     */
    public static final int rightX = screenWidth - 70;
    public static final int topY = screenHeight - 140;
    
    public static int defaultScreenWidth() {
        return 320;
    }
    
    public static int defaultScreenHeight() {
        return 240;
    }
    
    public static int defaultCenterYOffset() {
        // (240 >> 1) - 16 gives 104, sixteen pixels above the vertical middle.
        return (defaultScreenHeight() >> 1) - 16;
    }
}
