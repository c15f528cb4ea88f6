package net.solvevex.plum.view.misc;

/**
 * An RGB color, each channel 0 to 255.
 */
public class Color {
  public static final Color BLACK = new Color(0, 0, 0);
  public static final Color WHITE = new Color(255, 255, 255);
  public static final Color RED = new Color(255, 0, 0);
  public static final Color BLUE = new Color(0, 0, 255);

  private int red;
  private int green;
  private int blue;

  public Color(int red, int green, int blue) {
    this.red = red;
    this.green = green;
    this.blue = blue;
  }

  /**
   * Six hex digits without '#', for example "FF0000" for red.
   */
  public String getAsHex() {
    return String.format("%02X%02X%02X", red, green, blue);
  }
}
