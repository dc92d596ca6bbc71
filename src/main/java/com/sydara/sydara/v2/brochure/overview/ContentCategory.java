/*
 * Eleven constants, each with a fixed id from 2 to 12 that getId returns boxed for Identifiable;
 * isFood is true only for GROCERIES, PHARMACY and PETS.
 */
package com.sydara.sydara.v2.brochure.overview;

import androidx.annotation.Keep;

import model.Identifiable;

@Keep public enum ContentCategory implements Identifiable<Integer> {
	GROCERIES(2),
	HOME_AND_GARDEN(3),
	PHARMACY(4),
	ELECTRONICS(5),
	BABY_KIDS(6),
	FASHION(7),
	AUTOMATIVE(8),
	SPORTING_GOODS(9),
	PETS(10),
	OFFICE(11),
	OTHER(12);
	
	private final int id;
	
	ContentCategory(int id) {
		this.id = id;
	}

	@Override public Integer getId() {
		return this.id;
	}

	public final boolean isFood() {
		return this == GROCERIES
				|| this == PHARMACY
				|| this == PETS;
	}

}
