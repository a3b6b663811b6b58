/*
 * Checks that a player's commands and an interact event reach the plugin through its declared
 * commands and listeners, and that the plot made this way is saved as plots.1 under the name
 * Steve-1.
 */
package me.dalvetec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class PlotsOneTest extends ServerTest {
    @Test
    void playersCommandsAndEventsReachThePlugin() {
        assertEquals(List.of("[Steve] Your Tool durability is: 1", "[Steve] Plot with name \"Steve-1\" was created!",
                        "Steve interact: not cancelled"),
                run("join Steve 0 0 PlotsOne.GivePlotTool PlotsOne.CheckToolLevel PlotsOne.UsePlotMaker",
                        "Steve /GivePlotTool", "Steve /CheckToolDurability", "Steve interact"));
        assertEquals("Steve-1", plotsFile().getString("plots.1.PlotName"));
    }
}
