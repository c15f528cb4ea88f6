/*
 * Lets any persistent object expose its identifier as a Serializable value.
 */
package net.solvevex.plum.domain.repository;

import java.io.Serializable;

public interface Entity {
    Serializable getId();
}
