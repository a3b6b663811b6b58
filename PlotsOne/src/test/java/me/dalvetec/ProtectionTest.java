/*
 * Checks protection on Steve's plot at 0,0. A player with no rights who stands on it is refused,
 * and the event is cancelled, for each of seven actions. The owner and a holder of
 * PlotsOne.InteractInPlot pass, and nothing is cancelled for a player off every plot.
 */
package me.dalvetec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProtectionTest extends ServerTest {
    @BeforeEach
    void stevesPlot() {
        run("join Steve 0 0 PlotsOne.GivePlotTool PlotsOne.UsePlotMaker", "Steve /GivePlotTool", "Steve interact");
    }

    @Test
    void aStrangerOnAPlotIsRefused() {
        run("join Alex 300 300", "Alex move 50 -50");
        for (String action : List.of("break", "place", "ignite", "fill", "empty", "armorstand", "interact"))
            assertEquals(List.of("[Alex] Sorry, but you can't do that here!", "Alex " + action + ": cancelled"),
                    run("Alex " + action));
    }

    @Test
    void theOwnerAndInteractInPlotPassAndNothingIsCancelledOutsidePlots() {
        // Bob at 51,0 is just off Steve's plot, the same boundary that PlotTrackingTest shows.
        run("join Alex 10 10 PlotsOne.InteractInPlot", "join Bob 51 0", "Steve move 1 1");
        assertEquals(List.of("Steve break: not cancelled", "Alex place: not cancelled", "Bob ignite: not cancelled"),
                run("Steve break", "Alex place", "Bob ignite"));
    }
}
