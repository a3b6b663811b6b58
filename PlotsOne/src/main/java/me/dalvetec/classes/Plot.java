/*
 * Holds one plot's name, creator, owner and member counts, centre and configuration index. Owner
 * names are collected at construction: the creator fills the first slot and the other owners are
 * read from the plots configuration under that plot's Owners section.
 */
package me.dalvetec.classes;

import java.util.ArrayList;
import java.util.List;

import me.dalvetec.Exceptions.OwnerIsNotActiveException;
import me.dalvetec.Exceptions.PlotConfigurationFileIndexOutOfBoundsException;
import me.dalvetec.PlotsOne;

public class Plot {

    private String plotName;
    private String playerName;
    private int numberOfOwners;
    private int numberOfMembers;
    private List<String> ownersNames = new ArrayList<>();
    private List<String> membersNames;
    private int centreX;
    private int centreZ;
    private int plotNumber; //THIS ENTITY NOT SAVED! IT'S ONLY FOR OPERATING LATER

    /**
     * numberOfOwners must match the stored owner entries, since the loop reads Owner2 up to
     * OwnerN: with 3 owners the list holds the player name plus two configuration nicknames.
     */
    public Plot(String plotName, String playerName, int numberOfOwners, int numberOfMembers, int centreX, int centreZ, int plotNumber) {
        this.plotName = plotName;
        this.playerName = playerName;
        this.numberOfOwners = numberOfOwners;
        this.numberOfMembers = numberOfMembers;
        this.ownersNames.add(playerName);
        for (int x = 2; x <= numberOfOwners; x++)
            this.ownersNames.add(PlotsOne.plotsConfig.getString("plots." + plotNumber + ".Owners.Owner" + x + ".nickname"));
        this.centreX = centreX;
        this.centreZ = centreZ;
        this.plotNumber = plotNumber;
    }

    public final String getPlotName(){ return plotName; }

    public final String getPlayerName(){ return playerName; }

    /**
     * Indexes are 1-based as in the configuration: index 2 checks Owner2's isActive key and
     * returns list slot 1. A missing isActive key throws the out-of-bounds exception, and a false
     * one throws OwnerIsNotActiveException.
     */
    public final String getOwner(int index) throws PlotConfigurationFileIndexOutOfBoundsException, OwnerIsNotActiveException{ //if there is no Owner with this index
        if(!PlotsOne.plotsConfig.contains("plots." + plotNumber + ".Owners.Owner" + index + ".isActive"))
            throw new PlotConfigurationFileIndexOutOfBoundsException(plotName, "got unexpected Owner index");
        if(PlotsOne.plotsConfig.getBoolean("plots." + plotNumber + ".Owners.Owner" + index + ".isActive")){
            return ownersNames.get(index - 1);
        }
        throw new OwnerIsNotActiveException(index);
    }

}
