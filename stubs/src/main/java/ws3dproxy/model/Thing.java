/*
 * Keeps the corners as given, unordered; World.thingsWithin takes their min and max itself.
 */
package ws3dproxy.model;

/**
 * Stand-in for the WS3D client's thing: a brick, a food or a jewel with its bounding box.
 */
public class Thing {

    public int category;

    private final String name;
    private final double x1;
    private final double y1;
    private final double x2;
    private final double y2;

    Thing(String name, int category, double x1, double y1, double x2, double y2) {
        this.name = name;
        this.category = category;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public String getName() {
        return name;
    }

    public double getX1() {
        return x1;
    }

    public double getY1() {
        return y1;
    }

    public double getX2() {
        return x2;
    }

    public double getY2() {
        return y2;
    }

    @Override
    public String toString() {
        return name + " (category " + category + ") at (" + x1 + ", " + y1 + ")-(" + x2 + ", " + y2 + ")";
    }
}
