/*
 * Marker annotation with no members; with no retention declared it keeps the default class-file
 * retention.
 */
package net.solvevex.plum.viewgeneration;

public @interface ModelClass {

}
