/*
 * Six constants, each with a fixed id from 1 to 6 that getId returns boxed as Integer for the
 * Identifiable contract.
 */
package com.sydara.sydara.v2.company;

import androidx.annotation.Keep;

import model.Identifiable;

@Keep public enum CompanyType implements Identifiable<Integer> {

	RETAILER(1),
	MANUFACTURER(2),
	EAT(3),
	AGENCY(4),
	LOCALS(5),
	BRAND(6);

	private final int id;

	CompanyType(int id) {
		this.id = id;
	}

	@Override public Integer getId() {
		return this.id;
	}
}
