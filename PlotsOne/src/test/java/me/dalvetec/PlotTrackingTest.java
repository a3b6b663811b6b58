/*
 * Checks that a player is told when he reaches a plot or goes back to wilderness, once for each
 * change. His state is recorded in plots.yml under PlayerStatus and his UUID, and the test reads
 * the on-plot flag, plot name and plot number there. Each test starts with Steve's plot at 0,0,
 * made with a Plot Maker.
 */
package me.dalvetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlotTrackingTest extends ServerTest {
    /**
     * The name-based UUID of "OfflinePlayer:Alex"; it must match the UUID the server gives Alex
     * for these keys to find his record.
     */
    private static final String ALEX = "PlayerStatus." + UUID.nameUUIDFromBytes("OfflinePlayer:Alex".getBytes(StandardCharsets.UTF_8));

    @BeforeEach
    void stevesPlot() {
        run("join Steve 0 0 PlotsOne.GivePlotTool PlotsOne.UsePlotMaker", "Steve /GivePlotTool", "Steve interact");
    }

    @Test
    void joiningOrMovingOntoAPlotIsToldOnceAndRecorded() {
        // Alex joins outside at -50,50 and is told once on moving to 0,0; the further move to
        // 10,10 stays on the plot and prints nothing.
        assertEquals(List.of("[Alex] You are on Steve's plot!"), run("join Alex -50 50", "Alex move 0 0", "Alex move 10 10"));
        YamlConfiguration plots = plotsFile();
        assertTrue(plots.getBoolean(ALEX + ".isOnPlot"));
        assertEquals("Steve-1", plots.getString(ALEX + ".PlotName"));
        assertEquals(1, plots.getInt(ALEX + ".plotNumber"));

        // 51,0 is already off Steve's plot, and going on to 200,0 stays in wilderness and prints
        // nothing; leaving also removes plotNumber.
        assertEquals(List.of("[Alex] You're in wilderness!"), run("Alex move 51 0", "Alex move 200 0"));
        assertFalse(plotsFile().getBoolean(ALEX + ".isOnPlot"));
        assertFalse(plotsFile().contains(ALEX + ".plotNumber"));
    }

    @Test
    void teleportingOntoAPlotIsTold() {
        assertEquals(List.of("[Alex] You are on Steve's plot!"), run("join Alex 500 500", "Alex teleport 20 -20"));
        // A teleport within the same plot prints nothing.
        assertEquals(List.of(), run("Alex teleport 0 0"));
    }

    @Test
    void goingStraightFromOnePlotOntoAnotherIsToldAndRecorded() {
        // Alex's plot at 101,0 lies beside Steve's. At 60,0 Alex is on his own plot, 41 from its
        // centre, and teleporting to 0,0 switches him to Steve's plot with no wilderness message
        // in between.
        run("plot createPlot Alex 101 0", "join Alex 0 0");
        assertEquals(List.of("[Alex] You are on Alex's plot!", "Alex break: not cancelled",
                        "[Alex] You are on Steve's plot!", "[Alex] Sorry, but you can't do that here!", "Alex break: cancelled",
                        "[Alex] You are on Alex's plot!", "Alex break: not cancelled"),
                run("Alex move 60 0", "Alex break", "Alex teleport 0 0", "Alex break", "join Alex 101 0", "Alex break"));
    }
}
