/*
 * Checked exception holding a plot name and a cause text, which toString joins into one message
 * naming the plot code.
 */
package me.dalvetec.Exceptions;

public class PlotConfigurationFileIndexOutOfBoundsException extends Exception{

    private String plotName;
    private String cause;

    public PlotConfigurationFileIndexOutOfBoundsException (String plotName, String cause) {
        this.plotName = plotName;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "PlotConfigurationFileIndexOutOfBounds exception was generated in \"" + plotName + "\" plot code, because " + cause;
    }

}
