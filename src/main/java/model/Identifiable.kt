package model

/**
 * Something with a stable id (enums keep it apart from their declaration order; models use their backend id).
 */
interface Identifiable<T> {
    val id: T
}
