package ws3dproxy;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import ws3dproxy.model.Creature;
import ws3dproxy.model.World;

/**
 * Stand-in for the WS3D client's connection to the world server. The server is not rebuilt:
 * each new proxy starts a fresh in-memory world, as connecting to a server just started, and
 * makes it the one that {@link CommandUtility}'s commands act on. When the system property
 * "ws3d.world" names a file, the world is first filled from it, one thing a line:
 * "category x1 y1 x2 y2".
 */
public class WS3DProxy {

    static World current;

    private final World world = new World();

    public WS3DProxy() {
        String file = System.getProperty("ws3d.world");
        if (file != null) {
            try {
                for (String line : Files.readAllLines(Paths.get(file))) {
                    String[] f = line.trim().split("\\s+");
                    if (f.length == 5) {
                        world.addThing(Integer.parseInt(f[0]), Double.parseDouble(f[1]), Double.parseDouble(f[2]),
                                Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot read the world file " + file, e);
            }
        }
        current = world;
    }

    public Creature createCreature(double x, double y, double pitch) {
        return world.addCreature(x, y, pitch);
    }

    public World getWorld() {
        return world;
    }
}
