package ws3dproxy.model;

/**
 * Stand-in for the WS3D client's point in the world.
 */
public class WorldPoint {

    private final double x;
    private final double y;

    public WorldPoint() {
        this(0, 0);
    }

    public WorldPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
