/*
 * Checked exception holding an owner index, reported by toString as an inactive owner request.
 */
package me.dalvetec.Exceptions;

public class OwnerIsNotActiveException extends Exception {

    int owner;

    public OwnerIsNotActiveException (int owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        return "Got inactive owner request in " + owner + " index.";
    }

}
