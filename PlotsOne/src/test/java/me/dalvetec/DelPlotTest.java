/*
 * Checks /plot delPlot. The console and holders of PlotsOne.plot.delPlot may delete any plot,
 * while a holder of only PlotsOne.plot.delPlot.forPlayer may delete just his own. After a deletion
 * the plot is no longer found by name, and its isActive flag in plots.yml reads false.
 */
package me.dalvetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DelPlotTest extends ServerTest {
    @BeforeEach
    void plots() {
        // Makes plots 1 to 3, named Steve-1, Alex-1 and Bob-1, each owner's name plus his first
        // plot's count.
        run("plot createPlot Steve 0 0", "plot createPlot Alex 500 500", "plot createPlot Bob 1000 1000");
    }

    @Test
    void theConsoleAndAdminsDeleteAnyPlotAndAPlayerHisOwn() {
        // Carl-1 is created after three deletions, so deleted plots do not block creating a new
        // one.
        assertEquals(List.of("[console] The plot was deleted!", "[Admin] The plot was deleted!",
                        "[Steve] The plot was deleted!", "[console] Plot with name \"Carl-1\" was created!"),
                run("plot delPlot Bob-1", "join Admin 2000 0 PlotsOne.plot.delPlot", "Admin /plot delPlot Alex-1",
                        "join Steve 2000 0 PlotsOne.plot.delPlot.forPlayer", "Steve /plot delPlot Steve-1",
                        "plot createPlot Carl 10 10"));
        for (int plot = 1; plot <= 3; plot++)
            assertFalse(plotsFile().getBoolean("plots." + plot + ".isActive"));
    }

    @Test
    void delPlotRefusals() {
        run("join Steve 0 0 PlotsOne.plot.delPlot.forPlayer", "join Alex 500 500");
        // Refusals come in this order: deleting another player's plot, no permission at all, an
        // unknown name, and a missing name, which has only one argument.
        assertEquals(List.of("[Steve] sorry, but you can't delete someone else's plot.",
                        "[Alex] Sorry, but you don't have permission to do that.",
                        "[console] Sorry, but there's no plot with name Carl-1",
                        "[console] sorry, but you must type plot name."),
                run("Steve /plot delPlot Alex-1", "Alex /plot delPlot Alex-1", "plot delPlot Carl-1", "plot delPlot"));
        // Deleting Alex-1 a second time reports no such plot, so lookup by name skips deleted
        // plots.
        assertEquals(List.of("[console] The plot was deleted!", "[console] Sorry, but there's no plot with name Alex-1"),
                run("plot delPlot Alex-1", "plot delPlot Alex-1"));
    }
}
