/*
 * Fixed set of user roles, each carrying a numeric id, returned boxed through Identifiable, and a
 * signedIn flag computed once from it.
 */
package com.sydara.sydara.v2.user;

import androidx.annotation.Keep;

import model.Identifiable;

@Keep
public enum UserRole implements Identifiable<Integer> {
    UNKNOWN(-1),
    TEMPORARY(0),
    ADMIN(1),
    BASIC(2),
    AUTHENTICATED(3),
    COMPANY(5);
    
    private final int id;
    private final boolean signedIn;

    private UserRole(int id) {
        this.id = id;
        // id must be assigned first because getId() reads it; only positive ids count as signed
        // in, so UNKNOWN (-1) and TEMPORARY (0) are false.
        this.signedIn = getId().intValue() > 0;
    }

    @Override
    public Integer getId() {
        return this.id;
    }

    public final boolean getSignedIn() {
        return this.signedIn;
    }
}
