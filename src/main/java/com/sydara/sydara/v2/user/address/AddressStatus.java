/*
 * Three plain constants, two error outcomes and success, carrying no data.
 */
package com.sydara.sydara.v2.user.address;

public enum AddressStatus {
    COORDINATES_MISSING_ERROR,
    SERVER_ERROR,
    SUCCESS
}
