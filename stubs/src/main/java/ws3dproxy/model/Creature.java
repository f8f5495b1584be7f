package ws3dproxy.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Stand-in for the WS3D client's creature, living in the in-memory {@link World}. It sees the
 * things within {@link #VISION_RANGE} units of where it stands; its fuel falls by one a second
 * and rises when it eats.
 */
public class Creature {

    private static final double VISION_RANGE = 200;
    private static final double FULL = 1000;

    private final World world;
    private final Vector<Leaflet> leaflets = new Vector<>();
    private final List<Thing> sack = new ArrayList<>();
    private List<Thing> thingsInVision = new ArrayList<>();
    private double x;
    private double y;
    private double pitch;
    private double fuel = FULL;
    private long lastUpdate = System.currentTimeMillis();

    Creature(World world, double x, double y, double pitch, Leaflet leaflet) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.pitch = pitch;
        leaflets.add(leaflet);
    }

    /** Starts the creature's clock: its fuel falls from now on. */
    public void start() {
        lastUpdate = System.currentTimeMillis();
    }

    /** Refreshes the fuel and what the creature sees. */
    public void updateState() {
        long now = System.currentTimeMillis();
        fuel = Math.max(0, fuel - (now - lastUpdate) / 1000.0);
        lastUpdate = now;
        thingsInVision = world.thingsWithin(VISION_RANGE, x, y);
    }

    public List<Thing> getThingsInVision() {
        return thingsInVision;
    }

    public WorldPoint getPosition() {
        return new WorldPoint(x, y);
    }

    public double getFuel() {
        return fuel;
    }

    public Vector<Leaflet> getLeaflets() {
        return leaflets;
    }

    public void moveTo(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /** Turns where it stands; returns the new pitch. */
    public double turn(double turn) {
        pitch = (pitch + turn) % 360;
        return pitch;
    }

    public void eat() {
        fuel = Math.min(FULL, fuel + 300);
    }

    /** Returns how many things the sack now holds. */
    public int putInSack(Thing jewel) {
        sack.add(jewel);
        return sack.size();
    }
}
