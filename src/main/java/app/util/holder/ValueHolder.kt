/*
 * The out variance lets a ValueHolder of a Holdable subtype be used where one of a supertype is
 * expected.
 */
package app.util.holder

class ValueHolder<out T : Holdable>(val value: T)
