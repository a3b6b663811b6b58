/*
 * Covers the Plot Maker item. /GivePlotTool gives a player one, with its durability stored under
 * PlotsOne.key, and /CheckToolDurability reports that number. An interact event with the item, by
 * a player with PlotsOne.UsePlotMaker, makes a plot centred where he stands and uses up one point.
 * When the last point is used the item is gone. The tests also list each refusal message and when
 * it is given.
 */
package me.dalvetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class PlotMakerTest extends ServerTest {
    @Test
    void givePlotToolGivesAnOnlinePlayerAPlotMakerOfTheDurabilityAsked() {
        // Without a number the durability is 1; "3" gives 3.
        run("join Admin 0 0 PlotsOne.GivePlotTool", "join Steve 0 0 PlotsOne.CheckToolLevel",
                "join Alex 0 0 PlotsOne.CheckToolLevel", "Admin /GivePlotTool Steve", "Admin /GivePlotTool Alex 3");
        assertEquals(List.of("[Steve] Your Tool durability is: 1", "[Alex] Your Tool durability is: 3"),
                run("Steve /CheckToolDurability", "Alex /CheckToolDurability"));
    }

    @Test
    void givePlotToolRefusals() {
        run("join Admin 0 0 PlotsOne.GivePlotTool PlotsOne.CheckToolLevel", "join Steve 0 0 PlotsOne.CheckToolLevel");
        // The order of checks: the giver's permission, the target being online, the number being
        // numeric, and then at least 1. The console gets its own refusal with or without a target,
        // so with no name the tool goes to the sender.
        assertEquals(List.of("[Steve] Sorry, but you don't have permission",
                        "[Admin] Sorry, but player is not online",
                        "[Admin] Sorry, but player is not online",
                        "[Admin] Sorry, but item durability must be a number!",
                        "[Admin] Sorry, but durability must be minimum 1",
                        "[console] Sorry, but you can't give console item.",
                        "[console] Sorry, but you can't give console item."),
                run("Steve /GivePlotTool", "Admin /GivePlotTool Bob", "Admin /GivePlotTool Bob 2",
                        "Admin /GivePlotTool Steve x", "Admin /GivePlotTool Steve 0", "GivePlotTool", "GivePlotTool Steve"));
        // Every give was refused, so Steve's hand is empty and reads as air, which is not a Plot
        // Maker.
        assertEquals(List.of("[Steve] This item isn't Plot Maker!"), run("Steve /CheckToolDurability"));
    }

    @Test
    void checkToolDurabilityRefusals() {
        run("join Steve 0 0 PlotsOne.CheckToolLevel", "join Alex 0 0");
        assertEquals(List.of("[Steve] This item isn't Plot Maker!", "[Alex] Sorry, but you don't have permission",
                        "[console] Sorry, but you can't do this command"),
                run("Steve /CheckToolDurability", "Alex /CheckToolDurability", "CheckToolDurability"));
    }

    @Test
    void aPlotMakerMakesAPlotWhereThePlayerStandsUntilItIsWornOut() {
        run("join Admin 1000 1000 PlotsOne.GivePlotTool", "join Steve 30 -40 PlotsOne.UsePlotMaker PlotsOne.CheckToolLevel",
                "Admin /GivePlotTool Steve 2");
        // A left click does nothing. The interact then creates Steve-1, printed before the event's
        // own line, and durability drops from 2 to 1.
        assertEquals(List.of("Steve leftclick: not cancelled", "[Steve] Plot with name \"Steve-1\" was created!",
                        "Steve interact: not cancelled", "[Steve] Your Tool durability is: 1"),
                run("Steve leftclick", "Steve interact", "Steve /CheckToolDurability"));
        YamlConfiguration plots = plotsFile();
        assertTrue(plots.getBoolean("plots.1.isActive"));
        assertEquals("Steve", plots.getString("plots.1.Owners.Owner1.nickname"));
        assertTrue(plots.getBoolean("plots.1.Owners.Owner1.isActive"));
        // The centre is the player's x and z at the moment of use, here 30 and -40.
        assertEquals(30, plots.getDouble("plots.1.centre.x"));
        assertEquals(-40, plots.getDouble("plots.1.centre.z"));

        // At 131,-140, 101 along x and 100 along z from the first centre, a second plot is
        // allowed. It uses the last point, so the item is no longer there to check.
        assertEquals(List.of("[Steve] Plot with name \"Steve-2\" was created!", "Steve interact: not cancelled",
                        "[Steve] This item isn't Plot Maker!"),
                run("Steve teleport 131 -140", "Steve interact", "Steve /CheckToolDurability"));
    }

    @Test
    void aPlotMakerIsRefusedNearAnActivePlotAndWithoutPermission() {
        // Steve's interact makes plot 1 at 0,0. Bob's bare /GivePlotTool gives a Plot Maker to Bob
        // himself, but Bob lacks PlotsOne.UsePlotMaker.
        run("join Steve 0 0 PlotsOne.UsePlotMaker", "join Alex 100 -100 PlotsOne.UsePlotMaker PlotsOne.CheckToolLevel",
                "join Bob 1000 1000 PlotsOne.GivePlotTool PlotsOne.CheckToolLevel", "Bob /GivePlotTool Steve",
                "Bob /GivePlotTool Alex", "Bob /GivePlotTool", "Steve interact");
        // Alex at 100,-100 is refused as too close and Bob gets no reply at all. Neither event is
        // cancelled, and both keep durability 1, so a refused use costs nothing.
        assertEquals(List.of("[Alex] Sorry, but Steve's plot is too close to you.", "Alex interact: not cancelled",
                        "[Alex] Your Tool durability is: 1", "Bob interact: not cancelled", "[Bob] Your Tool durability is: 1"),
                run("Alex interact", "Alex /CheckToolDurability", "Bob interact", "Bob /CheckToolDurability"));
        assertFalse(plotsFile().contains("plots.2"));
    }
}
