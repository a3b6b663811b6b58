/*
 * Checks adding and deleting a plot's owners and members through /plot subcommands, and how this
 * changes who may build there. A console-made plot, Steve-1, holds two plain players who stand
 * inside it. Adding one of them lets him break or place blocks, and deleting him refuses those
 * actions again. Plot.getOwner counts owners from 1 and reads plots.yml when it is called.
 */
package me.dalvetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import me.dalvetec.Exceptions.OwnerIsNotActiveException;
import me.dalvetec.Exceptions.PlotConfigurationFileIndexOutOfBoundsException;
import me.dalvetec.classes.Plot;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OwnersAndMembersTest extends ServerTest {
    @BeforeEach
    void stevesPlot() {
        // The console creates plot 1, Steve-1, with Steve as its first owner; Alex and Bob join at
        // points inside it, with no permissions.
        run("plot createPlot Steve 0 0", "join Alex 10 10", "join Bob 20 20");
    }

    @Test
    void anAddedOwnerMayBuildUntilHeIsDeleted() {
        // Deletion matches the plot and player names without case, and its reply repeats the names
        // as typed, here in lower case.
        assertEquals(List.of("[console] player \"Alex\" added as owner to Steve-1 plot", "Alex break: not cancelled",
                        "[console] Player alex deleted as owner from steve-1 plot.",
                        "[Alex] Sorry, but you can't do that here!", "Alex break: cancelled"),
                run("plot addOwner Steve-1 Alex", "Alex break", "plot delOwner steve-1 alex", "Alex break"));
    }

    @Test
    void anAddedMemberMayBuildUntilHeIsDeleted() {
        assertEquals(List.of("[console] player \"Bob\" added as member to Steve-1 plot", "Bob place: not cancelled",
                        "[console] Player bob deleted as Member from steve-1 plot.",
                        "[Bob] Sorry, but you can't do that here!", "Bob place: cancelled"),
                run("plot addMember Steve-1 Bob", "Bob place", "plot delMember steve-1 bob", "Bob place"));
    }

    @Test
    void ownerAndMemberRefusals() {
        run("plot addOwner Steve-1 Alex", "plot addMember Steve-1 Bob");
        // The refusals show the order of checks: a player without permission is refused first,
        // then a name that is not an owner or member of the plot, then an unknown plot, and last
        // the wrong argument counts.
        assertEquals(List.of("[Bob] Sorry, but you don't have permission to do that!",
                        "[Bob] Sorry, but you don't have permission to do that!",
                        "[console] Sorry, but theres no owner named Bob",
                        "[console] Sorry, but theres no Member named Alex",
                        "[console] Sorry, but there's no plot named \"Home\"",
                        "[console] Sorry, but there's no plot named \"Home\"",
                        "[console] Wrong usage! type /plot addOwner <plot name> <username>",
                        "[console] Wrong usage! type /plot delOwner <plot name> <username>",
                        "[console] Wrong usage! type /plot addMember <plot name> <username>",
                        "[console] Wrong usage! type /plot delMember <plot name> <username>"),
                run("Bob /plot addOwner Steve-1 Bob", "Bob /plot addMember Steve-1 Bob", "plot delOwner Steve-1 Bob",
                        "plot delMember Steve-1 Alex", "plot addOwner Home Alex", "plot addMember Home Bob", "plot addOwner Steve-1", "plot delOwner Steve-1 Alex Bob",
                        "plot addMember Steve-1", "plot delMember Steve-1 Bob Alex"));
    }

    @Test
    void getOwnerCountsOwnersFromOne() throws Exception {
        run("plot addOwner Steve-1 Alex");
        Plot plot = new Plot("Steve-1", "Steve", 2, 0, 0, 0, 1);
        // Owner 1 is the plot's creator and owner 2 the first one added.
        assertEquals("Steve", plot.getOwner(1));
        assertEquals("Alex", plot.getOwner(2));
        run("plot delOwner Steve-1 Alex");
        // Owner2 still exists but is inactive, which is a different exception from index 3, which
        // was never written.
        assertThrows(OwnerIsNotActiveException.class, () -> plot.getOwner(2));
        assertThrows(PlotConfigurationFileIndexOutOfBoundsException.class, () -> plot.getOwner(3));
    }
}
