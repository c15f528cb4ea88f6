package net.solvevex.plum.interaction.testapp;

/**
 * A bean with a name and a price, used as parameter, result and list item in the tests.
 */
public class Item {
    private static final long serialVersionUID = 1L;
    private String name;
    private Long price;

    public Item() {
    }

    public Item(String name, Long price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }
}
