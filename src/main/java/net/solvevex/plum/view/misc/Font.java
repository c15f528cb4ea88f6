package net.solvevex.plum.view.misc;

/**
 * Font settings of a component. A null size or weight leaves the inherited one.
 */
public class Font {
  private String size;
  private FontWeight weight;

  public Font() {
  }

  /**
   * @param size a CSS font-size value, such as "large" or "12px"
   */
  public Font(String size) {
    this.size = size;
  }

  public String getSize() {
    return size;
  }

  public void setSize(String size) {
    this.size = size;
  }

  public FontWeight getWeight() {
    return weight;
  }

  public void setWeight(FontWeight weight) {
    this.weight = weight;
  }
}
