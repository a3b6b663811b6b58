package me.dalvetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class CreatePlotTest extends ServerTest {
    @Test
    void createPlotMakesActivePlotsOwnedByTheUser() {
        // A plot made without a name is called "<user>-<count>". Carl, with the create permission,
        // makes a named plot for Alex. Alex then joins 10 blocks from Steve's centre, inside its
        // ±50 square.
        assertEquals(List.of("[console] Plot with name \"Steve-1\" was created!",
                        "[Carl] Plot with name \"Home\" was created!", "[Alex] You are on Steve's plot!"),
                run("plot createPlot Steve 0 0", "join Carl 500 500 plotsOne.plot.createPlot",
                        "Carl /plot createPlot Alex Home 300 -300", "join Alex 10 10"));
        YamlConfiguration plots = plotsFile();
        assertEquals("Steve-1", plots.getString("plots.1.PlotName"));
        assertEquals("Home", plots.getString("plots.2.PlotName"));
        for (String plot : List.of("plots.1", "plots.2"))
            assertTrue(plots.getBoolean(plot + ".isActive") && plots.getBoolean(plot + ".Owners.Owner1.isActive"));
        assertEquals("Steve", plots.getString("plots.1.Owners.Owner1.nickname"));
        assertEquals("Alex", plots.getString("plots.2.Owners.Owner1.nickname"));
    }

    @Test
    void createPlotRefusals() {
        run("plot createPlot Steve 0 0", "join Alex 500 500");
        // Both coordinates must be numbers, with or without a plot name. Centres exactly 100 from
        // Steve's on both axes are still too close.
        assertEquals(List.of("[console] sorry, but coordinate must be a number!",
                        "[console] sorry, but coordinate must be a number!",
                        "[console] Sorry, but Steve's plot is too close to you.",
                        "[console] Sorry, but Steve's plot is too close to you.",
                        "[Alex] Sorry, but you don't have permission to do that!",
                        "[Alex] Sorry, but you don't have permission to do that!",
                        "[console] to use this command type: /plot createPlot <username> [plotname] <x> <z>"),
                run("plot createPlot Alex 1 x", "plot createPlot Alex Home x 1", "plot createPlot Alex 100 -100",
                        "plot createPlot Alex Home -100 100", "Alex /plot createPlot Alex 500 500",
                        "Alex /plot createPlot Alex Home 500 500", "plot createPlot Alex"));
        // None of the refusals wrote a second plot.
        assertFalse(plotsFile().contains("plots.2"));
    }
}
