/*
 * Empty marker interface with no methods; implementing it is its only effect.
 */
package com.makeramen.statistics;

public interface Flagged {
}
