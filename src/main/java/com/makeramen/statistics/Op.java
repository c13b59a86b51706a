package com.makeramen.statistics;

/**
 * An operation value, passed through OpIdentity.
 */
public class Op {
}
