/**
 * Holds fixed screen layout constants: a 640 by 360 screen, with other positions derived from
 * those sizes by fixed offsets.
 */
interface Layout
{
  static int screenWidth =  initScreenWidth();
  static int screenHeight = initScreenHeight();
  static int hudY =         initHudY();

  static int footerY =      screenWidth - 120;
  static int menuX =        screenHeight - 115;
  static int menuRightX =   screenWidth - 120;
  static int panelY =       screenHeight - 220;

  static int initScreenWidth()
  {
    return 640;
  }

  static int initScreenHeight()
  {
    return 360;
  }

  static int initHudY()
  {
    // Half the height plus 15: 180 + 15 = 195.
    return (360 >> 1) + 15;
  }
}
